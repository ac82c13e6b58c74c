/*
 * Turns an ImageConfig into one Glide request. It loads the URL with the application context, then
 * adds crop and rounding as a single combined transformation, an optional cross-fade, a
 * placeholder and an error image. Finally it targets the config's view.
 */
package com.obvotix.xianzhi.app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The image strategy MyApp hands to the ImageLoader: loads each ImageConfig with Glide. */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {
    @Override
    public void loadImage(Context context, ImageConfig config) {
        // With the application context, the request follows the app's lifecycle rather than that
        // of a screen.
        RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext()).load(config.getUrl());
        // One transform call: in Glide each call replaces the transformations of the one before.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Center crop is added first, so the circle or rounded corners are cut from the already
        // cropped image.
        if (config.isCenterCrop()) {
            transformations.add(new CenterCrop());
        }
        // Circle takes precedence: when it is set, any radius is ignored.
        if (config.isCircle()) {
            transformations.add(new CircleCrop());
        } else if (config.getImageRadius() > 0) {
            transformations.add(new RoundedCorners(config.getImageRadius()));
        }
        // Without any flag no transform is applied, so Glide keeps its default handling.
        if (!transformations.isEmpty()) {
            request = request.transform(new MultiTransformation<>(transformations));
        }
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        // A resource id of 0 means none, so placeholder and error image are only set when given.
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
