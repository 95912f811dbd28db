/*
 * Exercises three screens against the stub server: About Us inside the main screen, the group-buy
 * detail, and the product detail with its count, cart, favourite, pay and call actions, plus the
 * swipe-back gesture. Goods are fetched the way the app fetches them, through Network.httppost and
 * a parser, and then handed to the detail activity in an Intent. Small helpers read a TextView,
 * click and drain the looper, read the latest toast, or take the next started Intent.
 */
package com.dradatro.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.app.advancedB56796.AboutUsFragment;
import com.dradatro.app.advancedB56796.GroupBuyingMoreDetailActivity;
import com.dradatro.app.advancedB56796.GroupbuyingDetailAvtivity;
import com.dradatro.app.advancedB56796.R;
import com.dradatro.app.advancedB56796.ServerTestBase;
import com.dradatro.app.advancedB56796.SlidingActivity;
import com.dradatro.app.advancedB56796.bean.BaseEntity;
import com.dradatro.app.advancedB56796.net.NetTool;
import com.dradatro.app.advancedB56796.parser.About_usParser;
import com.dradatro.app.advancedB56796.tool.Info;
import com.dradatro.app.advancedB56796.view.MyProgressDialog;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.GroupBuyingDetialParse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** About Us, the group-buy detail and the product detail against the stub server. */
public class ShopTest extends ServerTestBase {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Draining the looper after the click lets posted work, such as toasts, dialogs and text
	 * updates, finish before the next assertion.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Each call removes the Intent it returns, so two started screens need two calls.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The count field's dialog: the number entered becomes the count. */
	private static void enterCount(Activity activity, int id, String count) {
		// The latest AlertDialog's custom view must be the EditText itself, not a layout around
		// it, or the cast fails.
		click(activity, id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(count);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, text(activity, id));
	}

	@Test
	public void aboutUsProfile() throws Exception {
		ActivityController<SlidingActivity> controller = Robolectric.buildActivity(SlidingActivity.class).setup();
		SlidingActivity main = controller.get();
		waitFor(() -> moduleShown(main));
		((ViewGroup) main.findViewById(R.id.menu)).getChildAt(2).performClick();
		// The third menu entry opens About Us. Its fields fill only when the server answers, hence
		// the wait on the name.
		waitFor(() -> main.findViewById(R.id.name) != null && text(main, R.id.name).length() > 0);
		assertEquals("武汉德拉达托科技有限公司", text(main, R.id.name));
		// Only the shape of the location line is checked: some text, a hyphen, then more text.
		assertTrue(text(main, R.id.suozaidi).matches(".+-.+"));
		assertEquals("13800000001", text(main, R.id.company_mobile));
		assertEquals("027-87000000", text(main, R.id.pro_guding_tel));
		assertEquals("123456789", text(main, R.id.company_qq));
		assertEquals(Color.rgb(51, 153, 255), ((ColorDrawable) main.findViewById(R.id.liner).getBackground()).getColor());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_company_qq).getVisibility());

		AboutUsFragment about = (AboutUsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// Reloads the same fragment through its own result callback with a second company id. That
		// company has no QQ or web address, and the test checks that both of those rows are then
		// hidden.
		NetTool.netWork(about.aboutUsNetTaskResultInterface, new About_usParser("A0000000200"),
				new MyProgressDialog(main, "正在加载..."), main);
		waitFor(() -> "无QQ网站测试公司".equals(text(main, R.id.name)));
		assertEquals(View.GONE, main.findViewById(R.id.ll_company_qq).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.liner_com_internet).getVisibility());
		controller.destroy();
	}

	@Test
	public void groupBuyDetail() throws Exception {
		// The group-buy screen takes its goods id from the static Info.goodsid, so the id must be
		// set before setup.
		Info.goodsid = "1001";
		GroupbuyingDetailAvtivity buy = Robolectric.buildActivity(GroupbuyingDetailAvtivity.class).setup().get();
		waitFor(() -> text(buy, R.id.shop_product_detail_tv_titile).length() > 0);
		assertEquals("今日团购: 双人火锅套餐", text(buy, R.id.shop_product_detail_tv_titile));
		assertEquals("￥88.00", text(buy, R.id.group_buying_detail_tv_price));
		TextView market = (TextView) buy.findViewById(R.id.group_buying_detail_tv_marker_price);
		assertEquals("￥128.00", market.getText().toString());
		assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("36", text(buy, R.id.group_buying_detail_tv_people_number));
		// The figure equals 88 / 128 × 10 = 6.875, rounded to two places.
		assertEquals("6.88", text(buy, R.id.group_buying_detail_tv_discount));
		assertEquals("1/2", text(buy, R.id.group_buying_detail_tv_pager));
		// The countdown has the shape days, hours, minutes, seconds; the second wait proves it
		// keeps ticking.
		waitFor(() -> text(buy, R.id.group_buying_detail_tv_time).matches("\\d+天\\d+时\\d+分\\d+秒"));
		String time = text(buy, R.id.group_buying_detail_tv_time);
		waitFor(() -> !time.equals(text(buy, R.id.group_buying_detail_tv_time)));

		int num = R.id.shop_product_detail_tv_num;
		assertEquals("1", text(buy, num));
		// Minus at 1 leaves 1, so the count never drops below one.
		click(buy, R.id.shop_product_detail_img_minus);
		assertEquals("1", text(buy, num));
		click(buy, R.id.shop_product_detail_img_add);
		assertEquals("2", text(buy, num));
		click(buy, R.id.shop_product_detail_btn_pay);
		Intent pay = next();
		assertEquals(AccountCenterActivity.class.getName(), pay.getComponent().getClassName());
		// The total goes out as a string: 2 × 88.00 gives 176.0, printed the way a Java double
		// prints.
		assertEquals("176.0", pay.getStringExtra("sum"));
		// Eleven is more than this item's stock, so pay refuses with a toast instead of starting a
		// screen.
		enterCount(buy, num, "11");
		click(buy, R.id.shop_product_detail_btn_pay);
		assertEquals("亲,库存中没有这么多", toast());
		((TextView) buy.findViewById(num)).setText("x");
		// With "x" in the count field, add shows the at-least-one toast instead of throwing on the
		// parse.
		click(buy, R.id.shop_product_detail_img_add);
		assertEquals("亲！请至少选择一件!", toast());

		// Join opens the more-detail screen with HTML in the "web" extra; only the leading '<' is
		// checked.
		click(buy, R.id.group_buying_detail_btn_join_in);
		Intent join = next();
		assertEquals(GroupBuyingMoreDetailActivity.class.getName(), join.getComponent().getClassName());
		assertTrue(join.getStringExtra("web").startsWith("<"));

		// The favourite is saved once. A second press, and even a new screen for the same goods,
		// reports it as already saved, so the mark outlives the activity.
		click(buy, R.id.shop_product_detail_btn_shoucang);
		assertEquals("亲!已加入收藏！", toast());
		click(buy, R.id.shop_product_detail_btn_shoucang);
		assertEquals("您已收藏过该商品！", toast());
		buy.finish();
		GroupbuyingDetailAvtivity again = Robolectric.buildActivity(GroupbuyingDetailAvtivity.class).setup().get();
		waitFor(() -> text(again, R.id.shop_product_detail_tv_titile).length() > 0);
		click(again, R.id.shop_product_detail_btn_shoucang);
		assertEquals("您已收藏过该商品！", toast());

		// With no server, the request fails: the failure toast appears, and the loading dialog
		// must not be left showing.
		server.stop(0);
		try {
			Robolectric.buildActivity(GroupbuyingDetailAvtivity.class).setup();
			waitFor(() -> "网络连接失败".equals(toast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			server = ApiServer.start(8086);
		}
	}

	/**
	 * Fetches goods by id as the app does and returns the single callback result. waitFor fails
	 * after ten seconds if no answer comes.
	 */
	private static GoodsInfoBean goods(Activity activity, String id) throws Exception {
		final List<BaseEntity> answers = new ArrayList<BaseEntity>();
		Network.httppost(activity, new GroupBuyingDetialParse(id), new HttpResponse() {
			@Override
			public void comeback(BaseEntity result) {
				answers.add(result);
			}
		});
		waitFor(() -> answers.size() == 1);
		return (GoodsInfoBean) answers.get(0);
	}

	/**
	 * Passes the bean as the "bean" extra, the way the app opens this screen.
	 */
	private static ShopProductDetailActivity product(GoodsInfoBean bean) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopProductDetailActivity.class).putExtra("bean", bean);
		return Robolectric.buildActivity(ShopProductDetailActivity.class, intent).setup().get();
	}

	@Test
	public void productDetail() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShopProductDetailActivity shop = product(goods(host, "1002"));
		assertEquals("湖北特产礼盒", text(shop, R.id.shop_product_detail_tv_name));
		assertEquals("￥59.90", text(shop, R.id.shop_product_detail_tv_price));
		// A stock of 5; further down, a count of 6 is refused.
		assertEquals("5件", text(shop, R.id.shop_product_detail_tv_num));
		assertEquals("1/3", text(shop, R.id.shop_product_detail_tv_pager));
		View pay = shop.findViewById(R.id.shop_product_detail_btn_pay);
		// Asks the screen to bring the pay button into view, then checks that it shows at its full
		// height and is not cut off.
		pay.requestRectangleOnScreen(new Rect(0, 0, pay.getWidth(), pay.getHeight()), true);
		Rect onScreen = new Rect();
		assertTrue(pay.getGlobalVisibleRect(onScreen) && onScreen.height() > 0 && onScreen.height() == pay.getHeight());

		// The load row toggles between the expanded web content and the short text, and its label
		// flips each time.
		click(shop, R.id.shop_product_detail_liner_load);
		assertEquals("收起", text(shop, R.id.shop_product_detail_tv_content_text));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.shopping_product_detail_web_content).getVisibility());
		click(shop, R.id.shop_product_detail_liner_load);
		assertEquals("显示", text(shop, R.id.shop_product_detail_tv_content_text));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_product_detail_tv_content).getVisibility());

		int num = R.id.shop_product_detail_et_num;
		// Starting from 1, two adds and one minus give 2.
		click(shop, R.id.shop_product_detail_img_add);
		click(shop, R.id.shop_product_detail_img_add);
		click(shop, R.id.shop_product_detail_img_minus);
		assertEquals("2", text(shop, num));
		// The same goods go into the cart only once; a repeat add shows the already-exists toast.
		click(shop, R.id.shop_product_detail_btn_addcar);
		assertEquals("成功加入购物车", toast());
		click(shop, R.id.shop_product_detail_btn_addcar);
		assertEquals("购物车已存在", toast());
		// Six exceeds the stock of 5, so both add-to-cart and pay refuse.
		enterCount(shop, num, "6");
		click(shop, R.id.shop_product_detail_btn_addcar);
		assertEquals("亲,库存中没有这么多", toast());
		click(shop, R.id.shop_product_detail_btn_pay);
		assertEquals("亲,库存中没有这么多", toast());

		// Goods 1002 has no phone, so call only toasts. Goods 1001 further down has one and opens
		// the dialer with it.
		click(shop, R.id.shop_product_detail_btn_call);
		assertEquals("亲！暂无电话哦！", toast());
		click(shop, R.id.shop_product_detail_btn_shoucang);
		assertEquals("亲!已加入收藏！", toast());
		click(shop, R.id.shop_product_detail_btn_shoucang);
		assertEquals("您已收藏过该商品！", toast());

		enterCount(shop, num, "2");
		click(shop, R.id.shop_product_detail_btn_pay);
		Activity account = Robolectric.buildActivity(AccountCenterActivity.class, next()).setup().get();
		List<String> shown = new ArrayList<String>();
		texts(account.getWindow().getDecorView(), shown);
		// With 2 items, the account screen lists the line "name  x2  price" and a total of 2 ×
		// 59.90 = 119.8.
		assertTrue(shown.toString(), shown.contains("湖北特产礼盒  x2  ￥59.90"));
		assertTrue(shown.toString(), shown.contains("合计: ￥119.8"));

		ShopProductDetailActivity withPhone = product(goods(host, "1001"));
		click(withPhone, R.id.shop_product_detail_btn_call);
		// ACTION_DIAL only fills in the dialer and places no call.
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000000", dial.getDataString());
	}

	/**
	 * Presses 2 px from the left edge, drags to toX at the same height and releases. It then
	 * reports whether the screen began finishing.
	 */
	private static boolean swipe(SectActivity activity, float toX) {
		View layout = activity.getSwipeBackLayout();
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 300, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 300, 0));
		return activity.isFinishing();
	}

	@Test
	public void swipeFromLeftEdgeFinishes() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShopProductDetailActivity shop = product(goods(host, "1002"));
		int width = shop.getSwipeBackLayout().getWidth();
		assertTrue(width > 0);
		// A quarter-width drag snaps back and a half-width drag finishes the screen, so the
		// threshold lies between the two.
		assertFalse(swipe(shop, width / 4));
		assertTrue(swipe(shop, width / 2));
	}
}
