package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "Send captcha" label: startTimer disables it and counts down 60 seconds ("60s后重发", ...), then
 * puts the original text back, enables it again and tells the listener.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final int SECONDS = 60;

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimer(final TimerListener listener) {
        // Cancelling first keeps two timers off the label and restores the text before it is saved
        // again, so mOriginalText is never a countdown string.
        cancel();
        mOriginalText = getText();
        setEnabled(false);
        // 60 000 ms in 1 000 ms steps; the first tick arrives right after start, so the label
        // changes immediately.
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the label runs from 60s down to 1s.
                setText((millisUntilFinished + 999) / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Cleared before restore, so a cancel() during the listener call finds no timer
                // and does nothing.
                mTimer = null;
                restore();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * Stops a running countdown and restores the label; the listener is not called.
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            restore();
        }
    }

    private void restore() {
        setText(mOriginalText);
        setEnabled(true);
    }

    public interface TimerListener {
        void onFinish();
    }
}
