package com.bravivo.tuyida.common.imageloader;

import android.widget.ImageView;

/**
 * What ImageLoaderHelper.showImage loads: the target view, the source (a url or local file path,
 * or a drawable resource) and the optional placeholder and error images (0 = none).
 */
public class ImageLoaderOptions {

    private ImageView mImageView;
    private String mUrl;
    private int mResource;
    private int mPlaceholder;
    private int mError;

    /**
     * Values are copied, so changing the builder afterwards leaves this object unchanged.
     */
    private ImageLoaderOptions(Builder builder) {
        mImageView = builder.mImageView;
        mUrl = builder.mUrl;
        mResource = builder.mResource;
        mPlaceholder = builder.mPlaceholder;
        mError = builder.mError;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getResource() {
        return mResource;
    }

    public int getPlaceholder() {
        return mPlaceholder;
    }

    public int getError() {
        return mError;
    }

    public static class Builder {

        private ImageView mImageView;
        private String mUrl;
        private int mResource;
        private int mPlaceholder;
        private int mError;

        /**
         * Loads a drawable resource into the view.
         */
        public Builder(ImageView imageView, int resId) {
            mImageView = imageView;
            // The url stays null, and showImage loads the resource.
            mResource = resId;
        }

        /**
         * Loads an http(s) url or a local file path into the view.
         */
        public Builder(ImageView imageView, String url) {
            mImageView = imageView;
            // The resource stays 0, so showImage loads this url.
            mUrl = url;
        }

        /**
         * 0 means no placeholder.
         */
        public Builder placeholder(int placeholder) {
            mPlaceholder = placeholder;
            return this;
        }

        /**
         * 0 means no error image; a failed load then shows the placeholder, or nothing.
         */
        public Builder error(int error) {
            mError = error;
            return this;
        }

        public ImageLoaderOptions build() {
            // Each build gives separate options from the builder's current values.
            return new ImageLoaderOptions(this);
        }
    }
}
