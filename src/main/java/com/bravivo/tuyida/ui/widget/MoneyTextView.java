package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * Shows an amount as money: "¥ 12.50".
 */
public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A text that is not a number (e.g. "null") is shown as it is after the sign.
     */
    public void setMoneyText(String money) {
        String amount;
        try {
            // Rounds half up to two places: "12.5" gives "12.50", "3.005" gives "3.01", and " 7 "
            // gives "7.00" after the trim.
            amount = new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            amount = money;
        }
        setText("¥ " + amount);
    }
}
