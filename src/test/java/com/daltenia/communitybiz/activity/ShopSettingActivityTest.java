package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltenia.communitybiz.model.Data;
import com.daltenia.communitybiz.model.RefreshEvent;
import com.daltenia.communitybiz.model.Verify;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShopSettingActivityTest extends StandInTestBase {

    private ShopSettingActivity open() throws InterruptedException {
        return launch(ShopSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopSettingActivity.class));
    }

    @Test
    public void opensWithTheShopsTitleAndLogo() throws Exception {
        ShopSettingActivity activity = open();
        assertEquals("店铺设置", activity.titleName.getText().toString());
        assertEquals("老街便利店", activity.tvShopTitle.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> activity.ivShop.getDrawable() != null);
        assertNotNull(activity.ivShop.getDrawable());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        ShopSettingActivity activity = open();
        assertTrue(started(activity, activity.llVerifyIdentity, IdentityVerifyActivity.class).getSerializableExtra("verify") instanceof Verify);
        assertTrue(started(activity, activity.llBusinessLicense, BusinessLicenseActivity.class).getSerializableExtra("verify") instanceof Verify);
        assertTrue(started(activity, activity.llCateringLicense, CateringLicenseActivity.class).getSerializableExtra("verify") instanceof Verify);
        Data data = (Data) started(activity, activity.llBaseMaterial, ShopBasicInfoActivity.class).getSerializableExtra("data");
        assertEquals("老街便利店", data.title);
        started(activity, activity.llBankSetting, SetBankActivity.class);
        assertEquals(server.record.getString("info"), started(activity, activity.llNoticeManager, NoticeManagerActivity.class).getStringExtra("info"));
        started(activity, activity.llAlbum, AlbumManagerActivity.class);
        activity.titleBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopSetEventReloadsAndOtherEventsDoNot() throws Exception {
        ShopSettingActivity activity = open();
        server.record.put("title", "新街便利店");
        EventBus.getDefault().post(new RefreshEvent("setting"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        EventBus.getDefault().post(new RefreshEvent("shop_set"));
        waitForReply();
        assertEquals("新街便利店", activity.tvShopTitle.getText().toString());
        assertEquals(2, server.apiCalls());
    }

    @Test
    public void errorReplyAndFailedCallToastAndKeepTheData() throws Exception {
        ShopSettingActivity activity = open();
        server.record = null;
        EventBus.getDefault().post(new RefreshEvent("shop_set"));
        waitForReply();
        assertEquals("店铺不存在", toastText());
        SuperToast.cancelAllSuperToasts();
        server.stop();
        EventBus.getDefault().post(new RefreshEvent("shop_set"));
        waitForReply();
        assertEquals("网络异常", toastText());
        assertEquals("老街便利店", activity.tvShopTitle.getText().toString());
    }
}
