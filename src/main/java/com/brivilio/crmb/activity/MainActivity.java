/*
 * Home screen with a history button and three grade buttons. A grade button stores its grade id,
 * shows a progress dialog, fetches the courses on a background thread and opens CoursesActivity
 * only if the result is not null. Nothing happens without a connection except a toast. Static
 * fields make the splash and the update check run only on the first creation in the process.
 * Focused buttons scale up by 10 percent. Pressing back twice within 2000 ms, or long-pressing it,
 * flushes statistics, clears the cache and exits the process.
 */
package com.brivilio.crmb.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.brivilio.crmb.App;
import com.brivilio.crmb.R;
import com.brivilio.crmb.Stat;
import com.brivilio.utils.LActivity;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.apache.wink.json4j.JSONObject;

/**
 * 用户选择所在年级
 * 
 */
public class MainActivity extends LActivity {

	private Activity mActivity = this;
	private static Handler mSplashHandler = null;	// splash handler, static so the splash shows only once per process.
	/**
	 * Static, so App.checkUpdate runs only once per process even when this activity is created
	 * again.
	 */
	private static boolean mUpdateChecked = false;
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mLastBackTime;
	private ProgressDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		setSplash();

		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				// Both the history action and the grade actions need a connection.
				if (!App.isConnected()) {
					Toast.makeText(mActivity, "请检查联网状态", Toast.LENGTH_SHORT).show();
				} else {
					if (v.getId() == R.id.btn_history) {
						startActivity(new Intent(mActivity, HistoryActivity.class));
					} else {
						// Of the four buttons wired in setButtons, the history button branches off
						// earlier, so one of the three grade ids always replaces this empty
						// default.
						String gradeId = "";
						if (v.getId() == R.id.btn_ps) {
							gradeId = "10";
						} else if (v.getId() == R.id.btn_ms) {
							gradeId = "20";
						} else if (v.getId() == R.id.btn_hs) {
							gradeId = "30";
						}

						App.UserSetting.set("grade", gradeId);

						dialog = ProgressDialog.show(MainActivity.this, "获取数据", "正在加载中...");
						dialog.setCancelable(true);
						View dv = dialog.getWindow().getDecorView();
						setDialogText(dv);

						// getCourses runs off the UI thread. On a null result no activity starts,
						// and the dialog stays until it is cancelled or onStop dismisses it.
						new Thread() {
							@Override
							public void run() {
								JSONObject courses = App.Data.getCourses(false);
								if (courses != null)
									startActivity(new Intent(mActivity, CoursesActivity.class));
							}
						}.start();
					}
				}
			}

		};

		View.OnFocusChangeListener flistener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					scaleSmall(v);
				} else {
					scaleLarge(v);
				}
			}
		};

		// The same click and focus listeners serve all four buttons; onClick tells them apart by
		// view id.
		setButtons(new int[] { R.id.btn_history, R.id.btn_ps, R.id.btn_ms, R.id.btn_hs }, listener, flistener);

		if (!mUpdateChecked) {
			mUpdateChecked = true;
			App.checkUpdate(this, false);
		}
	}

	/**
	 * Shows the app name and version, with an empty version if the package lookup fails. It shows
	 * the splash only when SHOW_SPLASH is "y" and no handler exists yet. After 2000 ms the splash
	 * starts its fade-out animation and is hidden.
	 */
	private void setSplash() {
		String version = "";
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Ignore this error.
		}

		((TextView) findViewById(R.id.main_version)).setText(getString(R.string.app_name) + " " + version);

		final View splash = mActivity.findViewById(R.id.splash);
		if (App.SystemSetting.get("SHOW_SPLASH").equals("y") && mSplashHandler == null) {
			mSplashHandler = new Handler();
			splash.setVisibility(View.VISIBLE);
			mSplashHandler.postDelayed(new Runnable() {
				public void run() {
					splash.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
					splash.setVisibility(View.GONE);
				}
			}, 2000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MiStatInterface.recordPageStart(this, "MainActivity");
		Stat.log("/crmb/main");
	}

	/**
	 * Set the listener for all buttons
	 */
	private void setButtons(int[] ids, View.OnClickListener listener, View.OnFocusChangeListener flistener) {
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
			findViewById(id).setOnFocusChangeListener(flistener);
			// Focusable in touch mode, so touching a button also fires the focus listener and its
			// scaling.
			findViewById(id).setFocusableInTouchMode(true);
		}
	}

	/**
	 * Back with last toast at 10000 ms, pressed at 11500 ms: 1500 < 2000, so the app exits.
	 * Pressed at 13000 ms instead, the toast shows again and 13000 is stored. Back always returns
	 * true, so the default back handling is skipped; other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean r = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.isLongPress() || System.currentTimeMillis() - mLastBackTime < 2000) {
				Stat.flush();
				App.clearCache(true, true, false);

				System.exit(0);
			} else {
				mLastBackTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			}
		} else {
			r = super.onKeyDown(keyCode, event);
		}
		return r;
	}

	/**
	 * Scales from 1.0 to 1.1 around the view's centre over 300 ms. scaleSmall plays the reverse
	 * when focus is lost.
	 */
	public void scaleLarge(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		//Animation.setFillAfter()表示在End之后继续单独填充随后的动画动画的状态也一直保持所填充动画的最后一帧状态，
		//表现为view动画最后的状态。在xml中通过android:fillAfter=”true”也是设置FillAfter属性
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}

	/**
	 * Starts at 1.1 to match the scale that scaleLarge left in place, and returns the view to
	 * normal size.
	 */
	public void scaleSmall(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		//Animation.setFillAfter()表示在End之后继续单独填充随后的动画动画的状态也一直保持所填充动画的最后一帧状态，
		//表现为view动画最后的状态。在xml中通过android:fillAfter=”true”也是设置FillAfter属性
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The dialog from a grade click is closed once CoursesActivity has covered this screen, or
		// whenever this screen stops.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Recurses through the dialog's views. A TextView showing the loading message gets size 35,
	 * and other TextViews, such as the title, get 40.
	 */
	private void setDialogText(View v) {
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			int vChild = vg.getChildCount();
			for (int i = 0; i < vChild; i++) {
				View view = vg.getChildAt(i);
				setDialogText(view);
			}
		} else if (v instanceof TextView) {
			if (((TextView) v).getText().equals("正在加载中...")) {
				((TextView) v).setTextSize(35.0f);
			} else {
				((TextView) v).setTextSize(40.0f);
			}
		}
	}

}
