/*
 * A Glide transformation that center-crops through its CenterCrop parent and then redraws the
 * result with rounded corners. getId, equals, hashCode and updateDiskCacheKey all derive from the
 * class name plus the rounded radius, so Glide's caches key the results by radius.
 */
package com.lanrotix.jojo_business.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanrotix.jojo_business.util.DeviceUtil;

import java.security.MessageDigest;

/**
 * Glide 圆角图像转换类
 *
 */

public class GlideRoundTransform extends CenterCrop {

    /**
     * This field is static, so it is shared: each constructor call overwrites the radius that
     * every instance draws with and reports in getId.
     */
    private static float radius = 4f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Stores DeviceUtil.dp2px's result as the drawing radius for this call's dp value.
        radius = DeviceUtil.dp2px(context,dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap bitmapIcon = super.transform(pool, bitmap, outWidth, outHeight);
        return roundCrop(pool, bitmapIcon);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;


        // Takes a same-size ARGB_8888 bitmap from Glide's pool when one is available; the alpha
        // channel lets the cut corners stay transparent.
        Bitmap output = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The shader paints the cropped source's pixels inside the drawn shape. CLAMP would matter
        // only past the source's edges, which the same-size rectangle never reaches.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());


        //绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return output;


    }

    public String getId() {
        // Math.round is applied to the pixel radius, so 10.4 and 10.6 give ids ending in 10 and
        // 11, and those land in separate cache entries.
        return getClass().getName() + Math.round(radius);
    }

    /**
     * Equal only to a rounding of the same radius, so Glide's caches keep it apart from a plain
     * CenterCrop.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && getId().equals(((GlideRoundTransform) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Writes the id, so disk cache keys tell this transform and its radius apart.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }
}
