/*
 * Robolectric tests of the video player, with the user settings choosing one stage and the
 * shadow's duration set to 60000 ms. The stage settings are in place before the activity is built.
 * openPlayer fires the prepared callback between create and start, then runs the rest of the
 * lifecycle; closePlayer takes the current activity down after each test. The tests check
 * playback, the progress and play count stored in history, the end-of-video mask, touch gestures,
 * seek and volume bars, remote keys, the stage menu and a failed load.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brivilio.crmb.activity.VideoActivity;
import com.brivilio.crmb.video.FullScreenVideoView;
import com.brivilio.crmb.video.LightnessController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

public class VideoActivityTest extends TestBase {

	/**
	 * Kept as a field so a test can rebuild the activity and closePlayer still destroys whichever
	 * one is current.
	 */
	private ActivityController<VideoActivity> controller;
	private VideoActivity player;
	private FullScreenVideoView video;
	private ShadowVideoView shadow;
	private AudioManager audio;

	@Before
	public void openPlayer() {
		// The activity reads grade, course, category and stage when it is created, so all four
		// must be set before buildActivity.
		App.UserSetting.set("grade", "10");
		App.UserSetting.set("course", "c101");
		App.UserSetting.set("category", "k1011");
		App.UserSetting.set("stage", "s10112");
		// With 60000 ms, the percentages and drags below map to fixed positions; for example, half
		// the bar is 30000.
		ShadowPlayer.duration = 60000;
		controller = Robolectric.buildActivity(VideoActivity.class).create();
		player = controller.get();
		video = (FullScreenVideoView) player.findViewById(R.id.video_view);
		shadow = shadowOf(video);
		// The video loads, and the spinner stops, before the screen is drawn.
		shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
		// The spinner is already gone after the prepared callback alone, before start, resume or
		// drawing.
		assertEquals(View.GONE, player.findViewById(R.id.video_loading).getVisibility());
		controller.start().postCreate(null).resume().visible();
		audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Closing ends the player's ticks, which would otherwise go on into the next test. */
	@After
	public void closePlayer() {
		controller.pause().stop().destroy();
	}

	/**
	 * The play count can arrive after the action that causes it. This polls the category up to 50
	 * times at 50 ms, about 2.5 s, and gives 0 if no count above zero shows up.
	 */
	private int plays(String stage) throws Exception {
		for (int i = 0; i < 50; i++) {
			int plays = App.Data.getCategory(true).getJSONObject("stages").getJSONObject("stages").getJSONObject(stage).getInt("plays");
			if (plays > 0) {
				return plays;
			}
			Thread.sleep(50);
		}
		return 0;
	}

	/**
	 * One down, one move and one up, all at time 0: the same start and end points make a tap, and
	 * different points make a drag.
	 */
	private void touch(float fromX, float fromY, float toX, float toY) {
		video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
		video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private boolean key(int code) {
		// Calls onKeyDown directly, skipping dispatch; the result says whether the activity
		// consumed the key.
		return player.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/** A press of Back as the remote gives it, down and up. */
	private void back() {
		// Back goes through dispatchKeyEvent as both a down and an up, so the activity's full key
		// handling sees it, unlike key().
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void playsTheStageKeepsItsPositionAndMarksTheEnd() throws Exception {
		assertEquals("春晓", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
		assertEquals("http://video.studyhub.example/v/s10112.mp4", shadow.getVideoPath());
		assertTrue(video.isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.video_mask).getVisibility());
		// Opening the stage counts one play.
		assertEquals(1, plays("s10112"));

		video.seekTo(3000);
		// Waits long enough for the player's tick to record the position. idle then runs what the
		// tick posted to the main thread, after which history holds 3000.
		Thread.sleep(1200);
		idle();
		assertEquals(3000, App.history.getStage("s10112").getInt("progress"));
		assertFalse(App.history.getStage("s10112").getBoolean("done"));

		// Completion marks the stage done, stops playback and shows the mask.
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(App.history.getStage("s10112").getBoolean("done"));
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, player.findViewById(R.id.video_mask).getVisibility());
	}

	@Test
	public void resumesItsStoredPositionAndTicksOnAfterAStop() throws Exception {
		// Opened again, before the video is loaded and its duration known (-1, as on a device).
		App.history.setPlay("k1011", "古诗词", "", "10", "c101", "s10112", 20000, 60000, false, System.currentTimeMillis());
		controller.pause().stop().destroy();
		ShadowPlayer.duration = -1;
		controller = Robolectric.buildActivity(VideoActivity.class).create();
		player = controller.get();
		video = (FullScreenVideoView) player.findViewById(R.id.video_view);
		assertEquals(20000, video.getCurrentPosition());
		// The restored 20000 ms is shown as minutes and seconds, 00:20, before the video has even
		// loaded.
		assertEquals("00:20", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
		ShadowPlayer.duration = 60000;
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		controller.start().postCreate(null).resume().visible();

		// Home and back again: the ticks go on into the history.
		controller.pause().stop().restart().start().resume();
		video.seekTo(30000);
		Thread.sleep(1200);
		idle();
		assertEquals(30000, App.history.getStage("s10112").getInt("progress"));
	}

	@Test
	public void barsTapsAndDragsControlPlayback() {
		SeekBar seek = (SeekBar) player.findViewById(R.id.video_seekbar);
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		// Progress 50 on the seek bar maps to half of 60000 ms, 30000.
		assertEquals(30000, video.getCurrentPosition());
		SeekBar volume = (SeekBar) player.findViewById(R.id.video_volume_seekbar);
		shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 40, true);
		// Volume 40 is 40 percent of the stream maximum with integer division; with a maximum of
		// 15 that gives 6.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The first tap pauses and a second tap at the same point plays again.
		touch(100, 100, 100, 100);
		assertFalse(video.isPlaying());
		touch(100, 100, 100, 100);
		assertTrue(video.isPlaying());

		float width = player.getResources().getDisplayMetrics().widthPixels;
		float height = player.getResources().getDisplayMetrics().heightPixels;
		// A drag across a quarter of the width seeks forward a quarter of 60000 ms: 30000 + 15000.
		touch(width / 4, height / 2, width / 2, height / 2);
		assertEquals(30000 + 15000, video.getCurrentPosition());
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A downward drag near the right edge lowers the volume, and an upward drag near the left
		// edge raises brightness from 200 to its 255 ceiling.
		touch(width - 10, 10, width - 10, height / 3);
		assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < before);
		LightnessController.setLightness(player, 200);
		touch(10, height / 3, 10, 10);
		assertEquals(255, LightnessController.getLightness(player));
	}

	@Test
	public void menuSwitchesStageAndBackHidesItFirst() throws Exception {
		View menu = player.findViewById(R.id.video_menu);
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		assertEquals(View.VISIBLE, menu.getVisibility());
		ListView stages = (ListView) player.findViewById(R.id.video_stages);
		// Three stages are listed; the item at position 2 switches to s10113, and that stage
		// position is stored in history.
		assertEquals(3, stages.getAdapter().getCount());
		stages.performItemClick(null, 2, 2);
		assertEquals("s10113", App.UserSetting.get("stage"));
		assertEquals(2, App.history.getStagePosition());
		assertEquals("登鹳雀楼", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
		assertEquals(1, plays("s10113"));

		// The first Back only hides the menu; even after a second of looper time the activity is
		// not finishing, and only the second Back finishes it.
		back();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(player.isFinishing());
		assertEquals(View.GONE, menu.getVisibility());
		back();
		assertTrue(player.isFinishing());
	}

	@Test
	public void arrowsActOnlyWhilePaused() {
		video.seekTo(20000);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		// While the video plays, Left is ignored. After Enter pauses it, Left seeks back 5000 to
		// 15000, and two Rights go forward to 25000.
		assertEquals(20000, video.getCurrentPosition());
		key(KeyEvent.KEYCODE_ENTER);
		assertFalse(video.isPlaying());
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(15000, video.getCurrentPosition());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(25000, video.getCurrentPosition());
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Up and Down move the volume by a sixth of the maximum: from 5, one Up gives 5 + step,
		// then two Downs give 5 - step.
		int step = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 6;
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(5 + step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(5 - step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void aFailedLoadWarnsAndGoesBack() {
		// What 1 and extra -1004 are MediaPlayer's unknown-error and I/O-error codes; completion
		// fires after them. idle runs the posted warning, then the player finishes without leaving
		// a history entry for the category.
		shadow.getOnErrorListener().onError(null, 1, -1004);
		shadow.getOnCompletionListener().onCompletion(null);
		idle();
		assertEquals("请检查网络状态", lastToast());
		assertTrue(player.isFinishing());
		assertFalse(App.history.getPlay().containsKey("k1011"));
	}
}
