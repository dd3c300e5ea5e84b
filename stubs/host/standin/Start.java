/*
 * Stand-in for the TV that hosts the app. Robolectric plays the device: it creates App and the
 * launcher activity that the manifest names, with the content stand-in (ContentServer) started
 * first as the app's HTTP proxy, and this prints what the main screen shows.
 * Run: mvn -B -q test -Dtest=Start
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivilio.crmb.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Start {
	private static ContentServer server;

	/** Starts the content stand-in once, before the app is created, and makes it the proxy. */
	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = new ContentServer("stubs/server/content.json");
			int port = server.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}

	/** The SDK stand-ins' log, App.onCreate's included, goes to the output. */
	@BeforeClass
	public static void showLog() {
		ShadowLog.stream = System.out;
	}

	public static ContentServer server() {
		return server;
	}

	@Test
	public void start() throws Exception {
		System.out.println("user agent: " + App.UserAgent);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity main = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		System.out.println("== " + launcher.getComponent().getShortClassName() + " shows:");
		print(main.getWindow().getDecorView());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		System.out.println("== after the splash:");
		print(main.getWindow().getDecorView());
	}

	/** Each visible text, with its view's id name. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
			System.out.println(id + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
