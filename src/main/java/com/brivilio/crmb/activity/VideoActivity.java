/*
 * Plays the current stage's video full-screen, with a seek bar, a volume bar, touch gestures,
 * D-pad keys and a slide-in stage menu. onCreate binds the views and starts a one-second Timer.
 * Its ticks are passed to the main-thread handler, which moves the progress bar and saves the
 * playback position to App.history. initVideo wires the player and touch listeners and ends with
 * setVideo, which loads the stage and resumes it from its saved progress. The menu, touch
 * listener, keys and completion handler all share the setVideo, go, startPlay and pausePlay path.
 * Playback errors are recorded on the view by the error listener and checked on completion and on
 * Enter.
 */
package com.brivilio.crmb.activity;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brivilio.crmb.App;
import com.brivilio.crmb.MenuStageAdapter;
import com.brivilio.crmb.R;
import com.brivilio.crmb.Stat;
import com.brivilio.crmb.video.FullScreenVideoView;
import com.brivilio.crmb.video.LightnessController;
import com.brivilio.utils.Helper;
import com.brivilio.utils.LActivity;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

public class VideoActivity extends LActivity {
	/** 多长时间后隐藏视频菜单 */
	private final int HIDE_TIME = Integer.MAX_VALUE;

	/**
	 * Read once when the activity is constructed, then reused for the stage menu and for every
	 * history record.
	 */
	private JSONObject mCategory = App.Data.getCategory(false);

	private AudioManager mAudioManager;
	/** 最大声音 */
	private int VOLUME_MAX;

	private FullScreenVideoView mVideo;
	private SeekBar mSeekBar;
	private SeekBar mVolumeSeekBar;
	private TextView mtvCurrentTime;
	private View mbtnPlay;
	private View mMenu;
	private ListView mlvStages;
	private TextView mtvTitle;

	/** 屏幕宽度 */
	private float mWidth;
	/** 屏幕高度 */
	private float mHeight;

	/**
	 * Cancelled in onDestroy, so its ticks keep arriving while the activity is only stopped.
	 */
	private Timer mTimer;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Passes false because playback is already at this position; it only moves the bar
				// and the clock.
				VideoActivity.this.go(VideoActivity.this.mVideo.getCurrentPosition(), false);
				if (VideoActivity.this.mVideo.getCurrentPosition() > 0) {
					App.history.setPlay(
							VideoActivity.this.mCategory.optString("id"),
							VideoActivity.this.mCategory.optString("name"),
							VideoActivity.this.mCategory.optString("pic"),
							App.UserSetting.get("grade"),
							App.UserSetting.get("course"),
							App.UserSetting.get("stage"),
							VideoActivity.this.mVideo.getCurrentPosition(),
							VideoActivity.this.mVideo.getDuration(),
							false,
							new Date().getTime()
					);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video);

		mAudioManager = (AudioManager) getSystemService(LActivity.AUDIO_SERVICE);
		// For example, a maximum of 15 turns 50% on the volume bar into step 7.
		VOLUME_MAX = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		mVideo = (FullScreenVideoView) findViewById(R.id.video_view);
		mSeekBar = (SeekBar) findViewById(R.id.video_seekbar);
		mVolumeSeekBar = (SeekBar) findViewById(R.id.video_volume_seekbar);
		mMenu = findViewById(R.id.video_menu);
		mtvTitle = (TextView) findViewById(R.id.video_title);
		mtvCurrentTime = (TextView) findViewById(R.id.video_current_time);
		mbtnPlay = findViewById(R.id.video_btn_play);
		mlvStages = (ListView) findViewById(R.id.video_stages);

		// Screen size in pixels, used to scale the drag gestures.
		mWidth = Helper.getWidthInPx(this);
		mHeight = Helper.getHeightInPx(this);

		mTimer = new Timer();
		// Runs on the timer thread, every 1000 ms from the start. It only checks isPlaying and
		// posts message 1, leaving all view work to mHandler.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (mVideo.isPlaying()) {
					mHandler.sendEmptyMessage(1);
				}
			}
		}, 0, 1000);

		// The views must already be bound: initVideo ends with setVideo(true), which writes to the
		// title, seek bar and clock.
		initVideo();
		initMenu();

		mbtnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Stat.addEvent("action", "video.screen.click");
				togglePlay();
			}
		});
		SeekBar.OnSeekBarChangeListener volumeSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// Example: a maximum of 15 and progress 50 give 15 * 50 / 100 = 7.
					setVolume(VOLUME_MAX * progress / 100);
				}
			}
		};
		mVolumeSeekBar.setOnSeekBarChangeListener(volumeSeekBarListener);
		// Sets the stream to its current volume, which puts the volume bar at the matching percent
		// at startup.
		setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The spinner turns once per second, linearly and endlessly, until onPrepared clears it
		// and hides it.
		findViewById(R.id.video_loading).setVisibility(View.VISIBLE);
		AnimationSet animationSet = new AnimationSet(false);
		RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		animationSet.addAnimation(animation);
		findViewById(R.id.video_loading).startAnimation(animationSet);
	}

	@Override
	protected void onResume() {
		super.onResume();
                MiStatInterface.recordPageStart(this, "VideoActivity");
	}

	private void initMenu() {
		mlvStages.setLongClickable(true);
		// Built the same way as in StagesActivity, so a list position means the same stage here as
		// in App.history's stage position.
		JSONArray stages = Helper.jsonObjectToArray(mCategory.optJSONObject("stages").optJSONObject("stages"));
		mlvStages.setAdapter(new MenuStageAdapter(this, stages));
		mlvStages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JSONObject stage = (JSONObject) parent.getAdapter().getItem(position);
				// The chosen id is stored before setVideo, which loads the stage from
				// App.Data.getStage.
				App.UserSetting.set("stage", stage.optString("id"));
				App.history.setStagePosition(position);
				Stat.addEvent("action", "video.menuitem.click", stage.optString("id"));
				Stat.log("/crmb/video?sid=" + stage.optString("id"));
				App.Data.addPlays(stage.optString("id"));
				VideoActivity.this.setVideo(true);
			}
		});
	}

	/**
	 * Loads the current stage's video and seeks to the progress saved for it in history, or 0 if
	 * there is none. It then starts playback or pauses with the mask shown.
	 */
	private void setVideo(boolean start) {
		JSONObject stage = App.Data.getStage(false);
		this.mtvTitle.setText(stage.optString("name"));
		// Resets the recorded error, so a failure of the previous video is not seen by this one's
		// completion check.
		mVideo.clearError();
		mVideo.setVideoPath(stage.optString("video"));
		JSONObject status = App.history.getStage(stage.optString("id"));
		int progress = 0;
		if (status != null) {
			progress = status.optInt("progress");
		}
		this.go(progress, true);
		if (start) {
			this.startPlay();
		} else {
			this.pausePlay();
		}
	}

	private void initVideo() {
		SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// Example: duration 600000 ms and progress 25 seek to 150000 ms.
					int time = mVideo.getDuration() * progress / 100;
					VideoActivity.this.go(time, true);
				}
			}
		};
		mSeekBar.setOnSeekBarChangeListener(seekBarListener);

		mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				// Hands the video's own width and height to the view.
				mVideo.setVideoWidth(mp.getVideoWidth());
				mVideo.setVideoHeight(mp.getVideoHeight());
				findViewById(R.id.video_loading).clearAnimation();
				findViewById(R.id.video_loading).setVisibility(View.GONE);
				((TextView) findViewById(R.id.video_total_time)).setText(String.format("%02d:%02d", mVideo.getDuration() / 60000 % 60, mVideo.getDuration() / 1000 % 60));
			}
		});

		mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mVideo.setError(what, extra);
				// Returning false lets MediaPlayer call the completion listener next, and that
				// listener reads the error recorded here.
				return false;
			}
		});

		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				int[] error = mVideo.getError();
				App.log("onCompletion", "error:" + error[0] + "," + error[1]);
				// A negative extra code or an unknown duration is treated as a failed load: the
				// screen shows a toast and goes back instead of recording a play.
				if (error[1] < 0 || mVideo.getDuration() <= 0) {
					Toast.makeText(VideoActivity.this, "请检查网络状态", Toast.LENGTH_LONG).show();
					VideoActivity.this.onBackPressed();
					return;
				}
				// Records the stage as finished, with progress 0 and the full duration.
				App.history.setPlay(
						VideoActivity.this.mCategory.optString("id"),
						VideoActivity.this.mCategory.optString("name"),
						VideoActivity.this.mCategory.optString("pic"),
						App.UserSetting.get("grade"),
						App.UserSetting.get("course"),
						App.UserSetting.get("stage"),
						0,
						mVideo.getDuration(),
						true,
						new Date().getTime()
				);
				Stat.addEvent("result", "video.complete", App.Data.getStage(false).optString("id"));
				// Reloads the stage through setVideo, paused with the mask shown.
				setVideo(false);
			}
		});

		// Tap toggles playback; vertical drag changes brightness (left half) or volume (right half), horizontal drag seeks
		View.OnTouchListener touchListener = new View.OnTouchListener() {
			// mLastX and mLastY hold the last point a move acted on. mStartX and mStartY hold the
			// down point, used for the click test.
			private float mLastX;
			private float mLastY;
			private int mStartX;
			private int mStartY;
			// Movement of 18 dp or less counts as a tap rather than a drag.
			private int mTouchThreshold = Helper.dp2px(VideoActivity.this, 18);

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX(), y = event.getY();
				boolean isAdjustAudio = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mLastX = x;
					mLastY = y;
					mStartX = (int) x;
					mStartY = (int) y;
					break;
				case MotionEvent.ACTION_UP:
					boolean isClick = true;
					// The finger counts as a tap only if it ends within the threshold of where it
					// went down on both axes.
					if (Math.abs(x - mStartX) > mTouchThreshold || Math.abs(y - mStartY) > mTouchThreshold) {
						isClick = false;
					}
					mLastX = 0;
					mLastY = 0;
					mStartX = 0;
					if (isClick) {
						Stat.addEvent("action", "video.screen.click");
						togglePlay();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// Deltas are measured from the last point acted on. mLast is updated only
					// after acting, so small moves add up until one axis passes the threshold.
					float deltaX = x - mLastX;
					float deltaY = y - mLastY;
					float absDeltaX = Math.abs(deltaX);
					float absDeltaY = Math.abs(deltaY);
					// When both axes pass the threshold, the larger movement wins. A tie goes to
					// seeking.
					if (absDeltaX > mTouchThreshold && absDeltaY > mTouchThreshold) {
						if (absDeltaX < absDeltaY) {
							isAdjustAudio = true;
						} else {
							isAdjustAudio = false;
						}
					} else if (absDeltaX < mTouchThreshold && absDeltaY > mTouchThreshold) {
						isAdjustAudio = true;
					} else if (absDeltaX > mTouchThreshold && absDeltaY < mTouchThreshold) {
						isAdjustAudio = false;
					} else {
						return true;
					}
					if (isAdjustAudio) {
						if (x < mWidth / 2f) {
							// Dragging down gives a positive delta, which dims the screen.
							// Example: height 1080 and deltaY 120 give 120 / 1080 * 255 * 3 = 85
							// brightness units darker.
							VideoActivity.this.lightDown((int) (deltaY / mHeight * 255 * 3));
						} else {
							// Example: height 1080, deltaY 120 and a maximum of 15 give 120 / 1080
							// * 15 * 3 = 5 steps quieter. Dragging up gives a negative change and
							// raises the volume.
							VideoActivity.this.volumeDown((int) (deltaY / mHeight * VOLUME_MAX * 3));
						}
					} else {
						// The full screen width maps to the whole duration. Example: width 1920,
						// deltaX 192 and duration 600000 ms move playback 60000 ms forward.
						int change = (int) (deltaX / mWidth * mVideo.getDuration());
						VideoActivity.this.go(mVideo.getCurrentPosition() + change, true);
					}
					mLastX = x;
					mLastY = y;
					break;
				default:
					break;
				}
				return true;
			}
		};
		mVideo.setOnTouchListener(touchListener);
		// Focus on the video makes D-pad and Enter keys reach onKeyDown while the menu is hidden.
		mVideo.requestFocus();

		JSONObject stage = App.Data.getStage(false);
		Stat.addEvent("action", "video", stage.optString("id"));
		Stat.log("/crmb/video?sid=" + stage.optString("id"));

		// Counts a play for the stage opened from the grid, as a menu click does for later stages.
		App.Data.addPlays(stage.optString("id"));
		this.setVideo(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the ticks, which go on while the activity is stopped, and drops pending ticks and
		// the hide-menu callback so neither runs after the activity is gone.
		mTimer.cancel();
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Clamps ms to 0..duration (only below while the duration is unknown, before the video has
	 * loaded), seeks only when videoSeeked is true, then updates the bar and clock. Timer ticks pass
	 * false because playback is already at ms.
	 */
	private void go(int ms, boolean videoSeeked) {
		if (ms <= 0) {
			ms = 0;
		} else if (mVideo.getDuration() > 0 && ms >= mVideo.getDuration()) {
			ms = mVideo.getDuration();
		}
		if (videoSeeked) {
			mVideo.seekTo(ms);
		}
		// Example: 150000 ms of a 600000 ms video sets the bar to 25.
		mSeekBar.setProgress(ms * 100 / mVideo.getDuration());
		mtvCurrentTime.setText(String.format("%02d:%02d", ms / 60000 % 60, ms / 1000 % 60));
	}

	private void pausePlay() {
		if (mVideo != null && mVideo.isPlaying()) {
			mVideo.pause();
		}
		// The mask stays visible while playback is paused.
		findViewById(R.id.video_mask).setVisibility(View.VISIBLE);
	}

	private void startPlay() {
		if (!mVideo.isPlaying()) {
			mVideo.start();
		}
		findViewById(R.id.video_mask).setVisibility(View.GONE);
	}

	private void togglePlay() {
		if (mVideo.isPlaying()) {
			this.pausePlay();
		} else {
			this.startPlay();
		}
	}

	/**
	 * Returns whether the menu was showing, so Back can be consumed to close the menu instead of
	 * leaving the screen.
	 */
	private boolean hideMenu() {
		// Drops any pending auto-hide, so it cannot fire again after a manual hide.
		mHandler.removeCallbacks(hideMenuRunnable);
		if (mMenu.getVisibility() != View.GONE) {
			mMenu.clearAnimation();
			Animation outFromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.out_from_right);
			outFromRightAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Visibility changes only when the slide-out ends, so the animation stays
					// visible while it plays.
					mMenu.setVisibility(View.GONE);
				}
			});
			mMenu.startAnimation(outFromRightAnimation);
			return true;
		}
		return false;
	}

	private void toggleMenu() {
		if (mMenu.getVisibility() == View.GONE) {
			mMenu.setVisibility(View.VISIBLE);
			mMenu.clearAnimation();
			mMenu.startAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
			// Focus moves to the list so D-pad keys move through the stages.
			mlvStages.requestFocus();
			// HIDE_TIME is Integer.MAX_VALUE milliseconds, about 24.8 days.
			mHandler.postDelayed(hideMenuRunnable, HIDE_TIME);
		} else {
			this.hideMenu();
		}
	}

	private Runnable hideMenuRunnable = new Runnable() {
		@Override
		public void run() {
			VideoActivity.this.hideMenu();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		int[] error = mVideo.getError();
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			Stat.addEvent("action", "video.key.menu");
			this.toggleMenu();
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			// This is the same failure test as the completion listener uses. Enter on a video that
			// failed to load leaves the screen instead of toggling playback.
			if (error[1] < 0 || mVideo.getDuration() <= 0) {
				Toast.makeText(this, "请检查网络状态", Toast.LENGTH_LONG).show();
				this.onBackPressed();
				return true;
			}
			Stat.addEvent("action", "video.key.enter");
			this.togglePlay();
			break;
		case KeyEvent.KEYCODE_BACK:
			Stat.addEvent("action", "video.key.back");
			if (this.hideMenu()) {
				return true;
			}
			result = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT: {
			Stat.addEvent("action", "video.key.left");
			// Left and right step 5000 ms and seek only while paused. While playing, the key is
			// still consumed, because result stays true.
			int progress = mVideo.getCurrentPosition() - 5000;
			if (!mVideo.isPlaying()) {
				this.go(progress, true);
			}
			break;
		}
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			Stat.addEvent("action", "video.key.right");
			int progress = mVideo.getCurrentPosition() + 5000;
			if (!mVideo.isPlaying()) {
				this.go(progress, true);
			}
			break;
		}
		case KeyEvent.KEYCODE_DPAD_UP:
			Stat.addEvent("action", "video.key.up");
			if (!mVideo.isPlaying()) {
				// Up passes a negative change, which raises the volume. With a maximum of 15, one
				// press moves 15 / 6 = 2 steps. Up and down act only while paused.
				this.volumeDown(-VOLUME_MAX / 6);
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			Stat.addEvent("action", "video.key.down");
			if (!mVideo.isPlaying()) {
				this.volumeDown(VOLUME_MAX / 6);
			}
			break;
		default:
			Stat.addEvent("action", "video.key." + keyCode);
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * A positive change lowers the volume and a negative one raises it. The result is clamped to
	 * 0..VOLUME_MAX before setVolume applies it.
	 */
	private void volumeDown(int change) {
		int preVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volume = preVolume - change;
		if (volume < 0)
			volume = 0;
		if (volume > VOLUME_MAX)
			volume = VOLUME_MAX;
		this.setVolume(volume);
	}

	private void lightDown(int change) {
		int lightness = LightnessController.getLightness(this);
		// The change is subtracted from the current lightness read through LightnessController, so
		// a positive value darkens the screen.
		lightness -= change;
		LightnessController.setLightness(this, lightness);
	}

	private void setVolume(int value) {
		// Flags 0 changes the stream volume without extra flags. The bar then shows the volume as
		// a percent; for example, 7 of 15 shows 46.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
		mVolumeSeekBar.setProgress(value * 100 / VOLUME_MAX);
	}
}
