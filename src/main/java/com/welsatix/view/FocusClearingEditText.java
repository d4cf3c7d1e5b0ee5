/*
 * Text field that gives up focus on Back, Enter or the Done action, and takes no touches while
 * disabled.
 */
package com.welsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class FocusClearingEditText extends EditText {

    public FocusClearingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning false still passes the key on to the input method after focus is cleared.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            clearFocus();
        }
        return false;
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled field consumes no touch, so the event can reach other views.
        return isEnabled() ? super.onTouchEvent(event) : false;
    }
}
