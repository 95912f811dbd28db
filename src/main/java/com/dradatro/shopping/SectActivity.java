/*
 * Base for shop screens built on searchapp's SectActivity. setContentView wraps the inflated
 * layout in a SwipeBackLayout, and init looks up the shared header views. dbSave and dbFindById
 * store Gson JSON of entities in SharedPreferences files named after each entity's class, keyed by
 * its id field.
 */
package com.dradatro.shopping;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedB56796.R;
import com.dradatro.app.advancedB56796.scrollactivity.lib.SwipeBackLayout;
import com.google.gson.Gson;

/** 商城页面基类：滑动返回、公共标题栏、拨号、按id存取实体 */
public abstract class SectActivity extends com.example.searchapp.base.SectActivity {

	private SwipeBackLayout mSwipeBackLayout;

	private Gson gson = new Gson();

	public SwipeBackLayout getSwipeBackLayout() {
		if (mSwipeBackLayout == null) {
			mSwipeBackLayout = new SwipeBackLayout(this);
		}
		return mSwipeBackLayout;
	}

	/** 布局放进滑动返回层，再由父类的View版本调用init/initListener/Load */
	@Override
	public void setContentView(int layoutResID) {
		SwipeBackLayout layout = getSwipeBackLayout();
		// Inflated against the swipe layout with attachToRoot false, so its layout params are
		// kept. On the first call it becomes child 0, the view SwipeBackLayout drags.
		layout.addView(getLayoutInflater().inflate(layoutResID, layout, false));
		super.setContentView(layout);
	}

	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}

	@Override
	public void init() {
		super.init();
		btn_back = (Button) findViewById(R.id.img_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_right = (Button) findViewById(R.id.img_right);
		initialHeader(btn_back, tv_title, btn_right, null);
	}

	protected void initialHeader(Button back, TextView title, Button right, Button right_2) {
		initialHeader(back, title, right);
	}

	/** 打开拨号界面 */
	public void sendTel(String tel) {
		// ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}

	/** 按id查找保存过的实体，没有返回null */
	public <T> T dbFindById(Object id, Class<T> cls) {
		// One preferences file per entity class, named by its fully qualified class name. The id
		// is turned into text, so 5 and "5" find the same entry.
		SharedPreferences sp = getSharedPreferences(cls.getName(), MODE_PRIVATE);
		String json = sp.getString(String.valueOf(id), null);
		if (json == null) {
			return null;
		}
		return gson.fromJson(json, cls);
	}

	/** 以实体的id为键保存实体 */
	public void dbSave(Object entity) {
		// The entity must serialise to a JSON object with an id field. With Gson's default null
		// handling a null id is left out of the tree, so get returns null.
		String id = gson.toJsonTree(entity).getAsJsonObject().get("id").getAsString();
		SharedPreferences sp = getSharedPreferences(entity.getClass().getName(), MODE_PRIVATE);
		// commit writes synchronously and blocks until the file is saved.
		sp.edit().putString(id, gson.toJson(entity)).commit();
	}
}
