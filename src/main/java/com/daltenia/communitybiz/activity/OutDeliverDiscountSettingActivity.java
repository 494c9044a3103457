package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the discounts screen, which lies outside this part of the app: it only opens.
 */
public class OutDeliverDiscountSettingActivity extends BaseActivity {
}
