/*
 * Shows Const.list_appcontent_1 as horizontally swiped MainItemView pages of four items each.
 * onCreateView finds the pager, and onActivityCreated calls onLoad once the activity exists.
 * onLoad builds all pages at once into contains, which MyPagerAdapter returns by identity.
 * getInstance returns one cached fragment until onDestroy clears it.
 */
package com.example.searchapp.widet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.consts.Const;
import com.dradatro.app.advancedB56796.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description  动态推荐
 */
public final class MianRecommdFragment extends Fragment {
	/**
	 * Built lazily under a class lock. It is reset in onDestroy, so a later getInstance call
	 * creates a new fragment.
	 */
	private static  MianRecommdFragment sInstance=null;  //双重检查加锁的单例
	public static  MianRecommdFragment getInstance(){
		if(sInstance==null){
			synchronized (MianRecommdFragment.class) {
				if(sInstance==null){
					sInstance = new MianRecommdFragment();
				}
			}
		}
		return sInstance;
	}

	private FragmentActivity mActivity;
	private View mRootView = null;
	/**
	 * Saved and restored under curBreadPos1, a key distinct from the one used by the sibling
	 * fragment.
	 */
	private int currentSelectedBreadPos = 0;
	private MyPagerAdapter adapter;
	private ViewPager view_pager;
	private List<MainItemView> contains;
	private LinearLayout.LayoutParams params;
	private int pagesize=1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			currentSelectedBreadPos = savedInstanceState.getInt("curBreadPos1", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.activity_main_recomd_layout,
				container, false);
		view_pager = (ViewPager) mRootView.findViewById(R.id.main_viewpager);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity = getActivity(); 
			// Depends on onCreateView having set view_pager, and on mActivity, which each page
			// needs as its context.
			onLoad();
	}

	// 每4条数据一页
	private void onLoad() {
		adapter=new MyPagerAdapter();
		contains=new ArrayList<MainItemView>();
		
		List<MainAppContentBean> list=Const.list_appcontent_1;
		// Pages equal the list size over four, rounded up: 7 items give 7/4+1 = 2 pages (items 0-3
		// and 4-6), and 12 items give 3. A null or empty list leaves the pager with no pages.
		if(list!=null&&list.size()>0){
			if(list.size()%4==0){
				pagesize=list.size()/4;
				for(int i=0;i<list.size()/4;i++){
					contains.add(new MainItemView(mActivity,i,list));
				}
			}else{
				pagesize=list.size()/4+1;
				for(int i=0;i<list.size()/4+1;i++){
					contains.add(new MainItemView(mActivity,i,list));
				}
			}
		}
		view_pager.setAdapter(adapter);
		// Setting the offscreen limit to the page count keeps all pages attached at once.
		view_pager.setOffscreenPageLimit(contains.size());
		view_pager.setPageMargin(15);// 设置页间间距
		view_pager.setClipChildren(false);// 使子View可以移出父控件
		view_pager.setOnPageChangeListener(new GuidePageChangeListener());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sInstance = null; // 不再持有已销毁的界面
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("curBreadPos1", currentSelectedBreadPos);
	}
	
	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The prebuilt view is reattached rather than recreated and acts as its own key for
			// isViewFromObject. destroyItem detaches it but leaves it in contains for reuse.
			container.addView(contains.get(position));
			return contains.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		@Override
		public int getCount() {
			return contains.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
	}
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
		}
	}
	

}
