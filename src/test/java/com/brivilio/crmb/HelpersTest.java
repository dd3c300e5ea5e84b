/*
 * Exercises the helpers the screens rest on: the data cache's expiry, session and clear rules and
 * its use from two threads, the play history and stored positions, the JSON array helpers, size
 * conversion and list sizing, toasts and dialogs, the background-then-UI thread, and the clock's
 * timer.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivilio.utils.Helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.OrderedJSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The helpers that the screens rest on. */
public class HelpersTest extends TestBase {

	@Test
	public void cacheEntriesExpireAndSessionOnesGoWithTheSession() {
		DataCache cache = App.Cache;
		long now = System.currentTimeMillis() / 1000;
		// Expiry is in seconds since the epoch. An entry expiring now already counts as gone, one
		// a minute ahead still reads, and a second put under the same key replaces the value.
		cache.put("past", "1", now);
		cache.put("future", "1", now + 60);
		cache.put("session", "1", DataCache.CACHE_TYPE_SESSION);
		cache.put("forever", "1");
		cache.put("forever", "2");
		assertFalse(cache.has("past"));
		assertNull(cache.get("past"));
		assertEquals("1", cache.get("future"));
		assertEquals("2", cache.get("forever"));
		// Clearing the session drops only session entries. Timed ones stay until removed, and
		// clear drops even entries with no expiry.
		cache.clearSessionCache();
		assertFalse(cache.has("session"));
		assertTrue(cache.has("future"));
		cache.remove("future");
		assertFalse(cache.has("future"));
		cache.clear();
		assertFalse(cache.has("forever"));
	}

	/** The start's profile fetch and a grade click may use the cache at the same time. */
	@Test
	public void cacheTakesCallsFromTwoThreadsAtOnce() throws Exception {
		// A one-element array lets the writer thread hand an exception back to the test thread.
		final Exception[] failure = new Exception[1];
		Thread other = new Thread() {
			public void run() {
				try {
					// The writer puts 300 values while this thread reads the same key. After join
					// the writer's last put, 299, must be visible, and the writer must not have
					// failed.
					for (int i = 0; i < 300; i++) {
						App.Cache.put("other", String.valueOf(i));
					}
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		};
		other.start();
		for (int i = 0; i < 300; i++) {
			App.Cache.get("other");
		}
		other.join();
		assertNull(failure[0]);
		assertEquals("299", App.Cache.get("other"));
	}

	@Test
	public void historyKeepsTheLatestPlayLastAndDoneStaysDone() throws Exception {
		App.UserSetting.set("category", "k1011");
		// Plays at times 1, 2 and 3. The third repeats category k1011, which moves it after k1012
		// to index 1. Its stage stays done although the newer play is not done, while its progress
		// takes the newer 7000.
		App.history.setPlay("k1011", "古诗词", "p", "10", "c101", "s10111", 0, 60000, true, 1);
		App.history.setPlay("k1012", "阅读理解", "p", "10", "c101", "s10121", 5, 60000, false, 2);
		App.history.setPlay("k1011", "古诗词", "p", "10", "c101", "s10111", 7000, 60000, false, 3);
		OrderedJSONObject play = App.history.getPlay();
		assertEquals("k1011", Helper.jsonObjectToArray(play).getJSONObject(1).getString("id"));
		assertTrue(App.history.getStage("s10111").getBoolean("done"));
		assertEquals(7000, App.history.getStage("s10111").getInt("progress"));
		// With k1011 as the chosen category, the stage recorded under k1012 reads as null.
		assertNull(App.history.getStage("s10121"));

		App.UserSetting.set("course", "c101");
		// Positions are stored per chosen course: under c102 the category position reads 0, and
		// back under c101 it is 3 again.
		App.history.setCategoryPosition(3);
		App.history.setStagePosition(2);
		App.UserSetting.set("course", "c102");
		assertEquals(0, App.history.getCategoryPosition());
		App.UserSetting.set("course", "c101");
		assertEquals(3, App.history.getCategoryPosition());
		assertEquals(2, App.history.getStagePosition());
	}

	@Test
	public void jsonArrayHelpers() throws Exception {
		JSONArray numbers = new JSONArray("[0, 1, 2, 3, 4]");
		// split cuts the array into runs of the given size, with the rest in the last run.
		// subJSONArray clips an end past the length, 9 here, to the array's end. truncateJSONArray
		// keeps the first n.
		assertEquals("[[0,1],[2,3],[4]]", Helper.split(numbers, 2).toString().replace(" ", ""));
		assertEquals("[4,3,2,1,0]", Helper.reverseJSONArray(numbers).toString());
		assertEquals("[3,4]", Helper.subJSONArray(numbers, 3, 9).toString());
		assertEquals("[0,1]", Helper.truncateJSONArray(numbers, 2).toString());
		// jsonObjectToArray lists the values in key order and gives null when a value is not an
		// object. stuff pads on the left to the given width, so 7 becomes 007.
		assertEquals("[{\"n\":2},{\"n\":1}]", Helper.jsonObjectToArray(new OrderedJSONObject("{\"b\": {\"n\": 2}, \"a\": {\"n\": 1}}")).toString());
		assertNull(Helper.jsonObjectToArray(new OrderedJSONObject("{\"a\": 1}")));
		assertEquals("007", Helper.stuff("7", '0', 3));
	}

	@Test
	public void sizesListHeightToastAndDialog() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		float density = activity.getResources().getDisplayMetrics().density;
		// dp2px rounds to the nearest pixel by adding 0.5 before truncating, and px2dp brings 13
		// back unchanged.
		assertEquals((int) (13 * density + 0.5f), Helper.dp2px(activity, 13));
		assertEquals(13, Helper.px2dp(activity, Helper.dp2px(activity, 13)));

		ListView list = new ListView(activity);
		list.setLayoutParams(new ListView.LayoutParams(100, 10));
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setDividerHeight(2);
		Helper.setListViewHeight(list);
		TextView row = (TextView) list.getAdapter().getView(0, null, list);
		row.measure(0, 0);
		// The list height is expected to be the rows' measured heights plus one divider between
		// each pair: three rows and two 2-pixel dividers make 3h + 4.
		assertEquals(3 * row.getMeasuredHeight() + 4, list.getLayoutParams().height);

		Helper.createToast(activity, "你好", 1).show();
		assertEquals("你好", text(ShadowToast.getLatestToast().getView()));

		// With only the positive label given, that button shows and the neutral one is hidden.
		AlertDialog dialog = Helper.showAlertDialog(activity, "t", "m", 3, "好", null, null, null, null);
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void threadWorksInTheBackgroundThenOnTheUiThread() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		final StringBuilder order = new StringBuilder();
		// Each hook records which looper it runs on. doInBackground runs on the started thread,
		// and doInUI runs on the main looper once the test idles it, giving background then ui.
		LThread thread = new LThread(activity) {
			protected void doInBackground() {
				order.append(Looper.myLooper() == Looper.getMainLooper() ? "ui " : "background ");
			}

			protected void doInUI() {
				order.append(Looper.myLooper() == Looper.getMainLooper() ? "ui" : "background");
			}
		};
		thread.start();
		thread.join();
		idle();
		assertEquals("background ui", order.toString());
	}

	@Test
	public void clockShowsTheTime() throws Exception {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		Activity activity = controller.get();
		// The clock's timer thread is found by comparing the thread set before and after creating
		// the clock, and by the Timer- prefix java.util.Timer gives its threads.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		Clock clock = new Clock(activity);
		Thread ticks = null;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				ticks = thread;
			}
		}
		activity.setContentView(clock);
		String now = new SimpleDateFormat("HH:mm").format(new Date());
		// Polls up to 40 times at 50 ms for the first tick. The shown time passes if it matches
		// the minute taken before or after the wait, since the minute may turn over in between.
		for (int i = 0; i < 40 && text(clock).isEmpty(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(text(clock).matches("\\d\\d:\\d\\d"));
		assertTrue(text(clock).equals(now) || text(clock).equals(new SimpleDateFormat("HH:mm").format(new Date())));

		// Its ticks end with the screen that shows it.
		controller.pause().stop().destroy();
		// Gives the timer thread up to two seconds to end after the activity is destroyed.
		ticks.join(2000);
		assertFalse(ticks.isAlive());
	}
}
