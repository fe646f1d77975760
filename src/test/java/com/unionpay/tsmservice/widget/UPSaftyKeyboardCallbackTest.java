/*
 * Feeds hand-made Message objects to UPSaftyKeyboardCallback and checks how it dispatches on what.
 * A what of 0 calls the show listener, and 1 calls the hide listener and clears the showing flag.
 * A what of 2 passes arg1 to the editor-changed listener and stores it as currentEditor, while 7
 * calls no listener and returns false.
 */
package com.unionpay.tsmservice.widget;

import android.os.Message;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UPSaftyKeyboardCallbackTest {

    @Test
    public void eachMessageReachesItsListenerAndHideMarksKeyboardHidden() {
        final List<String> heard = new ArrayList<>();
        UPSaftyKeyboard keyboard = new UPSaftyKeyboard();
        keyboard.showListener = () -> heard.add("show");
        keyboard.hideListener = () -> heard.add("hide");
        keyboard.editorChangedListener = editor -> heard.add("editor " + editor);
        // Starting as showing lets the hide message's effect be seen, and the show message leaves
        // the flag as it is.
        keyboard.mShowing = true;
        UPSaftyKeyboardCallback callback = new UPSaftyKeyboardCallback(keyboard);

        assertTrue(callback.handleMessage(message(0, 0)));
        assertTrue(keyboard.isShowing());
        assertTrue(callback.handleMessage(message(2, 3)));
        assertEquals(3, keyboard.currentEditor);
        assertTrue(callback.handleMessage(message(1, 0)));
        assertFalse(keyboard.isShowing());
        assertFalse(callback.handleMessage(message(7, 0)));
        assertEquals(Arrays.asList("show", "editor 3", "hide"), heard);

        // Without a hide listener, the message is still handled and the flag is still cleared.
        keyboard.hideListener = null;
        keyboard.mShowing = true;
        assertTrue(callback.handleMessage(message(1, 0)));
        assertFalse(keyboard.isShowing());
    }

    private static Message message(int what, int arg1) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        return message;
    }
}
