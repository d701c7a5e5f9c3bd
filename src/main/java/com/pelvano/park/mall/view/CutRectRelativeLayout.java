package com.pelvano.park.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Dims what lies under it except a clear crop rectangle (the scan window); its children are drawn
 * on top.
 */
public class CutRectRelativeLayout extends RelativeLayout {
	private final Paint mShadePaint = new Paint();
	private Rect mCropRect;

	public CutRectRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mShadePaint.setColor(0x99000000);
	}

	/** Sets the clear rectangle, in this layout's coordinates, and redraws. */
	public void setCropRect(Rect rect) {
		mCropRect = rect;
		// postInvalidate may be called from any thread. A null rect removes the shade on the next
		// draw.
		postInvalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		Rect r = mCropRect;
		if (r != null) {
			int w = getWidth();
			int h = getHeight();
			// Four bands: full width above and below, then left and right within the rectangle's
			// rows. No area is shaded twice.
			canvas.drawRect(0, 0, w, r.top, mShadePaint);
			canvas.drawRect(0, r.bottom, w, h, mShadePaint);
			canvas.drawRect(0, r.top, r.left, r.bottom, mShadePaint);
			canvas.drawRect(r.right, r.top, w, r.bottom, mShadePaint);
		}
		// Children are drawn after the shade, so they stay on top of it.
		super.dispatchDraw(canvas);
	}
}
