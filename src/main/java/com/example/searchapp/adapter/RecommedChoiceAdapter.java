/*
 * Shows one grid cell per MainAppContentBean, with the bean's icon and title. The constructor
 * attaches the adapter to the grid at once. setDatas swaps in a new list and tells the grid to
 * redraw. getView inflates recommend_item only when no recycled view is offered, then fills that
 * view from the bean at its position, loading the icon through UtilsTool.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.tool.UtilsTool;
import com.dradatro.app.advancedB56796.R;

import java.util.ArrayList;
import java.util.List;

/** 推荐应用网格适配器(图标+标题) */
public class RecommedChoiceAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Starts empty, so getCount is 0 until setDatas runs. setDatas keeps the caller's list
	 * reference, not a copy.
	 */
	private List<MainAppContentBean> list = new ArrayList<MainAppContentBean>();

	public RecommedChoiceAdapter(Context context, GridView grid) {
		this.context = context;
		grid.setAdapter(this);
	}

	public void setDatas(List<MainAppContentBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id names a cell only while the list stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recommend_item, parent, false);
		}
		// A recycled view still holds the last bean's icon and title, so both are set on every
		// call.
		MainAppContentBean bean = list.get(position);
		ImageView img = (ImageView) convertView
				.findViewById(R.id.recommend_item_icon);
		TextView title = (TextView) convertView
				.findViewById(R.id.recommend_item_title);
		UtilsTool.imageload(context, img, bean.getIcon());
		title.setText(bean.getTitle());
		return convertView;
	}
}
