package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the business licence (营业执照) screen, which lies outside this part of the app: it only opens.
 */
public class BusinessLicenseActivity extends BaseActivity {
}
