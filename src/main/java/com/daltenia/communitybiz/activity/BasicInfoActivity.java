package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the delivery shop information screen, which lies outside this part of the app: it only opens.
 */
public class BasicInfoActivity extends BaseActivity {
}
