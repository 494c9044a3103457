package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the catering licence (餐饮许可) screen, which lies outside this part of the app: it only opens.
 */
public class CateringLicenseActivity extends BaseActivity {
}
