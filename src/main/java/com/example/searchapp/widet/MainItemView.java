/*
 * Builds one page of up to four recommendation items. It inflates a grid layout and copies the
 * slice of the list that belongs to the page position into list_son. That slice goes to
 * RecommedChoiceAdapter, and tapping an item opens the detail screen.
 */
package com.example.searchapp.widet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.searchapp.ResoultDetailActivity;
import com.example.searchapp.adapter.RecommedChoiceAdapter;
import com.example.searchapp.bean.AppBean;
import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.consts.Const;
import com.dradatro.app.advancedB56796.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description  动态选择
 */
public class MainItemView extends LinearLayout {
	private Context context;
	private int position;
	private List<MainAppContentBean> list_son;
	/**
	 * The three-argument constructor replaces this default. The XML constructor keeps it with
	 * position 0, so it shows the first four items of Const.list_appcontent_1.
	 */
	private List<MainAppContentBean> list = Const.list_appcontent_1;

	public MainItemView(Context context,int position,List<MainAppContentBean> list) {
		super(context);
		this.context=context;
		this.position=position;
		this.list=list;
		init();
	}


	
	public MainItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	
	}

	// 每页取4条数据
	private void init() {
		View view=LayoutInflater.from(context).inflate(
				R.layout.main_recomd_2_layout, null);
		GridView grid_recommend = (GridView) view
				.findViewById(R.id.main_item_grid_recommend);
		RecommedChoiceAdapter   adapter_recommd = new RecommedChoiceAdapter(context, grid_recommend);
		list_son = new ArrayList<MainAppContentBean>();
		// Page p keeps indices 4p to 4p+3, so p=2 takes items 8 to 11. The last page of a 10-item
		// list keeps only items 8 and 9. The p==0 branch selects the same range as the general
		// rule.
		for(int i=0,j=list.size();i<j;i++){
			if(position==0){
				if(i<4){
					list_son.add(list.get(i));
				}
			}else{
				if(i>=position*4&&i<(position+1)*4){
					list_son.add(list.get(i));
				}
			}
		}
		grid_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Only the title and icon of the tapped item go into the AppBean passed as the
				// name extra. The position extra is always the string 2.
				AppBean appBean=new AppBean();
				appBean.setName(list_son.get(arg2).getTitle());
				appBean.setIcon(list_son.get(arg2).getIcon());
				
				Intent intent = new Intent(context,ResoultDetailActivity.class);
				intent.putExtra("name",appBean);
				intent.putExtra("position","2");
				context.startActivity(intent);
		
			}
		});
		adapter_recommd.setDatas(list_son);
		LayoutParams params=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		addView(view, params);

	}
}
