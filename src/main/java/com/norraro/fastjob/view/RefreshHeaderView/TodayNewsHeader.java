/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a single centred text line and rewrites
 * it as the refresh state changes. After a refresh ends it asks the layout to hold the finished
 * text briefly before retracting.
 */
package com.norraro.fastjob.view.RefreshHeaderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norraro.fastjob.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header that shows its state as text.
 */
public class TodayNewsHeader extends SimpleComponent implements RefreshHeader {
    private final TextView textView;

    public TodayNewsHeader(Context context) {
        this(context, null);
    }

    public TodayNewsHeader(Context context, AttributeSet attrs) {
        // SimpleComponent is a RelativeLayout subclass; the text view is its only child.
        super(context, attrs, 0);
        textView = new TextView(context);
        textView.setText("下拉刷新");
        textView.setTextSize(14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        int p = Utils.dp2px(20);
        textView.setPadding(0, p, 0, p);
        // Full width so the centred gravity centres the text horizontally.
        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed, such as loading states, leave the text unchanged.
        switch (newState) {
            // None falls through so a reset header shows the pull prompt again.
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                textView.setText("释放刷新");
                break;
            // Released and Refreshing share the in-progress text.
            case RefreshReleased:
            case Refreshing:
                textView.setText("正在刷新");
                break;
            case RefreshFinish:
                textView.setText("刷新完成");
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Milliseconds the layout keeps the header showing the finish text before closing it.
        return 500;
    }
}
