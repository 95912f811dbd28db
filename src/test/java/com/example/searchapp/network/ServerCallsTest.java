/*
 * Calls each server endpoint the way the app does and checks the parsed beans. post() fires
 * Network.httppost with a parser and waits, draining the main looper, until the one callback
 * arrives; it returns that result, which is null for a failed call. setUp blanks the static
 * location so searches are not filtered unless a test sets one. The last tests check the checksum
 * that both Key classes compute and the update dialog flow.
 */
package com.example.searchapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dradatro.app.advancedB56796.ServerTestBase;
import com.example.searchapp.bean.AdBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.MainAppBean;
import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.bean.ResultDetailBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.intefaceback.HttpResponse;
import com.example.searchapp.tool.Key;
import com.example.searchapp.tool.UtilsTool;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each DingSo call as the app makes it: Network.httppost -> MyTask -> stub server -> parser -> callback. */
public class ServerCallsTest extends ServerTestBase {

	private Activity activity;

	@Before
	public void setUp() {
		// A fresh activity for each test, since Network.httppost takes one.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Const.lat and Const.lng are static and outlive a test, so they are reset here;
		// searchByKeywordAndRadius sets them again.
		Const.lat = "";
		Const.lng = "";
	}

	private BaseEntity post(AbstractBaseParser parser) throws Exception {
		final List<BaseEntity> answers = new ArrayList<BaseEntity>();
		Network.httppost(activity, parser, new HttpResponse() {
			@Override
			public void comeback(BaseEntity result) {
				answers.add(result);
			}
		});
		// One answer per request is expected. A second answer would go unnoticed, and none at all
		// fails after ten seconds.
		waitFor(() -> answers.size() == 1);
		return answers.get(0);
	}

	private static List<String> titles(List<MainAppContentBean> apps) {
		List<String> out = new ArrayList<String>();
		for (MainAppContentBean app : apps) {
			out.add(app.getTitle());
		}
		return out;
	}

	private static List<String> names(ProductInfo info) {
		List<String> out = new ArrayList<String>();
		for (ResoultMapBean r : info.getList()) {
			out.add(r.getName());
		}
		return out;
	}

	@Test
	public void classesAndAppLists() throws Exception {
		MainAppBean all = (MainAppBean) post(new MainclassParser());
		assertEquals(3, all.getClassList().size());
		assertEquals("休闲娱乐", all.getClassList().get(2).getName());
		assertEquals(7, all.getAppList().size());
		assertEquals("顶搜美食", all.getAppList().get(0).getTitle());
		// Mainclass2Parser returns the second module's three apps in the server's order.
		MainAppBean class19 = (MainAppBean) post(new Mainclass2Parser());
		assertEquals(Arrays.asList("江城KTV", "光谷影城", "东湖茶社"), titles(class19.getAppList()));
	}

	@Test
	public void bannerImages() throws Exception {
		AdBean ad = (AdBean) post(new MainAdParser());
		assertEquals(1, ad.getImgList().size());
		assertEquals("http://localhost:8086/img/banner1.png", ad.getImgList().get(0).getIcon());
	}

	@Test
	public void searchByKeywordAndRadius() throws Exception {
		ProductInfo info = (ProductInfo) post(new ProductIntroParser("顶搜", "10000"));
		assertEquals(Arrays.asList("顶搜美食", "顶搜酒店", "顶搜书店"), names(info));
		assertEquals("顶搜美食", info.getApp().getName());
		// With a location set, the 10000 radius drops one of the three hits, leaving two.
		Const.lat = "30.59";
		Const.lng = "114.30";
		info = (ProductInfo) post(new ProductIntroParser("顶搜", "10000"));
		assertEquals(Arrays.asList("顶搜美食", "顶搜酒店"), names(info));
		info = (ProductInfo) post(new ProductIntroParser("没有这个", "10000"));
		assertTrue(info.getList().isEmpty());
		assertNull(info.getApp());
		// A double quote in the keyword still gets an answer, an empty list, not a failed call.
		info = (ProductInfo) post(new ProductIntroParser("顶\"搜", "10000"));
		assertTrue(info.getList().isEmpty());
	}

	@Test
	public void appDetailWithCompany() throws Exception {
		ResultDetailBean detail = (ResultDetailBean) post(new ProductDetailParser("光谷影城"));
		assertEquals("光谷IMAX影城", detail.getAppInfo().getDescription());
		assertEquals("光谷影业有限公司", detail.getCompany().getName());
		detail = (ResultDetailBean) post(new ProductDetailParser("没有这个"));
		assertNull(detail.getAppInfo());
		assertNull(detail.getCompany());
	}

	@Test
	public void bothKeysSignWithTodayAndWrongSignatureIsRefused() throws Exception {
		// Each checksum is an MD5 of the name, the request key, a fixed interface string and
		// today's date as yyyyMMdd. It therefore changes daily, and a run that spans midnight may
		// compare two different days.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		assertEquals(md5("DingSoAPP_CLASSSinotlInterFaceV2" + today), new Key().getChecksum("DingSo", "APP_CLASS"));
		assertEquals(md5("DradatroABOUT_USYOUR_INTERFACE_PASSWORD" + today),
				new com.dradatro.app.advance.md5.Key().getChecksum("Dradatro", "ABOUT_US"));
		// Swapping the CheckStr value in the outgoing JSON for a wrong 32-character one makes the
		// server refuse the call, so the callback gets null.
		assertNull(post(new MainclassParser() {
			@Override
			public String getSendJson() {
				return super.getSendJson().replaceAll("\"CheckStr\":\"\\w+\"", "\"CheckStr\":\"" + "0".repeat(32) + "\"");
			}
		}));
	}

	private static String md5(String s) throws Exception {
		// %032x pads to 32 hex digits because BigInteger drops leading zeros. For example, a
		// digest starting with byte 0x0a prints as "0a…", not "a…".
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}

	@Test
	public void newServerVersionOffersDownload() throws Exception {
		// The stub's version differs from the app's, so update shows a dialog titled 版本更新. Its
		// negative button sends an ACTION_VIEW Intent for the APK address.
		UtilsTool.update(activity);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost:8086/apk/app.apk", intent.getDataString());
	}

	@Test
	public void sameVersionShowsNoDialog() throws Exception {
		// Making the package's versionName 2.0 matches the stub's version, so no dialog should
		// appear.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.0";
		UtilsTool.update(activity);
		// A second request for the same answer, waited on, gives update's own request time to come
		// back before the check.
		post(new MainUpdateParser());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
