/*
 * A lazily created singleton holding one context, set by init, with which each showToast builds a
 * new SuperToast. init must run first, as BaseActivity does in onCreate; before that, context is
 * null. The resource overload resolves its text through the same context.
 */
package com.daltenia.communitybiz.utils;

import android.content.Context;

import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Shows a SuperToast with the given text and background. BaseActivity hands it the application
 * context.
 */
public class MyToast {
    private static MyToast instance;
    private Context context;

    public static MyToast getInstance() {
        if (instance == null) {
            instance = new MyToast();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void showToast(String text, int background) {
        SuperToast toast = new SuperToast(context);
        toast.setText(text);
        toast.setBackground(background);
        toast.show();
    }

    public void showToast(int resId, int background) {
        showToast(context.getString(resId), background);
    }
}
