/*
 * Lays its children out left to right and wraps to a new line when the next child would pass the
 * right padding. One arrange routine serves both passes: onMeasure runs it without placing to get
 * the needed height, and onLayout runs it again to place each child. Children come only from a
 * FlowLayoutAdapter, and every change recreates them all.
 */
package com.norraro.fastjob.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its item views out left to right, wrapping to a new line when a line is full.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        // The back-reference lets notifyDataSetChanged rebuild this layout.
        adapter.flowLayout = this;
        // Every view is recreated; no item views are reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before arrange reads their sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width takes the full spec size; the height arrange reports is limited by the height
        // spec.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, which can differ from the measured spec width.
        arrange(r - l, true);
    }

    // Places the children line by line and returns the height they need.
    private int arrange(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the line already holds a child, so one over-wide child gets its own
            // line. Width 300 with children 120, 120, 100: the third would end at 340, so it
            // starts a new line.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            // A line's height is its tallest child; no margins or spacing are added.
            lineHeight = Math.max(lineHeight, h);
        }
        // Covers the last line even if it has a single child; with no children it is just the
        // vertical padding.
        return y + lineHeight + getPaddingBottom();
    }
}
