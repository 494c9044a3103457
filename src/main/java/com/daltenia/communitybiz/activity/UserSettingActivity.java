/*
 * Shows a user's name and mobile and lets each be changed. onCreate binds the views before
 * initData fills the labels from the "user" string-list extra. onClick sends the back arrow to
 * finish, the name row to a name dialog, and the phone and password rows to their own editor
 * screens, passing the current mobile to both. A changed mobile comes back through
 * onActivityResult under request code 1. A changed name is sent to the server by requestData,
 * which on success posts a "setting" RefreshEvent and closes the screen.
 */
package com.daltenia.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.daltenia.communitybiz.R;
import com.daltenia.communitybiz.dialog.SetUserDialog;
import com.daltenia.communitybiz.model.BizResponse;
import com.daltenia.communitybiz.model.RefreshEvent;
import com.daltenia.communitybiz.utils.CustomLoadingIndicatorDialog;
import com.daltenia.communitybiz.utils.HttpUtils;
import com.daltenia.communitybiz.utils.MyToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity {
    /**
     * These fields are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_repair_name)
    LinearLayout llRepairName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_repair_phone)
    LinearLayout llRepairPhone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_repair_password)
    LinearLayout llRepairPassword;
    /**
     * Filled from the "user" intent extra. Index 0 is shown as the name and index 1 as the mobile;
     * both editor rows read index 1, or pass no mobile when the extra is missing or empty.
     */
    public ArrayList<String> userInfo = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // Must run after setContentView, so that the ids exist in the inflated layout, and before
        // initData, which writes to the bound labels.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.我的账号);
        // When the extra is absent this replaces the empty list with null, and the labels keep
        // their layout text; the click handlers and onActivityResult check for null for this
        // reason.
        userInfo = getIntent().getStringArrayListExtra("user");
        if (userInfo != null && userInfo.size() != 0) {
            tvUserName.setText(userInfo.get(0));
            tvUserPhone.setText(userInfo.get(1));
        }
    }

    @OnClick({R.id.title_back, R.id.ll_repair_name, R.id.ll_repair_phone, R.id.ll_repair_password})
    public void onClick(View view) {
        // A single Intent is created up front, and only the two editor branches fill it in and use
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_repair_name:
                showSetUserDialog();
                break;
            case R.id.ll_repair_phone:
                intent.setClass(this, RepairMobileActivity.class);
                intent.putExtra("mobile", userInfo != null && userInfo.size() != 0 ? userInfo.get(1) : null);
                // Started with request code 1, so the edited mobile returns through
                // onActivityResult. The password screen below is started without a result, so
                // nothing on this screen changes after it.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_repair_password:
                intent.setClass(this, RepairPasswordActivity.class);
                intent.putExtra("mobile", userInfo != null && userInfo.size() != 0 ? userInfo.get(1) : null);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code or a cancelled edit leaves the shown mobile unchanged. The new
        // number goes to the label and to userInfo, which the editor rows read.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final String mobile = data.getStringExtra("mobile");
            tvUserPhone.setText(mobile);
            if (userInfo != null && userInfo.size() != 0) {
                userInfo.set(1, mobile);
            }
        }
    }

    public void showSetUserDialog() {
        final SetUserDialog dialog = new SetUserDialog(this);
        dialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = dialog.etUserName.getText().toString();
                // An empty name shows the 用户名不能为空 toast and leaves the dialog open for correction.
                // Only a non-empty name closes the dialog and is sent.
                if (TextUtils.isEmpty(userName)) {
                    MyToast.getInstance().showToast("用户名不能为空!", SuperToast.Background.BLUE);
                } else {
                    dialog.dismiss();
                    requestData(userName);
                }
            }
        });
        dialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the name as the "contact" field of a JSON body to biz/shop/shop/updatecontact. The
     * loading indicator appears before the call is queued, and both onResponse and onFailure
     * dismiss it, so every outcome clears it.
     */
    public void requestData(String userName) {
        JSONObject object = new JSONObject();
        try {
            object.put("contact", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomLoadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/shop/shop/updatecontact", object.toString()).enqueue(new Callback<BizResponse>() {

            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                CustomLoadingIndicatorDialog.dismiss();
                // An HTTP error brings no body and shows 网络异常. An error of "0" means success.
                // Any other value shows the server's message. Both keep this screen open for
                // another try.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
                } else if (bizResponse.error.equals("0")) {
                    // The event is posted before finish so that subscribers waiting for the
                    // "setting" message can reload. The local labels are not updated because this
                    // screen closes.
                    EventBus.getDefault().post(new RefreshEvent("setting"));
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.BLUE);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Runs when no response could be obtained or read, and shows the same 网络异常 toast
                // as a missing body.
                CustomLoadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
            }
        });
    }
}
