/*
 * Wraps a title-less dialog with one name field and two buttons whose listeners the caller
 * supplies.
 */
package com.daltenia.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.daltenia.communitybiz.R;

/**
 * Asks for the shop's contact name. The caller decides what each button does.
 */
public class SetUserDialog extends Dialog {
    /**
     * Public so that the caller's button listeners, and the tests, can read and set the entered
     * name.
     */
    public EditText etUserName;

    public SetUserDialog(Context context) {
        super(context);
        // The platform accepts window features only before content is set, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_user);
        etUserName = (EditText) findViewById(R.id.et_user_name);
    }

    /**
     * Replaces the button's click listener. No button closes the dialog by itself, so the listener
     * must call dismiss when it should close.
     */
    public void setPositiveButton(View.OnClickListener listener) {
        findViewById(R.id.btn_positive).setOnClickListener(listener);
    }

    public void setNegativeButton(View.OnClickListener listener) {
        findViewById(R.id.btn_negative).setOnClickListener(listener);
    }
}
