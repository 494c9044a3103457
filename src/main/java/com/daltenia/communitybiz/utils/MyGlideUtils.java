/*
 * Glide loads the url asynchronously and sets the image later, so the view starts empty.
 */
package com.daltenia.communitybiz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a url into a view.
 */
public class MyGlideUtils {

    public static void setImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
