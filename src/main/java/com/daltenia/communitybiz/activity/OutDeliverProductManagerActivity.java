package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the delivery products screen, which lies outside this part of the app: it only opens.
 */
public class OutDeliverProductManagerActivity extends BaseActivity {
}
