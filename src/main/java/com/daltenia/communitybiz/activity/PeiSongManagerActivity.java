package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the deliverers (配送管理) screen, which lies outside this part of the app: it only opens.
 */
public class PeiSongManagerActivity extends BaseActivity {
}
