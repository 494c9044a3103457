/*
 * Binds the seven views of a UserSettingActivity into its fields and sends taps on the back arrow
 * and the three editor rows to the activity's onClick. bind looks up each view by id through the
 * Finder, which requires the view to be present in source, and casts it to the field's type. For
 * each of the four clickable views it also keeps the view in an InnerUnbinder and attaches a
 * debouncing listener. The returned InnerUnbinder later removes those four listeners and nulls
 * every bound field, and it can be used only once.
 */
package com.daltenia.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daltenia.communitybiz.R;

@SuppressWarnings("unchecked")
public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  /**
   * The text passed with each id names the field, and the method where there is one, that the view
   * serves; the Finder uses it as the description when it reports a missing view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The one local view is reused for every lookup, so each clickable view is stored in the
    // unbinder before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener passes a tap to doClick and ignores further taps until the main
    // thread has handled the current one. All four clickable views call the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleName and the two user labels get no listener, so the unbinder does not need to keep
    // them.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.ll_repair_name, "field 'llRepairName' and method 'onClick'");
    target.llRepairName = finder.castView(view, R.id.ll_repair_name, "field 'llRepairName'");
    unbinder.llRepairNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair_phone, "field 'llRepairPhone' and method 'onClick'");
    target.llRepairPhone = finder.castView(view, R.id.ll_repair_phone, "field 'llRepairPhone'");
    unbinder.llRepairPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair_password, "field 'llRepairPassword' and method 'onClick'");
    target.llRepairPassword = finder.castView(view, R.id.ll_repair_password, "field 'llRepairPassword'");
    unbinder.llRepairPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    return unbinder;
  }

  /**
   * Kept as a separate overridable step so that a subclass can return its own InnerUnbinder, for
   * example one that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the four views that received listeners, because unbinding must detach the listeners from
   * those views as well as clear the activity's fields.
   */
  protected static class InnerUnbinder<T extends UserSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llRepairNameView;

    View llRepairPhoneView;

    View llRepairPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, so a second call throws IllegalStateException
     * instead of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing each listener drops that view's reference back to the activity through the captured
     * target. Every bound field, including those without a listener, is then set to null.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      llRepairNameView.setOnClickListener(null);
      target.llRepairName = null;
      llRepairPhoneView.setOnClickListener(null);
      target.llRepairPhone = null;
      llRepairPasswordView.setOnClickListener(null);
      target.llRepairPassword = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
    }
  }
}
