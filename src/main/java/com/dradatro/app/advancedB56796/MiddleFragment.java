/*
 * Inflates a shared layout with a header bar and a content area, and keeps references to its views
 * for subclasses. onCreateView looks up the two header buttons and passes them to initHeader,
 * which subclasses may override. The default initHeader turns the left button into a menu toggle.
 */
package com.dradatro.app.advancedB56796;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 模块基类: 标题栏 + 内容
 */
public class MiddleFragment extends Fragment {

	protected View root;
	protected LinearLayout liner;
	protected TextView tv_title;
	protected View tabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		root = inflater.inflate(R.layout.middle_fragment, container, false);
		liner = (LinearLayout) root.findViewById(R.id.liner);
		tv_title = (TextView) root.findViewById(R.id.tv_title);
		tabs = root.findViewById(R.id.tabs);
		Button img_left = (Button) root.findViewById(R.id.img_left);
		Button img_right = (Button) root.findViewById(R.id.img_right);
		initHeader(img_left, img_right, tv_title);
		return root;
	}

	/** 标题栏: 左键显示/隐藏菜单 */
	protected void initHeader(Button img_left, Button img_right,
			TextView tv_title) {
		img_left.setText("菜单");
		img_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu belongs to the hosting activity's layout, not to this fragment, so a
				// host without R.id.menu gives null here. Each click flips it between VISIBLE and
				// GONE.
				View menu = getActivity().findViewById(R.id.menu);
				menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE
						: View.VISIBLE);
			}
		});
	}
}
