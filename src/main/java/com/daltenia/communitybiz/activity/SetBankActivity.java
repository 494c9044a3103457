package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the bank card (银行卡设置) screen, which lies outside this part of the app: it only opens.
 */
public class SetBankActivity extends BaseActivity {
}
