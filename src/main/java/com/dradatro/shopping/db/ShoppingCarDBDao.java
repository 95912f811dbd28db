/*
 * Cart storage in a local SQLite table. A private helper creates shopping_car in shopping_car.db;
 * find checks for a row with a given goods id, and save inserts a new row.
 */
package com.dradatro.shopping.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 购物车数据库操作 */
public class ShoppingCarDBDao {

	private static final String TABLE = "shopping_car";

	private ShoppingCarDBHelper helper;

	public ShoppingCarDBDao(Context context) {
		helper = new ShoppingCarDBHelper(context);
	}

	/** 购物车里是否已有该商品 */
	public boolean find(String goodsId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// The goods id is bound as a selection argument rather than joined into the SQL text. Only
		// the existence of a first row is read.
		Cursor cursor = db.query(TABLE, null, "goods_id=?", new String[] { goodsId }, null, null, null);
		boolean result = cursor.moveToNext();
		cursor.close();
		return result;
	}

	/** 加入购物车 */
	public void save(String goodsId, String titleImg, String className, String price, int count, int number, String type) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("goods_id", goodsId);
		values.put("title_img", titleImg);
		values.put("class_name", className);
		values.put("price", price);
		values.put("count", count);
		values.put("number", number);
		values.put("type", type);
		// No check for an existing goods_id, so saving an id twice gives two rows; find only
		// reports whether any row exists.
		db.insert(TABLE, null, values);
	}

	private static class ShoppingCarDBHelper extends SQLiteOpenHelper {

		public ShoppingCarDBHelper(Context context) {
			// At version 1, onCreate runs only when the database file is first created, and
			// onUpgrade runs only if this number is raised.
			super(context, "shopping_car.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, goods_id text, title_img text, "
					+ "class_name text, price text, count integer, number integer, type text)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
