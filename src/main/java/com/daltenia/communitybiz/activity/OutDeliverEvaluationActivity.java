package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the evaluations screen, which lies outside this part of the app: it only opens.
 */
public class OutDeliverEvaluationActivity extends BaseActivity {
}
