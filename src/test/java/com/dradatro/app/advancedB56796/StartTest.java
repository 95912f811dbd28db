/*
 * Runs the app's entry path. The guide screen finishes on its own after a delay and asks for the
 * next screen, which the test starts itself and then inspects. The main screen is destroyed at the
 * end of each test because its modules are single instances.
 */
package com.dradatro.app.advancedB56796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: the guide, then the main screen with the server's apps. Also the README's start command. */
public class StartTest extends ServerTestBase {

	@Test
	public void guideOpensMainScreenWithServerApps() throws Exception {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// The guide stays at least a second, as the other test checks, so sleeping first cuts down
		// on polling.
		Thread.sleep(1200);
		waitFor(() -> help.isFinishing());
		ActivityController<SlidingActivity> controller = startNext(SlidingActivity.class);
		SlidingActivity main = controller.get();
		waitFor(() -> moduleShown(main));
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
		// The server's seven apps fill two pages.
		assertEquals(2, pager.getAdapter().getCount());
		List<String> shown = new ArrayList<String>();
		texts(main.getWindow().getDecorView(), shown);
		System.out.println("Screen of " + main.getClass().getSimpleName() + ": " + shown);
		assertTrue(shown.toString(), shown.contains("顶搜美食"));
		controller.destroy();
	}

	@Test
	public void verticalPackWayOpensTabBarScreen() throws Exception {
		// PackWay is static, so this choice stays set for later tests in the same process. With
		// Vertical, the guide opens SlidingActivity_2.
		DemoApplication.PackWay = "Vertical";
		long start = System.currentTimeMillis();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		waitFor(() -> help.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 1000);
		ActivityController<SlidingActivity_2> controller = startNext(SlidingActivity_2.class);
		waitFor(() -> moduleShown(controller.get()));
		controller.destroy();
	}
}
