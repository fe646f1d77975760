/*
 * An overlay for loading, network error and empty-data states. setEmptyType makes the view visible
 * and switches between a progress bar and an image-and-message block, according to one of the five
 * EMPTY_ constants. For network errors, the image and default message depend on a connectivity
 * check through ConnectivityManager. Taps on the layout or on its image reach the
 * OnEmptyClickListener only while clicks are enabled, which the error and clickable-empty states
 * turn on and the plain empty state turns off. dismiss, or the EMPTY_HIDE type, hides the whole
 * layout.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivo.tuyida.R;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * 加载
     */
    public static final int EMPTY_NETWORK_LOADING = 0X001;
    /**
     * 网络错误
     */
    public static final int EMPTY_NETWORK_ERROR = 0X002;
    /**
     * 网络无数据
     */
    public static final int EMPTY_NO_DATA = 0X003;
    /**
     * 网络无数据，可点击刷新
     */
    public static final int EMPTY_NO_DATA_CLICK = 0X004;
    /**
     * 隐藏提示框
     */
    public static final int EMPTY_HIDE = 0X005;


    private ProgressBar mProgress;
    private ImageView mEmptyImg;
    private TextView mEmptyText;
    private LinearLayout mMsgContainer;
    private int mEmptyType;
    private OnEmptyClickListener mClickListener;
    /**
     * Starts true, and only EMPTY_NO_DATA turns it off. The loading and hide states leave it as it
     * was, so after EMPTY_NO_DATA the layout also ignores taps while loading, until an error or a
     * clickable-empty state turns it back on.
     */
    private boolean clickEnable = true;
    /**
     * Kept so that isConnected can reach the connectivity service.
     */
    private Context mContext;


    public EmptyLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // View.inflate with this layout as the root attaches widget_empty's views here, so the
        // returned view is this layout and the lookups search its children.
        View view = View.inflate(getContext(), R.layout.widget_empty, this);
        mMsgContainer = (LinearLayout) view.findViewById(R.id.ll_msg_container);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mEmptyImg = (ImageView) view.findViewById(R.id.img_empty);
        mEmptyText = (TextView) view.findViewById(R.id.tv_msg);
        // Both the layout and the image route to onClick, so a tap on either one can reach the
        // listener.
        setOnClickListener(this);
        mEmptyImg.setOnClickListener(this);
    }

    /**
     * Passes an empty message, so each state falls back to its default text.
     */
    public void setEmptyType(int type) {
        setEmptyType(type, "");
    }

    /**
     * 设置提示类型
     *
     * @param type
     */
    public void setEmptyType(int type, String emptyMsg) {
        setVisibility(View.VISIBLE);
        // A type outside the five constants leaves the children unchanged, yet the layout still
        // becomes visible, because setVisibility runs before the switch.
        switch (type) {
            case EMPTY_NETWORK_LOADING:
                mEmptyType = EMPTY_NETWORK_LOADING;
                mProgress.setVisibility(View.VISIBLE);
                mMsgContainer.setVisibility(View.GONE);
                break;
            case EMPTY_NETWORK_ERROR:
                clickEnable = true;
                mEmptyType = EMPTY_NETWORK_ERROR;
                mProgress.setVisibility(View.GONE);
                mMsgContainer.setVisibility(View.VISIBLE);
                // With a connection up, the failure gets the page-failed image; without one, it
                // gets the network image. A non-empty emptyMsg replaces the default text in both
                // cases.
                if (isConnected()) {
                    mEmptyImg.setBackgroundResource(R.mipmap.pagefailed_bg);
                    if (TextUtils.isEmpty(emptyMsg)) {
                        mEmptyText.setText("网络错误，请点击重新尝试！");
                    } else {
                        mEmptyText.setText(emptyMsg);
                    }

                } else {
                    mEmptyImg.setBackgroundResource(R.mipmap.page_icon_network);
                    if (TextUtils.isEmpty(emptyMsg)) {
                        mEmptyText.setText("网络没有连接哦");
                    } else {
                        mEmptyText.setText(emptyMsg);
                    }
                }
                break;
            case EMPTY_NO_DATA:
                clickEnable = false;
                mEmptyType = EMPTY_NO_DATA;
                mProgress.setVisibility(View.GONE);
                mMsgContainer.setVisibility(View.VISIBLE);
                mEmptyImg.setBackgroundResource(R.mipmap.page_icon_empty);
                if (TextUtils.isEmpty(emptyMsg)) {
                    mEmptyText.setText("没有数据哦");
                } else {
                    mEmptyText.setText(emptyMsg);
                }
                break;
            case EMPTY_NO_DATA_CLICK:
                clickEnable = true;
                mEmptyType = EMPTY_NO_DATA_CLICK;
                mProgress.setVisibility(View.GONE);
                mMsgContainer.setVisibility(View.VISIBLE);
                mEmptyImg.setBackgroundResource(R.mipmap.page_icon_empty);
                mEmptyImg.setBackgroundResource(R.mipmap.page_icon_empty);
                if (TextUtils.isEmpty(emptyMsg)) {
                    mEmptyText.setText("无数据，点击刷新！");
                } else {
                    mEmptyText.setText(emptyMsg);
                }
                break;
            case EMPTY_HIDE:
                // Hiding leaves clickEnable and the children as they were; the next setEmptyType
                // call sets them again.
                mEmptyType = EMPTY_HIDE;
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && null != mClickListener) {
            mClickListener.onEmptyClick();
        }
    }

    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        mClickListener = onEmptyClickListener;
    }

    /**
     * 隐藏emptyLayout
     */
    public void dismiss() {
        mEmptyType = EMPTY_HIDE;
        setVisibility(View.GONE);
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }


    /**
     * 判断网络是否正常
     *
     * @return
     */
    public boolean isConnected() {
        // Returns true only when an active network exists, reports itself connected and is in the
        // CONNECTED state. A missing service or no active network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
