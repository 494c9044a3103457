package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the notice (公告设置) screen, which lies outside this part of the app: it only opens.
 */
public class NoticeManagerActivity extends BaseActivity {
}
