/*
 * Gives every screen the same start-up step: after the platform's onCreate, it stores the
 * application context in the MyToast singleton, so a toast works from any screen.
 */
package com.daltenia.communitybiz.activity;

import android.app.Activity;
import android.os.Bundle;

import com.daltenia.communitybiz.utils.MyToast;

/**
 * Superclass of the app's screens. It hands the application context to MyToast, so that any
 * screen can show a toast.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyToast.getInstance().init(getApplicationContext());
    }
}
