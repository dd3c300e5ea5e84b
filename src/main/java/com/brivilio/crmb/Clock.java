/*
 * A compound view that inflates uc_clock and shows the current time as HH:mm. A Timer thread wakes
 * each minute and posts the text update to the Activity's UI thread. The view is stopped when it
 * is detached from its window. The context it is built with must be an Activity.
 */
package com.brivilio.crmb;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Clock extends LinearLayout
{

	private Activity mActivity;

	private Timer mTimer = new Timer();

	public Clock(Context context)
	{
		this(context, null);
	}

	public Clock(final Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Throws ClassCastException if the view is built with a context that is not an Activity;
		// runOnUiThread below needs the Activity.
		mActivity = (Activity) context;

		LayoutInflater.from(context).inflate(R.layout.uc_clock, this, true);

        final TextView tvTitle = (TextView) findViewById(R.id.clock_title);

        TimerTask task = new TimerTask() {
            public void run()
            {
                mActivity.runOnUiThread(new Runnable() {
                    public void run()
                    {
                        Date nowTime = new Date();
                        SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
                        tvTitle.setText(ft.format(nowTime));
                    }
                });
            }
        };
        // First tick runs immediately, then every 60000 ms, until the view leaves its window.
        mTimer.schedule(task, 0, 60000);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Cancelling ends the Timer's thread and drops the pending task, so no update reaches a
		// detached view.
		mTimer.cancel();
	}
}
