/*
 * A toggle view that inflates widget_collect into itself and shows a pressed or a normal icon and
 * text, depending on the state passed to setCollectState. A click anywhere on the view passes the
 * current state to the listener set by setOnCollectClick. The view never flips the state itself,
 * so the listener has to call setCollectState to change what is shown.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivo.tuyida.R;

public class Collect extends LinearLayout {

    private ImageView mIvCollect;
    private TextView mTvCollect;
    /**
     * Last state given to setCollectState; it reads false until that method is first called.
     */
    private boolean isCollect;
    private onCollectClick mClick;

    public Collect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_collect, this, true);
        mIvCollect = (ImageView) findViewById(R.id.iv_collect_state);
        mTvCollect = (TextView) findViewById(R.id.tv_collect_state);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.clickCollect(isCollect);
            }
        });
    }

    public void setOnCollectClick(onCollectClick click) {
        mClick = click;
    }

    public void setCollectState(boolean isCollect) {
        this.isCollect = isCollect;
        if (isCollect) {
            mIvCollect.setImageResource(R.mipmap.ic_navi_collect_press);
            mTvCollect.setText(R.string.navi_is_collect);
        } else {
            mIvCollect.setImageResource(R.mipmap.ic_navi_collect_normal);
            mTvCollect.setText(R.string.navi_un_collect);
        }
    }


    public interface onCollectClick {
        void clickCollect(boolean isCollect);
    }
}
