/*
 * Checks the main screen against the stub server in three tests. The first covers the module
 * fragments, their app pagers and a tap that opens an app's detail. The second opens the detail
 * screen both with the server running and with it stopped. The third checks which drags
 * MyScollView takes. Each network answer arrives from a real background thread, so the tests poll
 * with waitFor, which drains the main looper between checks.
 */
package com.dradatro.app.advancedB56796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.searchapp.ResoultDetailActivity;
import com.example.searchapp.bean.AppBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.widet.MianRecommd2Fragment;
import com.example.searchapp.widet.MianRecommdFragment;
import com.example.searchapp.widet.MyScollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The main screen's modules and pagers, the app detail, and the vertical-only scroll view. */
public class MainScreenTest extends ServerTestBase {

	/**
	 * Counts the grid cells on each pager page and sorts the counts, so the check does not depend
	 * on the order in which the pager created its page children. For example, pages of 4 and 3
	 * apps give [3, 4].
	 */
	private static List<Integer> pageSizes(ViewPager pager) {
		List<Integer> sizes = new ArrayList<Integer>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			sizes.add(((GridView) pager.getChildAt(i).findViewById(R.id.main_item_grid_recommend)).getAdapter().getCount());
		}
		Collections.sort(sizes);
		return sizes;
	}

	@Test
	public void modulesPagersAndAppTap() throws Exception {
		ActivityController<SlidingActivity> controller = Robolectric.buildActivity(SlidingActivity.class).setup();
		SlidingActivity main = controller.get();
		waitFor(() -> moduleShown(main));
		assertEquals(3, Const.list_apptitle.size());
		assertEquals(7, Const.list_appcontent_1.size());
		assertEquals(3, Const.list_appcontent_2.size());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MianRecommdFragment);
		// Keeps the single instances so the end of the test can prove that new ones are made after
		// destroy.
		MianRecommdFragment recommend = MianRecommdFragment.getInstance();
		MianRecommd2Fragment recommend2 = MianRecommd2Fragment.getInstance();
		// The seven first-module apps come out as two pages, one of 3 cells and one of 4.
		assertEquals(List.of(3, 4), pageSizes((ViewPager) main.findViewById(R.id.main_viewpager)));

		ViewGroup menu = (ViewGroup) main.findViewById(R.id.menu);
		// The second menu entry switches the content to the second module. The swap may need the
		// looper to run, hence the wait.
		assertEquals("精选", ((TextView) menu.getChildAt(1)).getText().toString());
		menu.getChildAt(1).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MianRecommd2Fragment);
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
		// Its three apps fit on one page.
		assertEquals(List.of(3), pageSizes(pager));
		GridView grid = (GridView) pager.getChildAt(0).findViewById(R.id.main_item_grid_recommend);
		// Tapping cell 0 only records an Intent for ResoultDetailActivity. The test reads the
		// AppBean that the Intent carries under "name" instead of launching the screen.
		grid.performItemClick(null, 0, 0);
		Intent intent = startNextIntent();
		assertEquals(ResoultDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("江城KTV", ((AppBean) intent.getSerializableExtra("name")).getName());

		// The third entry shows AboutUsFragment; img_left then hides the menu on one click and
		// shows it again on the next.
		menu.getChildAt(2).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutUsFragment);
		View left = main.findViewById(R.id.img_left);
		left.performClick();
		assertEquals(View.GONE, menu.getVisibility());
		left.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		controller.destroy();
		// the next main screen gets new modules, not the ones holding this destroyed one
		assertNotSame(recommend, MianRecommdFragment.getInstance());
		assertNotSame(recommend2, MianRecommd2Fragment.getInstance());
	}

	/**
	 * Takes the next Intent the application asked to start off Robolectric's queue, so every call
	 * returns a different one.
	 */
	private static Intent startNextIntent() {
		return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void appDetailFromServerAndWithoutIt() throws Exception {
		AppBean app = new AppBean();
		app.setName("光谷影城");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResoultDetailActivity.class).putExtra("name", app);
		ResoultDetailActivity detail = Robolectric.buildActivity(ResoultDetailActivity.class, intent).setup().get();
		TextView name = (TextView) detail.findViewById(R.id.resoult_detail_name);
		assertEquals("光谷影城", name.getText().toString());
		TextView company = (TextView) detail.findViewById(R.id.resoult_detail_company);
		// The name comes from the Intent at once, but the company fields need the server's answer,
		// so the test waits for them.
		waitFor(() -> company.getText().length() > 0);
		assertEquals("光谷影业有限公司", company.getText().toString());
		assertEquals("光谷IMAX影城", ((TextView) detail.findViewById(R.id.resoult_detail_description)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.resoult_detail_phone)).getText().length() > 0);

		// With the server stopped, a second detail screen's request fails and shows the failure
		// toast. The finally block restarts the server on the same port so the class's later tests
		// still reach it.
		server.stop(0);
		try {
			Robolectric.buildActivity(ResoultDetailActivity.class, intent).setup();
			waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			server = ApiServer.start(8086);
		}
	}

	/**
	 * Sends a DOWN at (100,100), then a MOVE 10 ms later, and returns whether the view takes over
	 * the gesture at the MOVE. For example, (105,300) is 5 across and 200 down.
	 */
	private static boolean intercepts(MyScollView view, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		return view.onInterceptTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
	}

	@Test
	public void scrollViewTakesOnlyVerticalDrags() {
		// A 2000-pixel child in a 400-pixel view leaves room to scroll, so a vertical drag has
		// somewhere to go.
		MyScollView view = new MyScollView(RuntimeEnvironment.getApplication(), null);
		View child = new View(RuntimeEnvironment.getApplication());
		child.setMinimumHeight(2000);
		view.addView(child);
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 400);
		// A move of 5 right and 200 down is taken. A move of 200 right and 3 down is left to the
		// children.
		assertTrue(intercepts(view, 105, 300));
		assertFalse(intercepts(view, 300, 103));
	}
}
