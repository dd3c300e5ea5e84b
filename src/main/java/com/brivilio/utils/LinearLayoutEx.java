package com.brivilio.utils;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that can draw a blurred border around its content and fill its background with a
 * colour, square or rounded.
 */
public class LinearLayoutEx extends LinearLayout {
	private Paint mBorderPaint = null;
	private int mBorderWidth;

	public LinearLayoutEx(Context context) {
		super(context);
	}

	public LinearLayoutEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws a border of the colour, blurred over width pixels outside the content area.
	 */
	public void setBorderBlur(boolean on, int width, int color) {
		if (on) {
			mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mBorderPaint.setColor(color);
			mBorderPaint.setMaskFilter(new BlurMaskFilter(width, BlurMaskFilter.Blur.OUTER));
			mBorderWidth = width;
			// The blur mask is drawn in software only.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		} else {
			mBorderPaint = null;
		}
		invalidate();
	}

	public void setBackground(int color, boolean rounded) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		if (rounded) {
			background.setCornerRadius(Helper.dp2px(getContext(), 5));
		}
		setBackground(background);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (mBorderPaint != null) {
			canvas.drawRect(mBorderWidth, mBorderWidth, getWidth() - mBorderWidth, getHeight() - mBorderWidth, mBorderPaint);
		}
		super.dispatchDraw(canvas);
	}
}
