/*
 * FrameLayout that lets the user drag its first child to the right, starting from a strip along
 * the left edge. onInterceptTouchEvent claims a gesture that starts in the strip while EDGE_LEFT
 * is set. onTouchEvent then moves the child and, on release, either finishes the activity or snaps
 * the child back.
 */
package com.dradatro.app.advancedB56796.scrollactivity.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** 左边缘滑动返回：拖过三分之一宽度即关闭Activity */
public class SwipeBackLayout extends FrameLayout {

	public static final int EDGE_LEFT = 1;

	private Activity activity;
	private int edgeFlags;
	private float edgeSize;
	private float downX;
	private boolean dragging;

	public SwipeBackLayout(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
		// The strip is 20 dp converted to pixels, so at density 3.0 it is 60 px wide.
		edgeSize = 20 * context.getResources().getDisplayMetrics().density;
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
	}

	/** 内容滑出右侧并关闭Activity */
	public void scrollToFinishActivity() {
		View content = getChildAt(0);
		if (content != null) {
			// The translation is applied at once, not animated.
			content.setTranslationX(getWidth());
		}
		activity.finish();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && (edgeFlags & EDGE_LEFT) != 0
				&& ev.getX() <= edgeSize) {
			downX = ev.getX();
			dragging = true;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!dragging) {
			return super.onTouchEvent(event);
		}
		View content = getChildAt(0);
		float dx = event.getX() - downX;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Clamped at 0, so dragging back past the start point never moves the content left.
			content.setTranslationX(Math.max(0, dx));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// getWidth() / 3 is integer division: on a 1080 px wide layout the drag must go past
			// 360 px to finish.
			if (dx > getWidth() / 3) {
				scrollToFinishActivity();
			} else {
				content.setTranslationX(0);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
