/*
 * Main-screen variant that supplies the sliding layout and inherits everything else.
 */
package com.dradatro.app.advancedB56796;

/**
 * 主界面: 菜单在左侧 (Horizontal)
 */
public class SlidingActivity extends ParentActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sliding;
	}
}
