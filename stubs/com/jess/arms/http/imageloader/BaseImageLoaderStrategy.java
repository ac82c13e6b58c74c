/*
 * Stand-in for MVPArms' image loading strategy: the app hands one in to the ImageLoader.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
