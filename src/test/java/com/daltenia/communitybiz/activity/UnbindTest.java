/*
 * For each of the three screens, checks that the Unbinder from binding the activity again with
 * ButterKnife nulls every View field the class declares. It also checks that unbinding removes the
 * click listeners from those views and that a second unbind throws IllegalStateException.
 */
package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UnbindTest extends StandInTestBase {

    @Test
    public void unbindClearsEveryFieldAndListenerOnce() throws Exception {
        for (Class<? extends Activity> screen : List.of(ShopSettingActivity.class, UserSettingActivity.class, WaimaiDeliverActivity.class)) {
            Activity activity = launch(screen);
            List<Field> fields = new ArrayList<>();
            List<View> views = new ArrayList<>();
            // Only View-typed fields declared by the screen's own class are checked; inherited
            // ones are not.
            for (Field field : screen.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    fields.add(field);
                    // The views are collected before unbind, because unbind nulls the fields
                    // through which they are reached.
                    views.add((View) field.get(activity));
                }
            }
            Unbinder unbinder = ButterKnife.bind(activity);
            unbinder.unbind();
            for (Field field : fields) {
                assertNull(field.getName(), field.get(activity));
            }
            for (View view : views) {
                // Views that never had a listener pass trivially, so the check bites on the
                // clickable rows.
                assertFalse(view.hasOnClickListeners());
            }
            assertThrows(IllegalStateException.class, unbinder::unbind);
        }
    }
}
