package com.elrazo.bosszy.presentation.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container for the home page: a pull at the top calls the refresh listener, and
 * refreshComplete hides the spinner again. The progress style picks the spinner size: 0 large,
 * any other value the default.
 */
public class PullScrollView extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshProgressStyle(int style) {
        setSize(style == 0 ? LARGE : DEFAULT);
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(listener::onRefresh);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
