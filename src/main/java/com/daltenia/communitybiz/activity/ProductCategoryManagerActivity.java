package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the product categories screen, which lies outside this part of the app: it only opens.
 */
public class ProductCategoryManagerActivity extends BaseActivity {
}
