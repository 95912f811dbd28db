package com.dradatro.app.advancedB56796;

/**
 * 滑动接口
 * 
 * */
public interface IChangeFragment {
	/**
	 * 切换Fragment
	 * 
	 * */
	public void changeFragment(int index);
}
