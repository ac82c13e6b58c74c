package com.obvotix.xianzhi.app.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.drawable.Drawable;

/** The image strategy MyApp hands to the ImageLoader: loads each ImageConfig with Glide. */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {
    @Override
    public void loadImage(Context context, ImageConfig config) {
        RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext()).load(config.getUrl());
        if (config.isCenterCrop()) {
            request = request.transform(new CenterCrop());
        }
        if (config.isCircle()) {
            request = request.transform(new CircleCrop());
        } else if (config.getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(config.getImageRadius()));
        }
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
