package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the delivery type screen, which lies outside this part of the app: it only opens.
 */
public class OutDeliverTypeSelectActivity extends BaseActivity {
}
