/*
 * Tests LWebView's settings and login-cookie handling, its JavaScript bridge message for a
 * finished login, and DataRequest.download. Requests reach the local content server that TestBase
 * sets as HTTP proxy. When a page finishes, the web view copies its cookie into the kept "cookies"
 * preferences, and profile requests then send every kept cookie. A later LWebView hands the kept
 * cookies back to CookieManager. The download checks cover the order of listener calls, new
 * folders, and error or failed answers.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.CookieManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The login web view, its cookie, and file downloads. */
public class WebTest extends TestBase {

	@Test
	public void loginPageCookieIsKeptAndSentWithRequests() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LWebView web = new LWebView(activity);
		assertEquals(App.UserAgent, web.getSettings().getUserAgentString());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		CookieManager.getInstance().setCookie("http://a.studyhub.example/login", "gs_pass=demo-pass-1");
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://a.studyhub.example/login");
		// Once the login page finishes with its cookie, the profile request comes back as user u1.
		assertEquals("u1", App.Data.getMyProfile(true).optString("id"));
		// Every kept cookie goes with a request, not only the last one.
		App.AppContext.getSharedPreferences("cookies", 0).edit().putString("http://b.studyhub.example", "theme=dark").commit();
		assertEquals("u1", App.Data.getMyProfile(true).optString("id"));
		App.AppContext.getSharedPreferences("cookies", 0).edit().remove("http://b.studyhub.example").commit();

		// The next run hands the kept cookie to its web view.
		CookieManager.getInstance().removeAllCookie();
		// Clearing CookieManager and mCookiesSet lets the next constructor copy the kept cookies
		// back in.
		setStatic(LWebView.class, "mCookiesSet", false);
		new LWebView(activity);
		assertTrue(CookieManager.getInstance().getCookie("http://a.studyhub.example").contains("gs_pass=demo-pass-1"));

		// Pages elsewhere leave it; a studyhub page without it drops it.
		CookieManager.getInstance().removeAllCookie();
		CookieManager.getInstance().setCookie("http://other.example/", "x=1");
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://other.example/");
		// A page outside the login hosts leaves exactly the one kept cookie.
		assertEquals(1, LCookieManager.getInstance(activity).getCookies().size());
		CookieManager.getInstance().setCookie("http://a.studyhub.example/logout", "x=1");
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://a.studyhub.example/logout");
		// A login-host page without the pass cookie drops the kept one, so no profile loads.
		assertNull(App.Data.getMyProfile(true));
	}

	@Test
	public void loginFinishedWaitsAndReloadsTheProfile() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LWebView web = new LWebView(activity);
		Object bridge = shadowOf(web).getJavascriptInterface("local");
		App.AppContext.getSharedPreferences("cookies", 0).edit().putString("http://a.studyhub.example", "gs_pass=demo-pass-1").commit();
		// The bridge registered as "local" is called by reflection; its answer echoes the message
		// type and body as "type : body". The pass cookie is kept first so the reload is signed
		// in.
		String answer = (String) bridge.getClass().getMethod("handleJSMessage", String.class, String.class).invoke(bridge, "login_finish", "{\"ok\":1}");
		assertEquals("login_finish : {\"ok\":1}", answer);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertEquals("登录中", shadowOf(waiting).getTitle().toString());
		// Waits up to 60 × 50 ms, 3 s, idling each round so the main thread can dismiss the
		// dialog.
		for (int i = 0; i < 60 && waiting.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse(waiting.isShowing());
		// The reload leaves the profile answer in the cache.
		assertTrue(App.Cache.get("http://api.studyhub.example/profile").contains("u1"));
	}

	@Test
	public void downloadWritesTheBodyIntoNewFolders() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// Records each callback so the order of calls can be checked.
		LDownloadListener listener = new LDownloadListener() {
			protected void onPreExecute() {
				calls.add("pre");
			}

			protected void onExecute(int progress) {
				calls.add(String.valueOf(progress));
			}

			protected void onPostExecute(boolean result) {
				calls.add(String.valueOf(result));
			}
		};
		File local = new File(App.AppContext.getCacheDir(), "d/e/courses.json");
		new DataRequest(App.AppContext).download("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/courses?grade=10", local.getPath(), listener);
		assertEquals("pre", calls.get(0));
		// The last progress report is 100, then true.
		assertEquals("100", calls.get(calls.size() - 2));
		assertEquals("true", calls.get(calls.size() - 1));
		assertTrue(new String(Files.readAllBytes(local.toPath()), "UTF-8").startsWith("{\"c101\":"));

		// An error answer is no download, and the file stays as it was.
		calls.clear();
		new DataRequest(App.AppContext).download("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/none", local.getPath(), listener);
		// An error answer gives only pre and false with no progress, and the earlier file is left
		// unchanged.
		assertEquals("[pre, false]", calls.toString());
		assertTrue(new String(Files.readAllBytes(local.toPath()), "UTF-8").startsWith("{\"c101\":"));

		calls.clear();
		new DataRequest(App.AppContext).download("http://127.0.0.1:9/none", local.getPath(), listener);
		// With the port 9 URL the call also ends with pre and false, just as it does for an error
		// answer.
		assertEquals("[pre, false]", calls.toString());
	}
}
