/*
 * Shows images full screen: a caller passes a url list and a start index through startActivity,
 * and init reads them back from the intent. A pager then shows one image per url, with a
 * "position/total" label kept in step by the page listener. Pages are built on demand and loaded
 * through the shared ImageLoaderHelper.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.di.component.ActivityComponent;

import java.util.ArrayList;

/**
 * 图片浏览: pages through the given image urls, starting at the given index.
 */
public class ImageBrowserActivity extends BaseActivity {

    /**
     * Extra keys that startActivity writes and init reads, so both sides must use these constants.
     */
    private static final String INTENT_URLS = "intent_urls";
    private static final String INTENT_INDEX = "intent_index";

    private ArrayList<String> mUrls;
    private TextView mTvIndex;

    public static void startActivity(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putStringArrayListExtra(INTENT_URLS, urls);
        intent.putExtra(INTENT_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int setupLayout() {
        return R.layout.activity_image_browser;
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUrls = getIntent().getStringArrayListExtra(INTENT_URLS);
        // A missing index extra defaults to 0, the first image.
        int index = getIntent().getIntExtra(INTENT_INDEX, 0);

        mTvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(index);
        // showIndex is also called directly, because setting item 0 on a pager already at 0 does
        // not fire onPageSelected, and the label would stay empty.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Converts the zero-based position to a one-based count: position 1 with 3 urls shows
        // "2/3".
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView, sized to fill the page, is made on each visit; destroyItem removes
            // it, so page views are never reused.
            ImageView imageView = new ImageView(ImageBrowserActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoaderHelper.getInstance().showImageDefault(imageView, mUrls.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
