package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Usage statistics: events to the analytics SDK, page logs to the log server. */
public class StatTest extends TestBase {

	private boolean posted(String uri) {
		synchronized (server().logs) {
			for (Map<String, String> post : server().logs) {
				if (post.get("data").contains(uri.replace("/", "\\/"))) {
					assertEquals("crmb-tv", post.get("track_id"));
					assertEquals(App.UUID, post.get("uuid"));
					assertEquals(App.UserAgent, post.get("user_agent"));
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void eventsGoToTheAnalyticsSdk() {
		Stat.addEvent("action", "courses", "10");
		Stat.addEvent("action", "history");
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("MobclickAgent");
		assertEquals("event action {data=courses 10, type=courses}", events.get(events.size() - 2).msg);
		assertEquals("event action {type=history}", events.get(events.size() - 1).msg);
	}

	@Test
	public void pageLogsArePostedByTensAndEveryTenSeconds() throws Exception {
		// Earlier screens' logs go first, so that a batch starts here.
		Stat.flush();
		for (int i = 0; i < 10; i++) {
			Stat.log("/crmb/batch" + i);
		}
		// The tenth log posts all at once.
		for (int i = 0; i < 10; i++) {
			assertTrue(posted("/crmb/batch" + i));
		}
		Stat.log("/crmb/single", "/crmb/main");
		boolean sent = false;
		for (int i = 0; i < 120 && !sent; i++) {
			Thread.sleep(100);
			sent = posted("/crmb/single");
		}
		assertTrue(sent);
	}
}
