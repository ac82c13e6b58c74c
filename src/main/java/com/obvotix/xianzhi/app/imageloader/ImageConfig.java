/*
 * The image request type that GlideImageLoaderStrategy reads. It adds crop, fade, circle and
 * corner radius flags to the library's url, view, placeholder and error fields. Instances are only
 * filled through Builder.
 */
package com.obvotix.xianzhi.app.imageloader;

import android.widget.ImageView;

/** One image request of the app: url and target plus how the GlideImageLoaderStrategy draws it. */
public class ImageConfig extends com.jess.arms.http.imageloader.ImageConfig {
    private boolean isCenterCrop;
    private boolean isCrossFade;
    private boolean isCircle;
    /**
     * Corner radius in pixels, passed to RoundedCorners. Only values above 0 round the corners,
     * and only when isCircle is false.
     */
    private int imageRadius;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * Fills one ImageConfig made with the builder. build returns that same object, so builder
     * calls made after build still change it.
     */
    public static final class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder url(String url) {
            // url, imageView, placeholder and errorPic are fields inherited from the library's
            // ImageConfig.
            config.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            // A placeholder or errorPic of 0 is treated by the strategy as no image.
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            config.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            config.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            config.isCircle = isCircle;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            config.imageRadius = imageRadius;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
