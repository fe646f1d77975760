/*
 * A frame holds a ViewPager that fills it and a row of dots pinned to the bottom centre.
 * setViewUrls rebuilds both in step, one ImageView and one dot per url, and the adapter serves
 * those same ImageView objects as pages. A Handler created with the view moves the pager on every
 * three seconds. The ticks run only while the view is attached and holds two or more pages, and
 * every page change, by swipe or by tick, recolours the dots.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per url, loaded through the ImageLoader set beforehand, a row of dots
 * marking the current page, and a move to the next page every few seconds while it is attached.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay in milliseconds before the first tick and between all later ones.
     */
    private static final long SCROLL_INTERVAL = 3000;

    private Context mContext;
    private ViewPager mPager;
    private LinearLayout mIndicator;
    private ImageLoader mImageLoader;
    /**
     * Page views that the adapter reuses on each instantiateItem; index i matches indicator dot i.
     */
    private List<ImageView> mPages = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Set and cleared by the attach callbacks; startScroll posts nothing while it is false, so a
     * detached banner never ticks.
     */
    private boolean isAttached;

    /**
     * With 3 pages the current item runs 0, 1, 2, 0 and so on; startScroll posts only with two or
     * more pages, so the size here is never zero.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // After the last page the banner goes back to the first.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
            // The task posts itself again, so a single post from startScroll keeps the banner
            // moving until removeCallbacks.
            mHandler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public BannerLayout(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mPager = new ViewPager(mContext);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(mContext);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp converts to pixels for the screen, so the row sits 8 dp above the bottom edge on any
        // density.
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);

        // The adapter is set before any urls exist; getCount stays 0 until setViewUrls fills
        // mPages.
        mPager.setAdapter(new BannerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Used by setViewUrls; set it first.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Replaces the pages with one image per url and starts at the first.
     */
    public void setViewUrls(List<String> urls) {
        // Scrolling stops first so that no tick runs against a page list that is half rebuilt.
        stopScroll();
        mPages.clear();
        mIndicator.removeAllViews();
        for (String url : urls) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader set beforehand, the pages are still added but stay blank.
            if (mImageLoader != null) {
                mImageLoader.displayImage(mContext, url, imageView);
            }
            mPages.add(imageView);

            View dot = new View(mContext);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            mIndicator.addView(dot, dotParams);
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager destroy the
        // old page views and ask the adapter for the new ones.
        mPager.getAdapter().notifyDataSetChanged();
        // The dots are then set by hand, since a pager already on page 0 may not report a
        // selection.
        mPager.setCurrentItem(0, false);
        selectDot(0);
        // Scrolling restarts only when the view is attached and has at least two urls; an empty
        // list or a single url leaves the banner still.
        startScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before startScroll, which checks it.
        isAttached = true;
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        stopScroll();
        super.onDetachedFromWindow();
    }

    private void startScroll() {
        // Removing first keeps at most one tick queued, even when both setViewUrls and
        // onAttachedToWindow call this.
        mHandler.removeCallbacks(mScrollTask);
        if (isAttached && mPages.size() > 1) {
            mHandler.postDelayed(mScrollTask, SCROLL_INTERVAL);
        }
    }

    private void stopScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // A new oval is made for each dot on every call: opaque white for the selected
            // position, half-transparent white for the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(6) is 6 × 2.75 + 0.5 = 17.0, giving 17,
        // and dp(3) is 8.25 + 0.5 = 8.75, giving 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the stored ImageView itself, so destroyItem must have removed it from the
            // container before it can be added again.
            ImageView imageView = mPages.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt by setViewUrls, so old page views are always dropped.
            return POSITION_NONE;
        }
    }

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }
}
