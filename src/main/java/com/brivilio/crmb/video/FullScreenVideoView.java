package com.brivilio.crmb.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills its parent, the whole screen, whatever the video's size, and keeps the
 * last playback error.
 */
public class FullScreenVideoView extends VideoView {
	private int mVideoWidth;
	private int mVideoHeight;
	private int[] mError = {0, 0};

	public FullScreenVideoView(Context context) {
		super(context);
	}

	public FullScreenVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	public void setVideoWidth(int width) {
		mVideoWidth = width;
		fixSurfaceSize();
	}

	public void setVideoHeight(int height) {
		mVideoHeight = height;
		fixSurfaceSize();
	}

	/**
	 * Once both are known, the surface keeps the video's own size and is stretched over the view.
	 */
	private void fixSurfaceSize() {
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			getHolder().setFixedSize(mVideoWidth, mVideoHeight);
		}
	}

	public void setError(int what, int extra) {
		mError = new int[] {what, extra};
	}

	/**
	 * The last error as {what, extra}, {0, 0} when there was none.
	 */
	public int[] getError() {
		return mError;
	}

	public void clearError() {
		mError = new int[] {0, 0};
	}
}
