package com.pelvano.bs.zlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its OnLoadNextListener for the next page when the user scrolls to its end
 * while the footer is Idle; the footer then shows Loading until setState is called again. Layout
 * passes alone do not load, so a failed page is not requested again until the user scrolls.
 */
public class AutoLoadListView extends ListView {

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    private final LoadingFooter footer;
    private OnLoadNextListener onLoadNextListener;
    /**
     * Layout passes also call onScroll, so loading is allowed only while this is not idle.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadingFooter(context, null);
        addFooterView(footer, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                if (state != SCROLL_STATE_IDLE) {
                    // A drag that starts already at the end loads here even if no onScroll
                    // follows.
                    loadNextAtEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    loadNextAtEnd();
                }
            }
        });
    }

    private void loadNextAtEnd() {
        int total = getCount();
        // Header and footer count in getCount, so a list holding only them must not load.
        boolean hasRows = total > getHeaderViewsCount() + getFooterViewsCount();
        if (onLoadNextListener != null && hasRows && footer.getState() == LoadingFooter.State.Idle
                && getLastVisiblePosition() >= total - 1) {
            // Set before the callback, so scroll events during the request cannot ask for the same
            // page twice.
            footer.setState(LoadingFooter.State.Loading);
            onLoadNextListener.onLoadNext();
        }
    }

    /**
     * null stops loading more.
     */
    public void setOnLoadNextListener(OnLoadNextListener listener) {
        onLoadNextListener = listener;
    }

    public void setState(LoadingFooter.State state) {
        footer.setState(state);
    }
}
