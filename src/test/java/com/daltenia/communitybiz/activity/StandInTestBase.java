/*
 * Gives the screen tests a shared harness on Robolectric. Each test gets a new ShopServer, which
 * also points the JVM's http proxy at itself. launch opens screens and records them for teardown.
 * The main looper is driven by hand, since Robolectric runs posted work only when told to.
 * waitForReply polls until the progress dialog is gone, which is how a test knows a request was
 * answered, and toastText reads the SuperToast from the window manager.
 */
package com.daltenia.communitybiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltenia.communitybiz.model.RefreshEvent;
import com.github.johnpersano.supertoasts.SuperToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import shopserver.ShopServer;

/** Runs each test against a fresh shop-server stand-in; the screens it opens are destroyed after. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    /**
     * Replaced before each test; tests change its record and status to shape the replies.
     */
    protected ShopServer server;
    /**
     * Every launched controller, so that stopServer can take each screen through destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as the click debouncing's re-enable.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        server.stop();
        // Clears the toasts left on screen so that toastText in the next test sees only its own.
        SuperToast.cancelAllSuperToasts();
    }

    /** Opens a screen and waits for the reply to the request it makes, if any. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) throws InterruptedException {
        // setup runs create, start and resume and makes the window visible, so any request the
        // screen makes while opening has been issued when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        // Returns at once for a screen that shows no progress dialog, since waitForReply waits
        // only while one is showing.
        waitForReply();
        return controller.get();
    }

    /** Opens a screen with an intent that carries no extras. */
    protected <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        // The intent names the screen but holds no extras, so the screen reads null for each of
        // them.
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Clicks a row, checks that it started the given screen and that this screen opens. */
    protected Intent started(Activity from, View row, Class<? extends Activity> screen) throws InterruptedException {
        // The click only records the start intent; Robolectric does not open the target by itself.
        row.performClick();
        // Lets the click debouncing enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so successive calls check starts in order.
        // If the click started nothing, the result is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opening the target checks that it accepts the intent's extras without failing.
        launch(screen, intent);
        return intent;
    }

    /** Only a RefreshEvent with this message reloads the open screen, which then shows the new title. */
    protected void assertReloadsOn(String message, TextView title) throws Exception {
        // The reload must show this new title, which proves the screen fetched the record again.
        server.record.put("title", "新街便利店");
        // An event with another message must not reload, so no new progress dialog may appear.
        EventBus.getDefault().post(new RefreshEvent("setting"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        EventBus.getDefault().post(new RefreshEvent(message));
        waitForReply();
        assertEquals("新街便利店", title.getText().toString());
        // Two api calls in all: the load on open and the one reload. A reload on "setting" would
        // make three.
        assertEquals(2, server.apiCalls());
    }

    /** On a reload, an error reply toasts its message and a failed call 网络异常; the title stays. */
    protected void assertReloadErrorsToast(String message, TextView title) throws Exception {
        // With no record the server answers error "1" with the message 店铺不存在, which the screen
        // must toast as given.
        server.record = null;
        EventBus.getDefault().post(new RefreshEvent(message));
        waitForReply();
        assertEquals("店铺不存在", toastText());
        SuperToast.cancelAllSuperToasts();
        // With the server stopped the proxied call fails to connect, and the screen must report
        // that as 网络异常.
        server.stop();
        EventBus.getDefault().post(new RefreshEvent(message));
        waitForReply();
        assertEquals("网络异常", toastText());
        // Neither failure may clear the title loaded on open.
        assertEquals("老街便利店", title.getText().toString());
    }

    /** Opens a screen whose load the server answers with an HTTP error: it toasts 网络异常. */
    protected <T extends Activity> T openOnHttpError(Class<T> screen) throws InterruptedException {
        // Every api reply now has status 500 and no body, so Retrofit returns an unsuccessful
        // response rather than a failure, and the screen must still toast 网络异常.
        server.status = 500;
        T activity = launch(screen);
        assertEquals("网络异常", toastText());
        return activity;
    }

    /** Runs the main looper, as a phone would, until done holds (for ten seconds at most). */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. The loop ends early once done holds and
        // returns quietly on timeout, which leaves the caller's asserts to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Retrofit posts its callbacks to the main looper, and Robolectric runs that work only
            // when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the progress dialog of the last request is dismissed. */
    protected static void waitForReply() throws InterruptedException {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // No dialog yet, or a latest dialog of another kind such as SetUserDialog, counts as
            // done.
            return !(dialog instanceof ProgressDialog) || !dialog.isShowing();
        });
    }

    /** The text of the SuperToast on screen, or null. */
    protected static String toastText() {
        // Runs posted work first, so that a toast requested just before is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // SuperToast adds its view to the window manager directly. The first window that holds the
        // library's message text view is taken as the toast.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            TextView text = view.findViewById(com.github.johnpersano.supertoasts.R.id.message_textview);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }
}
