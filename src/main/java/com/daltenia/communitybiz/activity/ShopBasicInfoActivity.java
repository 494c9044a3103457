package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the shop's basic information (基础资料) screen, which lies outside this part of the app: it only opens.
 */
public class ShopBasicInfoActivity extends BaseActivity {
}
