// Stand-in for the support library's SwipeRefreshLayout (pull-to-refresh container with one child).
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private int[] colors = { Color.DKGRAY };
    private final float density;
    private final int touchSlop;
    /** Spinner top while being pulled in, and its resting top while refreshing. */
    private int spinnerStart, spinnerEnd;
    private float downY, pull;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerStart = (int) (-40 * density);
        // Defaults to 24dp here; the library's resting offset for the spinner defaults to 64dp.
        spinnerEnd = (int) (24 * density);
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] c = new int[colorResIds.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = getResources().getColor(colorResIds[i]);
        }
        if (c.length > 0) {
            colors = c;
        }
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the refreshing spinner; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        pull = 0;
        dragging = false;
        invalidate();
    }

    /**
     * Ignores scale, which the library uses to grow the spinner in rather than clip it.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        spinnerStart = start;
        spinnerEnd = end;
        invalidate();
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        View target = getTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    private float triggerDistance() {
        return 64 * density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (!isEnabled() || refreshing || (target != null && target.canScrollVertically(-1))) {
            return false;
        }
        // Only the first pointer is tracked; the library also handles secondary pointers going
        // down and up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                pull = Math.max(0, ev.getY() - downY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the full finger travel; the library halves it before comparing with the
                // trigger distance, so it needs about twice the pull.
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && pull > triggerDistance();
                setRefreshing(release);
                // Called at once; the library calls it only once the spinner has animated to its
                // resting place.
                if (release && listener != null) {
                    listener.onRefresh();
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!refreshing && pull <= 0) {
            return;
        }
        float radius = 20 * density;
        float top = refreshing ? spinnerEnd
                : spinnerStart + Math.min(pull, triggerDistance()) / triggerDistance() * (spinnerEnd - spinnerStart);
        float cx = getWidth() / 2f, cy = top + radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        long now = SystemClock.uptimeMillis();
        float inner = radius * 0.55f;
        oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(colors[(int) (now / 1000 % colors.length)]);
        float sweep = refreshing ? 270 : 300 * Math.min(1f, pull / triggerDistance());
        canvas.drawArc(oval, refreshing ? (now % 1000) * 0.36f : 0, sweep, false, paint);
        if (refreshing) {
            postInvalidateOnAnimation();
        }
    }
}
