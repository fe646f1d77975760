/* Stand-in for the UnionPay TSM SDK's secure keyboard (stubs/unionpay): the listeners, editor index and hidden state that UPSaftyKeyboardCallback uses. */
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int editor);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangeListener editorChangedListener;
    int currentEditor;

    boolean mShowing;

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Called by the callback on every hide message: marks the keyboard hidden.
     */
    static void markHidden(UPSaftyKeyboard keyboard) {
        keyboard.mShowing = false;
    }
}
