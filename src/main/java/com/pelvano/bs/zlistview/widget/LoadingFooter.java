/*
 * The constructor builds a spinner and a text view in code, then applies Idle so the row starts
 * collapsed. Every later change goes through setState, which derives visibility, text and padding
 * from the one state field.
 */
package com.pelvano.bs.zlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of AutoLoadListView: empty while Idle, a spinner with text while Loading, and an
 * end-of-list text at TheEnd. Its views are built in code.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Idle, Loading, TheEnd
    }

    private State state = State.Idle;
    private final ProgressBar progress;
    private final TextView text;
    /**
     * Twelve dp in pixels: the top and bottom padding outside Idle, and half of it as the gap
     * right of the spinner.
     */
    private final int padding;

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // At density 2 this gives 24 px.
        padding = (int) (12 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = padding / 2;
        addView(progress, lp);
        text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Going through setState, not only the field, makes the views match Idle from the start.
        setState(State.Idle);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        progress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        text.setVisibility(state == State.Idle ? View.GONE : View.VISIBLE);
        // Only Loading shows the loading text; TheEnd shows the end-of-list text. While Idle the
        // text is set but hidden.
        text.setText(state == State.Loading ? "加载中..." : "没有更多了");
        // Zero padding while Idle, so the footer takes almost no height.
        int p = state == State.Idle ? 0 : padding;
        setPadding(0, p, 0, p);
    }
}
