/*
 * A subclass supplies the layout, and each child of the menu view is wired to swap a module
 * fragment into content_frame. On creation two POST requests fill static Const lists. A counter
 * holds back the first module until both callbacks have run, whether or not each request
 * succeeded.
 */
package com.dradatro.app.advancedB56796;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.MainAppBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.intefaceback.HttpResponse;
import com.example.searchapp.network.Mainclass2Parser;
import com.example.searchapp.network.MainclassParser;
import com.example.searchapp.network.Network;
import com.example.searchapp.tool.UtilsTool;
import com.example.searchapp.widet.MianRecommd2Fragment;
import com.example.searchapp.widet.MianRecommdFragment;

/**
 * 主界面基类: 菜单切换各模块
 */
public abstract class ParentActivity extends FragmentActivity implements
		IChangeFragment {

	/**
	 * Indexed by menu child position: child i shows modules[i], so the menu may have at most three
	 * children.
	 */
	private Fragment[] modules;
	// 已返回的请求数
	private int count = 0;

	/** 布局 */
	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		modules = new Fragment[] { MianRecommdFragment.getInstance(),
				MianRecommd2Fragment.getInstance(), new AboutUsFragment(2) };

		// 菜单: 每个按钮切换到对应模块
		ViewGroup menu = (ViewGroup) findViewById(R.id.menu);
		for (int i = 0; i < menu.getChildCount(); i++) {
			// Copied into a final local so each anonymous listener captures its own index.
			final int index = i;
			menu.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeFragment(index);
				}
			});
		}

		UtilsTool.update(this);
		Network.httppost(this, new MainclassParser(), new HttpResponse() {
			@Override
			public void comeback(BaseEntity result) {
				if (result != null) {
					MainAppBean bean = (MainAppBean) result;
					Const.list_apptitle = bean.getClassList();
					Const.list_appcontent_1 = bean.getAppList();
				}
				// Called even when result is null, so a failed request still counts toward the two
				// needed.
				loaded();
			}
		});
		Network.httppost(this, new Mainclass2Parser(), new HttpResponse() {
			@Override
			public void comeback(BaseEntity result) {
				if (result != null) {
					Const.list_appcontent_2 = ((MainAppBean) result).getAppList();
				}
				loaded();
			}
		});
	}

	// 两个请求都返回后显示第一个模块
	private void loaded() {
		count++;
		// The first module appears when the second of the two callbacks arrives, in either order.
		if (count == 2) {
			changeFragment(0);
		}
	}

	@Override
	public void changeFragment(int index) {
		// replace drops whatever fragment was in content_frame, and the transaction is not added
		// to the back stack.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, modules[index]).commit();
	}
}
