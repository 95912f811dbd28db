package com.dradatro.app.advancedB56796;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/** The stub API server on main_url's port around each test class, and waiting for the app's answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	/**
	 * Shared by every test in a class. A test that stops it must start it again on the same port.
	 */
	protected static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The port must match the one in the app's server address.
		server = ApiServer.start(8086);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** Once the main screen shows its first module; destroy it after, as its modules are single instances. */
	public static boolean moduleShown(ParentActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null;
	}

	/** Runs the main looper until the condition holds (background threads are real). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Ten-second limit. The looper is idled before each check so that main-thread callbacks
		// posted by background tasks get run.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep lets the real network threads make progress.
			Thread.sleep(20);
		}
	}

	/** Starts the activity that the app asked Android to start, as Android would. */
	public static <T extends Activity> ActivityController<T> startNext(Class<T> expected) {
		// This takes the intent off the queue, so each started activity can be taken only once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("next activity " + intent, intent != null
				&& expected.getName().equals(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** The texts of the shown TextViews under the view, in screen order. */
	public static void texts(View view, List<String> out) {
		// A hidden view is skipped with all of its children, and empty texts are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
