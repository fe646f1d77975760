package com.bravivo.tuyida.common.imageloader;

import android.widget.ImageView;

import com.bravivo.tuyida.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with Glide; the source may be an http(s) url, a local file path or
 * a drawable resource.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper sInstance;

    private ImageLoaderHelper() {
    }

    /**
     * The instance holds no state; synchronized only keeps the lazy creation single.
     */
    public static synchronized ImageLoaderHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoaderHelper();
        }
        return sInstance;
    }

    /**
     * Shows the default image while loading and when the url is empty or fails.
     */
    public void showImageDefault(ImageView imageView, String url) {
        showImageHasPlaceholder(imageView, R.mipmap.ic_img_default, url);
    }

    /**
     * Shows the default avatar while loading and when the url is empty or fails.
     */
    public void showImageByAvatar(ImageView imageView, String url) {
        showImageHasPlaceholder(imageView, R.mipmap.ic_user_avatar, url);
    }

    /**
     * The given image is shown while loading and when the url is empty or fails.
     */
    public void showImageHasPlaceholder(ImageView imageView, int placeholderRes, String url) {
        showImage(new ImageLoaderOptions.Builder(imageView, url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .build());
    }

    public void showImage(ImageLoaderOptions options) {
        ImageView imageView = options.getImageView();
        RequestOptions requestOptions = new RequestOptions();
        // 0 means none, since no resource id is 0.
        if (options.getPlaceholder() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholder());
        }
        if (options.getError() != 0) {
            requestOptions = requestOptions.error(options.getError());
        }
        // A nonzero resource wins over the url; the String builder leaves it 0, so the url is
        // used.
        if (options.getResource() != 0) {
            // Glide.with on the view's context ties the request to that Activity's lifecycle.
            Glide.with(imageView.getContext())
                    .load(options.getResource())
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // A null or empty url ends in the error image, or in nothing when none is set.
            Glide.with(imageView.getContext())
                    .load(options.getUrl())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
