/*
 * Stand-in for MVPArms' ImageLoader: hands each request to the strategy the app set.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private BaseImageLoaderStrategy strategy;

    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (strategy == null) {
            throw new IllegalStateException("No image loader strategy set");
        }
        strategy.loadImage(context, config);
    }
}
