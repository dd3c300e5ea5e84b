/*
 * Checks the app's start-up and exit behaviour in Robolectric. Start-up builds the user agent and
 * logs its statistics setup, and it fetches the profile when a login cookie is kept. The update
 * check shows a dialog or a toast depending on the offer, the network and whether the user asked.
 * A second back press posts logs, clears session cache entries and cached files, and ends the
 * process. Effects that leave no other trace are read back through the shadow log.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brivilio.crmb.activity.MainActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.security.Permission;

import org.apache.wink.json4j.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class AppTest extends TestBase {

	/**
	 * True when any entry logged under the tag has exactly this message; matching is by equality,
	 * so a prefix or extra text does not count.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startReadsTheSettingsAndFetchesTheProfile() throws Exception {
		// The start-up is expected to have already logged these exact lines. The ids in them are
		// compared only as opaque text.
		assertTrue(logged("MiStatInterface", "initialize 2882303761517300001 5981730000001 tv"));
		assertTrue(logged("MobclickAgent", "debug mode false"));
		// The expected user agent is built from the same Build fields the device reports, so it
		// holds on any emulated release, brand and model.
		assertEquals("crmb/1.0 Webkit/1.0(Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + "/" + Build.MODEL + ")", App.UserAgent);
		assertEquals("xiaomi", App.Brand);
		assertNotNull(App.UUID);

		// With the login cookie kept, the start's background fetch brings that user's profile.
		LCookieManager.getInstance(App.AppContext);
		// The cookie is written straight into the preferences file named cookies once the cookie
		// manager exists. After the process is set up again, the profile is expected in the cache
		// under the profile URL, as JSON whose name field is that user's.
		App.AppContext.getSharedPreferences("cookies", 0).edit().putString("http://a.studyhub.example", "gs_pass=demo-pass-1").commit();
		freshProcess();
		assertEquals("学员一号", new JSONObject(App.Cache.get("http://api.studyhub.example/profile")).getString("name"));
	}

	@Test
	public void updateDialogOffersUpdateIgnoreAndCancel() {
		// The offer is queued before the main screen is set up, because the screen's own check
		// produces the dialog, which exists only after the main looper idles.
		UmengUpdateAgent.offer(new UpdateResponse("2.0", "新的课程"));
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		TextView message = (TextView) dialog.findViewById(android.R.id.message);
		assertEquals("最新版本：2.0\n\n更新内容：\n新的课程", message.getText().toString());
		// Left and top gravity comes from the builder setting the message view's gravity when the
		// dialog is shown.
		assertEquals(Gravity.LEFT | Gravity.TOP, message.getGravity());
		assertEquals("更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// Pressing the positive button is expected to start a download of the offered version,
		// which shows only as a log line.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(logged("UmengUpdateAgent", "download 2.0"));

		// A further automatic check shows a new dialog whose neutral button ignores this version.
		App.checkUpdate(main, false);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("忽略该版", again.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		// An ignored version is silent on automatic checks, not on one the user asks for.
		App.checkUpdate(main, false);
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
		App.checkUpdate(main, true);
		assertTrue(again != ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void askedForCheckToastsNoUpdateAndNoNetwork() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Setting up the main screen with nothing offered leaves no toast, unlike the asked-for
		// check just below.
		assertNull(lastToast());
		App.checkUpdate(main, true);
		assertEquals("已经是最新版本", lastToast());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network reported, the same asked-for check gives the connection hint
		// instead of the up-to-date message.
		shadowOf(cm).setActiveNetworkInfo(null);
		App.checkUpdate(main, true);
		assertEquals("请检查手机联网状态", lastToast());
	}

	/**
	 * The first back press only warns, and the second calls System.exit(0). The security manager
	 * turns that exit into an exception so the test survives and can check that logs were posted,
	 * session entries dropped while permanent ones stay, and the cached file and webview database
	 * deleted.
	 */
	@Test
	public void backTwiceSendsLogsClearsCachesAndEnds() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// One of each kind of state the exit is expected either to clear or to keep: a session
		// entry, a permanent entry, a file under the cache folder, a database file and a pending
		// log.
		App.Cache.put("session", "1", DataCache.CACHE_TYPE_SESSION);
		App.Cache.put("forever", "1");
		File cached = new File(App.AppContext.getCacheDir(), "a/picture");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		App.AppContext.openOrCreateDatabase("webview.db", 0, null).close();
		Stat.log("/crmb/exit");
		// Log posts the server has received so far; the exit must add at least one.
		int posts = server().logs.size();

		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", lastToast());
		assertTrue(App.Cache.has("session"));
		// checkPermission does nothing, so installing this manager and everything else the test
		// does is still allowed; only checkExit refuses, and it carries the status in its message.
		SecurityManager exitless = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitless);
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only when the second press does not call exit.
			throw new AssertionError("the process goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally, so later tests run without it even when an assertion here fails.
			System.setSecurityManager(null);
		}
		assertTrue(server().logs.size() > posts);
		assertFalse(App.Cache.has("session"));
		assertTrue(App.Cache.has("forever"));
		assertFalse(cached.exists());
		assertFalse(App.AppContext.getDatabasePath("webview.db").exists());
	}

	@Test
	public void cacheFilesAreNamedByTheirUrl() {
		// The file name is the URL form-encoded: colons and slashes become %3A and %2F and the
		// space becomes +, all under the package's cache folder on external storage.
		String path = ((App) RuntimeEnvironment.getApplication()).getCacheFileByUrl("http://img.studyhub.example/a b.png");
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.brivilio.crmb/cache/http%3A%2F%2Fimg.studyhub.example%2Fa+b.png", path);
		App.Cache.put("forever", "1");
		// With only the last flag true, even an entry put with no expiry is gone afterwards.
		App.clearCache(false, false, true);
		assertFalse(App.Cache.has("forever"));
	}
}
