/*
 * Implements ImageLoader with Glide, and each method builds one request chain that ends in
 * into(imageView). Remote paths get thumbnailSuffix appended, except in the three-argument
 * loadRoundImage, which checks the path first. Every request starts from the application context,
 * so Glide ties it to the application's lifetime rather than to the calling screen's.
 */
package com.lanrotix.jojo_business.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 使用Glide加载图片
 */

public class GlideImageLoader implements ImageLoader {
    private String thumbnailSuffix = "?imageView2/q/30";   //图片质量处理

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int defaultId) {
        // GlideRoundTransform extends CenterCrop, so this option itself crops to the target size
        // before rounding the corners with a 4 dp radius.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context,4));

        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(path+ thumbnailSuffix)
                .centerCrop()
                .placeholder(defaultId)
                .dontAnimate()
                .error(defaultId)
                .apply(options)
                .into(imageView);
    }


    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView) {

        // The suffix is added only when the path contains "http:". An "https:" URL or a local file
        // path is loaded unchanged, since neither contains that substring.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(path.contains("http:")?path+ thumbnailSuffix:path)
                .dontAnimate()
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

    }

    /**
     * Unlike the three-argument overload, this one always appends the suffix and shows defaultId
     * both while loading and on failure.
     */
    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView, int defaultId) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(path+ thumbnailSuffix)
                .placeholder(defaultId)
                .error(defaultId)
                .dontAnimate()
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersImage(Context context, String path, ImageView imageView, float radius,int defaultId) {
        RoundedCornersTransform radiusTransform = new RoundedCornersTransform(context, radius);
        // The four flags select which corners RoundedCornersTransform rounds; only the first two
        // are switched on here.
        radiusTransform.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions().transform(radiusTransform);

        // skipMemoryCache(true) makes each load bypass Glide's memory cache, so the image comes
        // from the disk cache or the network every time.
        Glide.with(context.getApplicationContext())
                .load(path+ thumbnailSuffix)
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(defaultId)
                .error(defaultId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersImage(Context context, String path, ImageView imageView, float radius,int defaultId,int width,int height) {
        RoundedCornersTransform radiusTransform = new RoundedCornersTransform(context, radius);
        radiusTransform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().transform(radiusTransform);

        // override(width, height) fixes the decoded size instead of taking it from the view;
        // otherwise this matches the five-argument overload.
        Glide.with(context.getApplicationContext())
                .load(path+ thumbnailSuffix)
                .override(width,height)
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(defaultId)
                .error(defaultId)
                .apply(options)
                .into(imageView);
    }



    @Override
    public void loadImage(Context context, String path, ImageView imageView, int defaultPopId, int defaultId) {
        // This overload has no transform and no dontAnimate: defaultPopId shows during the load,
        // and defaultId shows only if the load fails.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(path+ thumbnailSuffix)
                .placeholder(defaultPopId)
                .error(defaultId)
                .into(imageView);
    }

    @Override
    public void loadLocalImage(Context context, int resId,ImageView imageView) {
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context,4));
        // A resource id gets no suffix, but it gets the same 4 dp rounding as the four-argument
        // loadImage.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, String url, ImageView imageView) {
        // asGif keeps the animation, and the suffix is appended to the GIF URL as well.
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(url+ thumbnailSuffix)
                .skipMemoryCache(true)
                .into(imageView);
    }
}
