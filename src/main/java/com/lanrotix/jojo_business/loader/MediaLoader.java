/*
 * Adapts Glide to the Album library's AlbumLoader. The AlbumFile overload forwards the file's
 * path, and each load uses the view's own context, with no suffix or transform.
 */
package com.lanrotix.jojo_business.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
