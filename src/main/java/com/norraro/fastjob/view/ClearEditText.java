/*
 * Draws a grey "×" in code as the right compound drawable while the field has text, and clears the
 * text on a tap in that region. The icon is re-evaluated on every text change, including the empty
 * field state set in the constructor. After clearing, the registered click listener is notified.
 */
package com.norraro.fastjob.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.norraro.fastjob.utils.Utils;

/**
 * Edit text with a "×" at its right end while it holds text; a tap on it clears the text.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Built once in the constructor and reused; null until then.
     */
    private ShapeDrawable clearDrawable;
    private View.OnClickListener clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Path path = new Path();
        // Coordinates lie in a 1x1 unit square; PathShape scales them to the drawable's bounds.
        path.moveTo(0.2f, 0.2f);
        path.lineTo(0.8f, 0.8f);
        path.moveTo(0.8f, 0.2f);
        path.lineTo(0.2f, 0.8f);
        clearDrawable = new ShapeDrawable(new PathShape(path, 1, 1));
        clearDrawable.getPaint().setStyle(Paint.Style.STROKE);
        // Also in unit-square terms: at 18 dp bounds the stroke is 1.8 dp wide.
        clearDrawable.getPaint().setStrokeWidth(0.1f);
        clearDrawable.getPaint().setColor(0xFF999999);
        int size = Utils.dp2px(18);
        // setCompoundDrawables uses these bounds as given, so they must be set before it is
        // called.
        clearDrawable.setBounds(0, 0, size, size);
        updateClearButton();
    }

    /**
     * Called after the clear tap has already emptied the text.
     */
    public void setClearButtonOnClickListener(View.OnClickListener listener) {
        clearListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can call onTextChanged before clearDrawable is assigned, so the
        // null check prevents using it early.
        if (clearDrawable != null) {
            updateClearButton();
        }
    }

    private void updateClearButton() {
        // Sets only the right drawable, so any left, top or bottom compound drawables are removed.
        setCompoundDrawables(null, null, length() > 0 ? clearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width beside the right padding: width 300, padding 10, icon
        // 54 px accepts x from 236.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            clearListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
