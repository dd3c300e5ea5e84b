/*
 * Checks that the content service keeps each answer in the session cache, reads it back unless a
 * fresh fetch is asked for, keeps the service's key order, and returns null without caching when a
 * fetch fails. It also checks that the main screen keeps its loading dialog when the service
 * cannot be reached.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brivilio.crmb.activity.MainActivity;
import com.brivilio.utils.Helper;

import org.apache.wink.json4j.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The content service as the screens use it, through the stand-in. */
public class DataServiceTest extends TestBase {

	@Test
	public void answersAreKeptForTheSessionAndFetchedAnewOnRequest() throws Exception {
		App.UserSetting.set("grade", "30");
		JSONObject courses = App.Data.getCourses(false);
		String order = "";
		// Ids are gathered in the order of the answer's keys, which shows the parsed object keeps
		// the service's order.
		for (Object course : Helper.jsonObjectToArray(courses)) {
			order += ((JSONObject) course).getString("id") + " ";
		}
		assertEquals("c301 c302 c303 c304 c305 ", order);
		assertEquals(3, courses.getJSONObject("c304").getJSONObject("categories").getJSONObject("k3041").getInt("videos"));
		String url = "http://api.studyhub.example/courses?grade=30";
		// A different body put under the exact URL shows that a non-fresh call reads the cache
		// while a fresh one fetches again and overwrites the entry.
		App.Cache.put(url, "{\"kept\": {}}", DataCache.CACHE_TYPE_SESSION);
		assertTrue(App.Data.getCourses(false).containsKey("kept"));
		assertTrue(App.Data.getCourses(true).containsKey("c301"));
		assertFalse(App.Cache.get(url).contains("kept"));

		App.UserSetting.set("course", "c304");
		assertEquals("物理", App.Data.getCourse(false).getString("name"));
		App.UserSetting.set("category", "k3042");
		App.UserSetting.set("stage", "s30422");
		assertEquals("欧姆定律", App.Data.getStage(false).getString("name"));
	}

	@Test
	public void aMissingCategoryIsNullAndNotKept() {
		App.UserSetting.set("category", "none");
		assertNull(App.Data.getCategory(false));
		// The failed fetch leaves no cache entry, so a later non-fresh call tries the service
		// again.
		assertFalse(App.Cache.has("http://api.studyhub.example/category?id=none"));
	}

	@Test
	public void withTheServiceDownAGradeClickKeepsWaiting() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// With the proxy port set to 9, the test expects every request to fail. The old value is
		// restored in finally so other tests still reach the server.
		System.setProperty("http.proxyPort", "9");
		try {
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			// The grade button's fetch fails, so no screen is started and the loading dialog stays
			// showing.
			main.findViewById(R.id.btn_ps).performClick();
			Dialog loading = ShadowDialog.getLatestDialog();
			assertNull(nextStarted(main));
			assertTrue(loading.isShowing());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}
}
