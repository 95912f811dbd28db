/*
 * Runs at application start, before any activity, and copies the menu-layout string resource and
 * the screen width in pixels into static fields that other classes read.
 */
package com.dradatro.app.advancedB56796;

import android.app.Application;

import com.dradatro.app.advancedB56796.tool.Info;

/**
 * 应用入口
 */
public class DemoApplication extends Application {

	// 菜单方式: Horizontal / Vertical
	public static String PackWay;

	@Override
	public void onCreate() {
		super.onCreate();
		PackWay = getString(R.string.pack_way);
		Info.widthPixels = getResources().getDisplayMetrics().widthPixels;
	}
}
