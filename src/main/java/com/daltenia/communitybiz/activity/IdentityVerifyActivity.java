package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the identity verification (实名认证) screen, which lies outside this part of the app: it only opens.
 */
public class IdentityVerifyActivity extends BaseActivity {
}
