/*
 * Turns handler messages into calls on one keyboard's show, hide and editor-changed listeners, and
 * updates that keyboard's hidden state and current editor.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboardCallback
    implements Handler.Callback
{

    UPSaftyKeyboardCallback(UPSaftyKeyboard upsaftykeyboard)
    {
        keyboard = upsaftykeyboard;
    }

    // 0: keyboard shown, 1: keyboard hidden, 2: active editor changed (arg1)
    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        // Only unknown codes return false, which lets the Handler run its own handleMessage; known
        // codes are reported as handled even with no listener set.
        default:
            return false;

        case 0:
            if (keyboard.showListener != null)
            {
                keyboard.showListener.onShow();
                return true;
            }
            break;

        case 1:
            if (keyboard.hideListener != null)
            {
                keyboard.hideListener.onHide();
            }
            // Runs whether or not a hide listener is registered.
            UPSaftyKeyboard.markHidden(keyboard);
            return true;

        case 2:
            if (keyboard.editorChangedListener != null)
            {
                // Only set when a listener exists, so without one arg1 is dropped and
                // currentEditor keeps its old value.
                keyboard.currentEditor = message.arg1;
                keyboard.editorChangedListener.onEditorChanged(keyboard.currentEditor);
                return true;
            }
            break;
        }
        return true;
    }

    final UPSaftyKeyboard keyboard;
}
