/*
 * EditText that sends its input-method connection through a single TInputConnection wrapper and
 * reports selection changes to an optional listener. Each time the input method asks for a
 * connection, the wrapper is pointed at the connection that the superclass creates, so a backspace
 * listener set on the wrapper stays in place across reconnects.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class TEditText extends AppCompatEditText {

    private TInputConnection inputConnection;

    private EditTextSelectChangeListener editTextSelectChangeListener;

    public TEditText(Context context) {
        super(context);
        init();
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // One wrapper is created per view and reused, which is why a listener set through
        // setBackSpaceLisetener survives new connections.
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Whatever connection super returns becomes the target, even null. The wrapper is
        // returned in its place, or null when super returns none.
        inputConnection.setTarget(connection);
        if (connection == null) {
            return null;
        }
        return inputConnection;
    }

    /**
     * Stores the listener on the shared wrapper, so it can be set before or after any connection
     * exists.
     */
    public void setBackSpaceLisetener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // The listener is optional and stays null until setEditTextSelectChange is called, so the
        // callback is skipped until then.
        if(editTextSelectChangeListener != null) {
            editTextSelectChangeListener.change(selStart, selEnd);
        }
    }

    public void setEditTextSelectChange(EditTextSelectChangeListener editTextSelectChangeListener) {
        this.editTextSelectChangeListener = editTextSelectChangeListener;
    }

    public interface EditTextSelectChangeListener {
        void change(int start, int end);
    }
}
