/*
 * Shows a shop's logo and title and opens eight related settings screens from the rows below them.
 * onCreate binds the views, and initData registers the activity on the default EventBus, sets the
 * title and starts requestData; onDestroy unregisters it, so the registration lasts as long as the
 * activity. requestData stores the server's data in dataInfo, which the shop-info and type-setting
 * rows pass on to the screens they open. A RefreshEvent carrying "out_deliver_info" triggers
 * another load, which lets other screens make this one refresh.
 */
package com.daltenia.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.daltenia.communitybiz.R;
import com.daltenia.communitybiz.model.BizResponse;
import com.daltenia.communitybiz.model.Data;
import com.daltenia.communitybiz.model.RefreshEvent;
import com.daltenia.communitybiz.utils.CustomLoadingIndicatorDialog;
import com.daltenia.communitybiz.utils.HttpUtils;
import com.daltenia.communitybiz.utils.MyGlideUtils;
import com.daltenia.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaimaiDeliverActivity extends BaseActivity {
    /**
     * These fields are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.ll_deliver_shop_info)
    LinearLayout llDeliverShopInfo;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.ll_deliver_manager)
    LinearLayout llDeliverManager;
    @BindView(R.id.ll_product_cate_manager)
    LinearLayout llProductCateManager;
    @BindView(R.id.ll_product_manager)
    LinearLayout llProductManager;
    @BindView(R.id.ll_evaluation_manager)
    LinearLayout llEvaluationManager;
    @BindView(R.id.ll_song_manager)
    LinearLayout llSongManager;
    @BindView(R.id.ll_discount_setting)
    LinearLayout llDiscountSetting;
    @BindView(R.id.ll_deliver_type_setting)
    LinearLayout llDeliverTypeSetting;
    /**
     * Null until the first successful load, and replaced by each later success. A failed reload
     * keeps the previous value.
     */
    public Data dataInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waimai_deliver);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // This registration pairs with the unregister in onDestroy. EventBus needs the class to
        // have at least one @Subscribe method, which onEventMainThread provides.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.外送管理);
        requestData();
    }

    public void requestData() {
        // The info endpoint is sent an empty JSON object, so the request body is "{}".
        String data = new JSONObject().toString();
        // The loading indicator is dismissed in both onResponse and onFailure, so every outcome of
        // the call clears it.
        CustomLoadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/waimai/info", data).enqueue(new Callback<BizResponse>() {

            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomLoadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // An HTTP error brings no body and shows 网络异常. An error of "0" means success.
                // Otherwise the server message is shown. Both keep the previous dataInfo and views.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if (bizResponse.error.equals("0")) {
                    dataInfo = bizResponse.data;
                    // dataInfo.logo is appended to a fixed attachment base address, and
                    // MyGlideUtils loads the result into ivShop.
                    MyGlideUtils.setImg(WaimaiDeliverActivity.this, ivShop, "http://www.attachments.example/attachs/" + dataInfo.logo);
                    tvShopInfo.setText(dataInfo.title);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Runs when no response could be obtained or read, and shows the same 网络异常 toast
                // as a missing body.
                CustomLoadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.ll_deliver_shop_info, R.id.ll_deliver_manager, R.id.ll_deliver_type_setting, R.id.ll_product_cate_manager, R.id.ll_product_manager, R.id.ll_evaluation_manager, R.id.ll_song_manager, R.id.ll_discount_setting})
    public void onClick(View view) {
        // One Intent is filled in by whichever branch opens a screen. None of these screens is
        // started for a result, so changes made there reach this screen only through a
        // RefreshEvent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_product_manager:
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_deliver_shop_info:
                intent.setClass(this, BasicInfoActivity.class);
                Bundle bundle = new Bundle();
                // The whole Data object goes to BasicInfoActivity as a Serializable under "data".
                // Before the first successful load this is a null extra.
                bundle.putSerializable("data", dataInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_deliver_manager:
                intent.setClass(this, OutDeliverManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_deliver_type_setting:
                intent.setClass(this, OutDeliverTypeSelectActivity.class);
                // The null check lets this row open before any load has succeeded; in that case
                // tmpl_type is passed as null.
                intent.putExtra("tmpl_type", dataInfo == null ? null : dataInfo.tmpl_type);
                startActivity(intent);
                break;
            case R.id.ll_product_cate_manager:
                intent.setClass(this, ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_evaluation_manager:
                intent.setClass(this, OutDeliverEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_song_manager:
                intent.setClass(this, PeiSongManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_discount_setting:
                intent.setClass(this, OutDeliverDiscountSettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Receives every RefreshEvent posted on the default bus. Only the "out_deliver_info" message
     * reloads, so other messages, such as "setting", are ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getmMsg().equals("out_deliver_info")) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call RefreshEvents no longer reach the destroyed activity, so no new
        // requestData starts from an event.
        EventBus.getDefault().unregister(this);
    }
}
