/*
 * Tests the account screen, which gets the contact name and the mobile as a "user" string list
 * extra. The screen must show both and send a changed name through the dialog to
 * biz/shop/shop/updatecontact. The mobile row must open RepairMobileActivity for a result and show
 * the number handed back, and the password row must pass the current mobile on. The test class
 * subscribes to EventBus briefly to see which RefreshEvent a successful change posts.
 */
package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.daltenia.communitybiz.R;
import com.daltenia.communitybiz.dialog.SetUserDialog;
import com.daltenia.communitybiz.model.RefreshEvent;
import com.github.johnpersano.supertoasts.SuperToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class UserSettingActivityTest extends StandInTestBase {
    /**
     * Messages of the RefreshEvents seen while this test is registered.
     */
    private final List<String> events = new ArrayList<>();

    private UserSettingActivity open() throws InterruptedException {
        return launch(UserSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)
                .putStringArrayListExtra("user", new ArrayList<>(Arrays.asList("王小明", "13800138000"))));
    }

    /**
     * EventBus calls this on the posting thread by default, so messages are recorded in the order
     * they were posted.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        events.add(event.getmMsg());
    }

    /** Opens the name dialog, enters the name and presses the given button. */
    private SetUserDialog enterName(UserSettingActivity activity, String name, int button) throws InterruptedException {
        activity.llRepairName.performClick();
        // The row's click must show the dialog at once, and the cast fails if the latest dialog is
        // of another type.
        SetUserDialog dialog = (SetUserDialog) ShadowDialog.getLatestDialog();
        dialog.etUserName.setText(name);
        dialog.findViewById(button).performClick();
        // Returns at once when no request was made, because waitForReply waits only on a progress
        // dialog.
        waitForReply();
        return dialog;
    }

    @Test
    public void showsTheGivenNameAndMobile() throws Exception {
        UserSettingActivity activity = open();
        assertEquals("我的账号", activity.titleName.getText().toString());
        assertEquals("王小明", activity.tvUserName.getText().toString());
        assertEquals("13800138000", activity.tvUserPhone.getText().toString());
    }

    @Test
    public void nameDialogUpdatesTheContact() throws Exception {
        UserSettingActivity activity = open();
        // The screen refuses an empty name before any request is sent; the dialog stays open and
        // the screen shows its own toast.
        assertTrue(enterName(activity, "", R.id.btn_positive).isShowing());
        assertEquals("用户名不能为空!", toastText());
        SuperToast.cancelAllSuperToasts();
        // Cancel closes the dialog without a request, whatever was typed, and the count of 0
        // covers both presses.
        assertFalse(enterName(activity, "李四", R.id.btn_negative).isShowing());
        assertEquals(0, server.apiCalls());

        // A single space passes the screen's empty check, but the server trims it and answers
        // error 101. The screen toasts the server's message and stays open.
        enterName(activity, " ", R.id.btn_positive);
        assertEquals("联系人不能为空", toastText());
        assertFalse(activity.isFinishing());
        SuperToast.cancelAllSuperToasts();
        // Status 500 with no body: the screen must toast 网络异常 and keep the dialog's screen open.
        server.status = 500;
        enterName(activity, "李四", R.id.btn_positive);
        assertEquals("网络异常", toastText());
        assertFalse(activity.isFinishing());
        SuperToast.cancelAllSuperToasts();
        server.status = 200;

        // Registered only around the successful press, so that only the event it posts is
        // recorded. The finally block keeps the subscriber from reaching later tests.
        EventBus.getDefault().register(this);
        try {
            enterName(activity, "李四", R.id.btn_positive);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("李四", server.record.getString("contact"));
        // Exactly one RefreshEvent, with the message "setting", follows a successful change.
        assertEquals(Arrays.asList("setting"), events);
        assertEquals("修改成功", toastText());
        // After a success the screen closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mobileRowHandsBackTheNewNumber() throws Exception {
        UserSettingActivity activity = open();
        activity.llRepairPhone.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        // Opens the editor with the very intent the screen sent, so the editor sees the current
        // mobile.
        RepairMobileActivity repair = launch(RepairMobileActivity.class, request.intent);
        EditText mobile = repair.findViewById(R.id.et_mobile);
        assertEquals("13800138000", mobile.getText().toString());
        mobile.setText("13900139000");
        repair.findViewById(R.id.btn_confirm).performClick();
        assertTrue(repair.isFinishing());
        // Robolectric does not deliver results by itself, so the editor's result code and intent
        // are handed over here, as the platform would do after finish.
        shadowOf(activity).receiveResult(request.intent, shadowOf(repair).getResultCode(), shadowOf(repair).getResultIntent());
        assertEquals("13900139000", activity.tvUserPhone.getText().toString());
        // A cancelled result with no intent leaves the shown number as it was.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("13900139000", activity.tvUserPhone.getText().toString());
        // The password row now passes the new number, so the screen keeps the returned mobile
        // rather than the one from its extra.
        assertEquals("13900139000", started(activity, activity.llRepairPassword, RepairPasswordActivity.class).getStringExtra("mobile"));
    }

    @Test
    public void passwordRowOpensWithTheMobile() throws Exception {
        UserSettingActivity activity = open();
        assertEquals("13800138000", started(activity, activity.llRepairPassword, RepairPasswordActivity.class).getStringExtra("mobile"));
    }

    @Test
    public void editorsOpenWithoutTheUserExtra() throws Exception {
        // Without the user extra the screen still opens, and both editors receive null for the
        // mobile.
        UserSettingActivity activity = launch(UserSettingActivity.class);
        assertNull(started(activity, activity.llRepairPassword, RepairPasswordActivity.class).getStringExtra("mobile"));
        activity.llRepairPhone.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("mobile"));
    }
}
