package com.lanrotix.jojo_business;

import com.lanrotix.jojo_business.loader.ImageLoader;

/**
 * Holds the app's image loader; InitializeService sets it at start-up.
 */
public class ImageManager {

    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
