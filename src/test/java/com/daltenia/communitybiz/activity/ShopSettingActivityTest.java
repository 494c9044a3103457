/*
 * Checks the shop settings screen against ShopServer. On open the screen must load the shop record
 * and show its title and logo, and each row must start its screen with the extras that screen
 * needs. A "shop_set" RefreshEvent must reload it, and failed loads must toast while the shown
 * data stays. The launch, click and reload steps come from StandInTestBase.
 */
package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltenia.communitybiz.model.Data;
import com.daltenia.communitybiz.model.Verify;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopSettingActivityTest extends StandInTestBase {

    /**
     * Opens with no extras, since the screen fetches the shop itself.
     */
    private ShopSettingActivity open() throws InterruptedException {
        return launch(ShopSettingActivity.class);
    }

    @Test
    public void opensWithTheShopsTitleAndLogo() throws Exception {
        ShopSettingActivity activity = open();
        assertEquals("店铺设置", activity.titleName.getText().toString());
        assertEquals("老街便利店", activity.tvShopTitle.getText().toString());
        // The load's progress dialog must be gone once the reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Glide sets the logo only after it has fetched the image from the server's /attachs/
        // files, so the test polls instead of asserting at once.
        waitUntil(() -> activity.ivShop.getDrawable() != null);
        assertNotNull(activity.ivShop.getDrawable());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        ShopSettingActivity activity = open();
        // started also opens the target with the intent it received. The three verification rows
        // must each pass the record's Verify as "verify".
        assertTrue(started(activity, activity.llVerifyIdentity, IdentityVerifyActivity.class).getSerializableExtra("verify") instanceof Verify);
        assertTrue(started(activity, activity.llBusinessLicense, BusinessLicenseActivity.class).getSerializableExtra("verify") instanceof Verify);
        assertTrue(started(activity, activity.llCateringLicense, CateringLicenseActivity.class).getSerializableExtra("verify") instanceof Verify);
        // The basic information row passes the whole Data record, read back here by its title.
        Data data = (Data) started(activity, activity.llBaseMaterial, ShopBasicInfoActivity.class).getSerializableExtra("data");
        assertEquals("老街便利店", data.title);
        started(activity, activity.llBankSetting, SetBankActivity.class);
        // The notice row passes the record's info text unchanged.
        assertEquals(server.record.getString("info"), started(activity, activity.llNoticeManager, NoticeManagerActivity.class).getStringExtra("info"));
        started(activity, activity.llAlbum, AlbumManagerActivity.class);
        // The title's back control finishes the screen.
        activity.titleBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopSetEventReloadsAndOtherEventsDoNot() throws Exception {
        assertReloadsOn("shop_set", open().tvShopTitle);
    }

    @Test
    public void errorReplyAndFailedCallToastAndKeepTheData() throws Exception {
        assertReloadErrorsToast("shop_set", open().tvShopTitle);
    }

    @Test
    public void httpErrorToastsAndTheNoticeRowStillOpens() throws Exception {
        ShopSettingActivity activity = openOnHttpError(ShopSettingActivity.class);
        // After a failed load the screen has no record, yet the notice row still opens, with a
        // null info extra.
        assertNull(started(activity, activity.llNoticeManager, NoticeManagerActivity.class).getStringExtra("info"));
    }
}
