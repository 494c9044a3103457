/*
 * Checks the delivery management screen against ShopServer. On open the screen must load the shop
 * record and show its title and logo, and it must open eight screens from its rows. An
 * "out_deliver_info" RefreshEvent must reload it, and a failed load must toast while the shown
 * data stays. The shared steps come from StandInTestBase.
 */
package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltenia.communitybiz.model.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WaimaiDeliverActivityTest extends StandInTestBase {

    private WaimaiDeliverActivity open() throws InterruptedException {
        return launch(WaimaiDeliverActivity.class);
    }

    @Test
    public void opensWithTheShopsTitleAndLogo() throws Exception {
        WaimaiDeliverActivity activity = open();
        assertEquals("外送管理", activity.titleName.getText().toString());
        assertEquals("老街便利店", activity.tvShopInfo.getText().toString());
        // The load's progress dialog must be gone once the reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Glide sets the logo only after fetching it from the server's files, so the test polls.
        waitUntil(() -> activity.ivShop.getDrawable() != null);
        assertNotNull(activity.ivShop.getDrawable());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        WaimaiDeliverActivity activity = open();
        // The shop information row passes the whole Data record, checked here by its title.
        Data data = (Data) started(activity, activity.llDeliverShopInfo, BasicInfoActivity.class).getSerializableExtra("data");
        assertEquals("老街便利店", data.title);
        // The type row passes the record's tmpl_type text unchanged.
        assertEquals(server.record.getString("tmpl_type"),
                started(activity, activity.llDeliverTypeSetting, OutDeliverTypeSelectActivity.class).getStringExtra("tmpl_type"));
        started(activity, activity.llDeliverManager, OutDeliverManagerActivity.class);
        started(activity, activity.llProductCateManager, ProductCategoryManagerActivity.class);
        started(activity, activity.llProductManager, OutDeliverProductManagerActivity.class);
        started(activity, activity.llEvaluationManager, OutDeliverEvaluationActivity.class);
        started(activity, activity.llSongManager, PeiSongManagerActivity.class);
        started(activity, activity.llDiscountSetting, OutDeliverDiscountSettingActivity.class);
        // The title's back control finishes the screen.
        activity.titleBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outDeliverInfoEventReloadsAndOtherEventsDoNot() throws Exception {
        assertReloadsOn("out_deliver_info", open().tvShopInfo);
    }

    @Test
    public void errorReplyAndFailedCallToastAndKeepTheData() throws Exception {
        assertReloadErrorsToast("out_deliver_info", open().tvShopInfo);
    }

    @Test
    public void httpErrorToastsAndTheTypeRowStillOpens() throws Exception {
        WaimaiDeliverActivity activity = openOnHttpError(WaimaiDeliverActivity.class);
        // After a failed load the screen has no record, yet the type row still opens, with a null
        // tmpl_type extra.
        assertNull(started(activity, activity.llDeliverTypeSetting, OutDeliverTypeSelectActivity.class).getStringExtra("tmpl_type"));
    }
}
