/*
 * Main-screen variant that supplies the sliding_2 layout and inherits everything else.
 */
package com.dradatro.app.advancedB56796;

/**
 * 主界面: 菜单在底部 (Vertical)
 */
public class SlidingActivity_2 extends ParentActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sliding_2;
	}
}
