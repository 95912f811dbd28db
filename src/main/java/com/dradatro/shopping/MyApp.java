/*
 * Creates one ShoppingCarDBDao per process on first request and returns it on later calls. It is
 * bound to the application context, so it holds no activity.
 */
package com.dradatro.shopping;

import android.content.Context;

import com.dradatro.shopping.db.ShoppingCarDBDao;

/** 商城公共对象 */
public class MyApp {

	private static ShoppingCarDBDao dao;

	/** 购物车数据库操作对象（整个应用一个） */
	public static ShoppingCarDBDao getDao(Context context) {
		if (dao == null) {
			dao = new ShoppingCarDBDao(context.getApplicationContext());
		}
		return dao;
	}
}
