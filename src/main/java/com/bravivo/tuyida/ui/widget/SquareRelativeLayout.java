/*
 * Lays out its children as a RelativeLayout forced to be square, with the height taken from the
 * width; each constructor also makes the view clickable.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽与高一致的RelativeLayout
 *
 */

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度使用与宽度相同的精确测量值
        width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Passing the exact width spec for both axes lays the children out in a square: an AT_MOST
        // 300 width yields 300x300, while an UNSPECIFIED width gives 0 from getDefaultSize and so
        // 0x0.
        super.onMeasure(width, width);
    }


}
