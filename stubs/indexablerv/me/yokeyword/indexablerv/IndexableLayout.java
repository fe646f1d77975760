/* Stand-in for IndexableRecyclerView's IndexableLayout (stubs/indexablerv): a list with a right-side letter bar; touching a letter jumps to its group and can show the letter in a centred overlay. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The attrs are never read, so the letter bar's colours and sizes are fixed. The library takes
 * indexBar_textColor, indexBar_textSize and similar settings from those attributes. Nor is any
 * group title pinned over the top of the list while it scrolls, as the library's sticky header
 * does.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private IndexableAdapter<?> mAdapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mIndexBar.setLetters();
            }
        });
        mIndexBar.setLetters();
    }

    /**
     * Adds a large centred letter shown while the letter bar is touched.
     */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        int size = dp(70);
        mCenterOverlay = new TextView(getContext());
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setBackgroundColor(0x99000000);
        mCenterOverlay.setVisibility(GONE);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    private void showLetter(String letter) {
        if (mCenterOverlay != null) {
            mCenterOverlay.setText(letter);
            mCenterOverlay.setVisibility(VISIBLE);
        }
        List<? extends EntityWrapper<?>> items = mAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            EntityWrapper<?> item = items.get(i);
            if (item.isTitle() && item.getIndex().equals(letter)) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void hideLetter() {
        if (mCenterOverlay != null) {
            mCenterOverlay.setVisibility(GONE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One TextView per group letter in the list; a touch picks the letter under the finger.
     */
    private class IndexBar extends LinearLayout {

        IndexBar(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
        }

        void setLetters() {
            removeAllViews();
            if (mAdapter == null) {
                return;
            }
            for (EntityWrapper<?> item : mAdapter.getItems()) {
                if (item.isTitle()) {
                    TextView letter = new TextView(getContext());
                    letter.setText(item.getIndex());
                    letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    letter.setTextColor(0xFF666666);
                    letter.setGravity(Gravity.CENTER);
                    letter.setPadding(dp(6), dp(1), dp(6), dp(1));
                    addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    View letter = letterAt(event.getY());
                    if (letter != null) {
                        showLetter(((TextView) letter).getText().toString());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    hideLetter();
                    return true;
                default:
                    return true;
            }
        }

        private View letterAt(float y) {
            int count = getChildCount();
            if (count == 0) {
                return null;
            }
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (y < child.getBottom()) {
                    return child;
                }
            }
            return getChildAt(count - 1);
        }
    }
}
