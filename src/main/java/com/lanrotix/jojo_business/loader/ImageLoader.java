/*
 * Declares the image-loading calls the app uses, with GlideImageLoader as the Glide-backed
 * implementation. The overloads differ by shape, size and fallback drawables.
 */
package com.lanrotix.jojo_business.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * control 图片加载
 */

public interface ImageLoader {
    //加载图片
    void loadImage(Context context, String path, ImageView imageView,int defaultId);
    //加载圆形图片
    void loadRoundImage(Context context, String path, ImageView imageView);

    //加载圆形图片
    void loadRoundImage(Context context, String path, ImageView imageView, int defaultId);

    //加载圆角图片
    void loadRoundedCornersImage(Context context, String path, ImageView imageView, float radius,int defaultId);

    //加载圆角图片
    void loadRoundedCornersImage(Context context, String path, ImageView imageView, float radius,int defaultId,int width,int height);


    //加载图片，分别指定占位图和错误图
    void loadImage(Context context, String path, ImageView imageView,int defaultPopId,int defaultId);

    /**
     * Takes a resource id rather than a path, for images packaged with the app.
     */
    void loadLocalImage(Context context, int resId, ImageView imageView);
    /**
     * Loads an animated GIF from url into the view.
     */
    void loadGifImage(Context context, String url, ImageView imageView);

}
