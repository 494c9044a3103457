/*
 * Runs the shop settings screen. It loads the shop's info from the server, shows the logo and
 * title, and opens a separate screen for each settings row. onCreate binds the views, registers
 * the activity on the default EventBus and calls requestInfo. A successful response stores datas
 * and verify, and later row clicks pass them on to the basic-info, identity and license screens. A
 * RefreshEvent carrying "shop_set" reloads the data, and onDestroy unregisters from the bus.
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
import com.daltenia.communitybiz.model.Verify;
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

public class ShopSettingActivity extends BaseActivity {
    /**
     * These fields are filled by ShopSettingActivity$$ViewBinder during ButterKnife.bind. They are
     * package-visible because the binder assigns them directly, and they become null again when
     * the binding is undone.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.ll_base_material)
    LinearLayout llBaseMaterial;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.ll_verify_identity)
    LinearLayout llVerifyIdentity;
    @BindView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.tv_catering_status)
    TextView tvCateringStatus;
    @BindView(R.id.ll_catering_license)
    LinearLayout llCateringLicense;
    @BindView(R.id.tv_bank_status)
    TextView tvBankStatus;
    @BindView(R.id.ll_bank_setting)
    LinearLayout llBankSetting;
    @BindView(R.id.tv_notice_status)
    TextView tvNoticeStatus;
    @BindView(R.id.ll_notice_manager)
    LinearLayout llNoticeManager;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;

    /**
     * Holds the last successful shop info and stays null until a request succeeds, so a click
     * before then passes null to the next screen.
     */
    private Data datas;
    /**
     * Taken from datas.verify on each success and sent as "verify" to the identity and both
     * license screens.
     */
    private Verify verify;// 认证信息
    private Data dataInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set, and initView then writes to titleName.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives refresh
        // requests for as long as the activity exists.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
        requestInfo(true);
    }

    @OnClick({R.id.title_back, R.id.ll_verify_identity, R.id.ll_business_license, R.id.ll_catering_license, R.id.ll_base_material, R.id.ll_bank_setting, R.id.iv_shop, R.id.ll_notice_manager, R.id.ll_album})
    public void onClick(View view) {
        Bundle bundle;
        // One Intent is built up front, and each case gives it a target class. For title_back it
        // goes unused and the activity just finishes.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_verify_identity:// 实名认证
                intent.setClass(this, IdentityVerifyActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license:// 营业执照
                intent.setClass(this, BusinessLicenseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license:// 餐饮许可
                intent.setClass(this, CateringLicenseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_base_material:// 基础资料
                intent.setClass(this, ShopBasicInfoActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("data", datas);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting:// 银行卡设置
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_notice_manager:// 公告设置
                intent.setClass(this, NoticeManagerActivity.class);
                // Only the info field of datas is passed, and the guard makes a click before the
                // first load send a null extra instead of throwing.
                intent.putExtra("info", datas == null ? null : datas.info);
                startActivity(intent);
                break;
            case R.id.ll_album:// 相册设置
                intent.setClass(this, AlbumManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * isShow controls only whether the loading dialog appears. Both callbacks dismiss it either
     * way.
     */
    public void requestInfo(boolean isShow) {
        String json = new JSONObject().toString();

        if (isShow) {
            CustomLoadingIndicatorDialog.showProgressDialog(this);
        }
        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        HttpUtils.requestData("biz/shop/shop/info", json).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Dismissed before any branch so the dialog closes on every outcome.
                CustomLoadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // An HTTP error brings no body and shows 网络异常. An error code of "0" means
                // success. Any other code shows the server's message. Both leave the previous
                // datas and verify in place.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if (bizResponse.error.equals("0")) {
                    datas = bizResponse.data;
                    // verify is refreshed together with datas, so both come from the same
                    // response.
                    verify = datas.verify;
                    // The logo field is a relative path appended to a fixed attachment base
                    // address.
                    MyGlideUtils.setImg(ShopSettingActivity.this, ivShop, "http://www.bizhost.example/attachs/" + datas.logo);
                    tvShopTitle.setText(datas.title);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // This runs on a network or parsing failure. It shows the same toast as a missing
                // body and leaves datas and verify unchanged.
                CustomLoadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * With the default thread mode, EventBus runs this method on whichever thread posts the event.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Other RefreshEvent messages are ignored. "shop_set" reloads the data with the dialog
        // shown.
        if (event.getmMsg().equals("shop_set")) {
            requestInfo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method is also bound to ll_album. The binder calls it right after onClick(View) on each
     * album tap, and it has an empty body.
     */
    @OnClick(R.id.ll_album)
    public void onClick() {
    }
}
