/*
 * Robolectric tests that drive the main screen through its views. They check the version label,
 * the four button labels, and the splash. The splash hides after two seconds and stays hidden for
 * a second launch in the same test. A grade click stores the grade and loads courses before
 * opening the course list. The tests also cover the history button, the warning shown when there
 * is no network, and the growth animation a focused button gets. Each test starts from the fresh
 * App state that TestBase rebuilds.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brivilio.crmb.activity.CoursesActivity;
import com.brivilio.crmb.activity.HistoryActivity;
import com.brivilio.crmb.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends TestBase {

	@Test
	public void showsLabelButtonsAndSplashOnce() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals("学习中心 1.0", ((TextView) main.findViewById(R.id.main_version)).getText().toString());
		// text() joins the text of every TextView under a view, so each button counts even if its
		// label sits in nested views. The expected string is the history, primary, middle and high
		// labels in that order.
		assertEquals("历史记录小学初中高中", text(main.findViewById(R.id.btn_history)) + text(main.findViewById(R.id.btn_ps))
				+ text(main.findViewById(R.id.btn_ms)) + text(main.findViewById(R.id.btn_hs)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());
		// Moves the main looper's clock two seconds ahead and runs the posts that fall due, which
		// is what hides the splash; without it the splash stays visible.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, main.findViewById(R.id.splash).getVisibility());
		// The splash shows once a process.
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		// Both activities live in one test, so the statics the first launch set are still there;
		// TestBase clears mSplashHandler only before each test.
		assertEquals(View.GONE, again.findViewById(R.id.splash).getVisibility());
	}

	@Test
	public void gradeClickLoadsCoursesAndOpensThem() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btn_ms).performClick();
		// Courses may load off the main thread, so nextStarted polls for the started intent for up
		// to about 5 s instead of checking once.
		Intent next = nextStarted(main);
		assertEquals(CoursesActivity.class.getName(), next.getComponent().getClassName());
		// The middle-grade button stores grade "20", and the course map loaded for it must hold
		// c201.
		assertEquals("20", App.UserSetting.get("grade"));
		assertTrue(App.Data.getCourses(false).containsKey("c201"));
	}

	@Test
	public void historyButtonOpensHistory() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btn_history).performClick();
		assertEquals(HistoryActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void withoutNetworkAGradeClickOnlyWarns() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connectivity shadow is changed after setup, so only the click sees no active
		// network.
		shadowOf(cm).setActiveNetworkInfo(null);
		main.findViewById(R.id.btn_ps).performClick();
		assertEquals("请检查联网状态", lastToast());
		// nextStarted gives null only after 100 polls of 50 ms, so this proves nothing was started
		// within about 5 s.
		assertNull(nextStarted(main));
	}

	@Test
	public void focusGrowsAButton() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View button = main.findViewById(R.id.btn_hs);
		// Calls the focus listener directly rather than moving focus. The animation must have
		// fillAfter set, so the grown size stays once it ends.
		button.getOnFocusChangeListener().onFocusChange(button, true);
		assertTrue(button.getAnimation() != null && button.getAnimation().getFillAfter());
	}
}
