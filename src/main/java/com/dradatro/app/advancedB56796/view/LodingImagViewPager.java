/*
 * ViewPager that turns a list of name suffixes into full-size drawable pages and reports each
 * newly selected page to an optional listener. setDatasProduct rebuilds the ImageView list, then
 * installs a new adapter over it and a page-change listener. That listener forwards onPageSelected
 * to whichever listener is current.
 */
package com.dradatro.app.advancedB56796.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** 引导页图片 */
public class LodingImagViewPager extends ViewPager {

	/**
	 * Shared with the inner adapter, which serves these views by position. It changes only in
	 * setDatasProduct, before a new adapter is set.
	 */
	private List<ImageView> images = new ArrayList<ImageView>();
	private ImageItemListener listener;

	public LodingImagViewPager(Context context) {
		super(context);
	}

	public LodingImagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 显示图片 "img" + 每一项 */
	public void setDatasProduct(List<String> list) {
		images.clear();
		for (String item : list) {
			ImageView img = new ImageView(getContext());
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			// Looks up drawable "img" plus the item, so item "1" resolves to img1. getIdentifier
			// returns 0 for an unknown name, and that page shows no image.
			img.setImageResource(getResources().getIdentifier("img" + item,
					"drawable", getContext().getPackageName()));
			images.add(img);
		}
		setAdapter(new ImagePagerAdapter());
		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (listener != null) {
					listener.itemClick(position);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	public void setOnImageSelectListener(ImageItemListener listener) {
		this.listener = listener;
	}

	/** 选中页 */
	public interface ImageItemListener {
		void itemClick(int item);
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page view is built once in setDatasProduct, added here and removed again in
			// destroyItem.
			container.addView(images.get(position));
			return images.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return view == object;
		}
	}
}
