package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the delivery management screen, which lies outside this part of the app: it only opens.
 */
public class OutDeliverManagerActivity extends BaseActivity {
}
