/*
 * A single test used as a runner. It resolves the screen class by name from the -Dscreen property
 * within this package, opens it against a new ShopServer like any other test, and prints to
 * standard output the text of every visible TextView in its window, walking the view tree depth
 * first.
 */
package com.daltenia.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the screen named by -Dscreen (ShopSettingActivity, UserSettingActivity or
 * WaimaiDeliverActivity) against the shop-server stand-in and prints the text it shows.
 */
public class Start extends StandInTestBase {

    @Test
    public void start() throws Exception {
        // Without -Dscreen it opens ShopSettingActivity. A name that is no class here throws
        // ClassNotFoundException, and a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen", "ShopSettingActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (screen == UserSettingActivity.class) {
            // The app's caller hands the account screen the shop's contact and mobile.
            intent.putStringArrayListExtra("user", new ArrayList<>(Arrays.asList(
                    server.record.getString("contact"), server.record.getString("mobile"))));
        }
        // launch waits for the load reply, so the printed text is the loaded shop's and not the
        // empty layout.
        print(launch(screen, intent).getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView has no children, so an empty one simply prints nothing. Buttons and edit
        // fields print too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
