package com.daltenia.communitybiz.activity;

/**
 * Stand-in for the album (相册设置) screen, which lies outside this part of the app: it only opens.
 */
public class AlbumManagerActivity extends BaseActivity {
}
