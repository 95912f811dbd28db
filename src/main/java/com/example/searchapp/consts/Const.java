/*
 * Process-wide mutable static state shared across screens: app module lists, user id, screen size,
 * region, GPS coordinates, request settings, module ids, the last clicked position and the login
 * flag. Any class can read or overwrite these fields directly, so values persist only while the
 * process lives.
 */
package com.example.searchapp.consts;

import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.bean.MainAppTitleBean;

import java.util.List;

/************
 * *文件名：Const.java <br>
 * **描述：常量类<br>
 * 
 ***********/

public class Const {

	// 模块列表
	public static List<MainAppTitleBean> list_apptitle;

	// 第一个页面的数据
	public static List<MainAppContentBean> list_appcontent_1;

	// 第二个页面的数据
	public static List<MainAppContentBean> list_appcontent_2;

	// 用户id
	public static String UserId;

	/**
	 * screenWidth and screenHeight stay 0 until some code assigns them.
	 */
	public static int screenWidth;

	public static int screenHeight;

	// 省
	public static String province = "湖北省";

	// 市
	public static String district = "北京";

	// gps定位
	public static String lng = "";

	/**
	 * Both coordinates start as empty strings, and ProductIntroParser sends them as they are, so a
	 * search made before they are set carries "lat":"" and "lng":"".
	 */
	public static String lat = "";

	public static String getLng() {
		return lng;
	}

	public static void setLng(String lng) {
		Const.lng = lng;
	}

	public static String getLat() {
		return lat;
	}

	public static void setLat(String lat) {
		Const.lat = lat;
	}

	// APPid
	public static String app_id = "A0000000100";

	// 请求个数

	public static String pageCount = "5";
	// 输入的验证密钥
	public static String checksum = "checksum";

	/**
	 * Like checksum, this is a fixed text value, not computed at runtime.
	 */
	public static String checksumTime = "checksumTime";

	// 新闻id
	public static String newsModuleid = "";
	// 展会id
	public static String exModuleid = "";
	// 会展id
	public static String imModuleid = "";
	// 高端论坛id
	public static String meModuleid = "";
	// 展商名录id
	public static String opModuleid = "";
	// 图片id
	public static String prModuleid = "";

	// 记录点击的位置
	public static String position;

	// 是否登录
	public static boolean isLogin = false;

}
