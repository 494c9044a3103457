package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the password change (修改密码) screen, which lies outside this part of the app: it only opens.
 */
public class RepairPasswordActivity extends BaseActivity {
}
