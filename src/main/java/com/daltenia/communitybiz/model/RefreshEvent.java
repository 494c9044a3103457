/*
 * Carries one message string, and a screen reloads only when the message is its own, as the tests
 * check.
 */
package com.daltenia.communitybiz.model;

/**
 * Posted on the EventBus to ask a screen to reload. The message names the screen, e.g. "shop_set".
 */
public class RefreshEvent {
    private String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
