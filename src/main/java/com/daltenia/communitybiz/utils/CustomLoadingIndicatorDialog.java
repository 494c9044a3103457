/*
 * Keeps at most one progress dialog, in a static field. Showing a new one first dismisses the old
 * one, and dismiss does nothing when none is open.
 */
package com.daltenia.communitybiz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog that a screen shows while it waits for the shop server.
 */
public class CustomLoadingIndicatorDialog {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = ProgressDialog.show(context, null, null);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
