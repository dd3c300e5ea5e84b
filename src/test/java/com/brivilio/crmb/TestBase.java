package com.brivilio.crmb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivilio.crmb.activity.MainActivity;
import com.brivilio.crmb.video.FullScreenVideoView;
import com.brivilio.utils.History;
import com.brivilio.utils.SystemSettings;
import com.brivilio.utils.UserSettings;
import com.umeng.update.UmengUpdateAgent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import standin.ContentServer;
import standin.Start;

/**
 * Runs each test on a new App, as a fresh start of the process would give it, with the content
 * stand-in as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestBase.ShadowPlayer.class)
public abstract class TestBase {

	/** The host's video view: like a device's, no duration (-1) until a video is loaded. */
	@Implements(FullScreenVideoView.class)
	public static class ShadowPlayer extends ShadowVideoView {
		public static int duration = -1;

		@Implementation
		protected int getDuration() {
			return duration;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		Start.startServer();
	}

	protected static ContentServer server() {
		return Start.server();
	}

	/** Robolectric keeps the statics of one test for the next: they start anew here. */
	@Before
	public void freshProcess() throws Exception {
		awaitStart();
		for (Class<?> c : new Class<?>[] {DataCache.class, History.class, DataService.class, LCookieManager.class, UserSettings.class, SystemSettings.class}) {
			setStatic(c, "mInstance", null);
		}
		setStatic(MainActivity.class, "mSplashHandler", null);
		setStatic(MainActivity.class, "mUpdateChecked", false);
		setStatic(LWebView.class, "mCookiesSet", false);
		UmengUpdateAgent.offer(null);
		ShadowPlayer.duration = -1;
		// A TV has no touch mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		RuntimeEnvironment.getApplication().onCreate();
		awaitStart();
	}

	/** Waits for the profile fetch that App.onCreate starts in the background. */
	private static void awaitStart() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals(App.class.getName() + "$1")) {
				thread.join();
			}
		}
	}

	protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field field = c.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity that a started from any thread, waiting up to 5 s for it. */
	protected static Intent nextStarted(Activity a) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			idle();
			Intent intent = shadowOf(a).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** All the text that a view shows, the app's own toasts included. */
	protected static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	protected static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ShadowToast.getTextOfLatestToast() + (toast.getView() == null ? "" : text(toast.getView()));
	}
}
