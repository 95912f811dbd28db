/*
 * Gallery subclass that adds no behaviour. Its three constructors forward to Gallery, so it can be
 * built in code or inflated from XML with attributes and a default style.
 */
package com.dradatro.app.advancedB56796.define.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** 图片轮播Gallery */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
