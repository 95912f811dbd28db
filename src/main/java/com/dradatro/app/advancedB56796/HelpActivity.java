/*
 * Shows up to three intro images in a pager, one for each of the drawables img1 to img3 that
 * exists, then moves on to the sliding screen. The move comes one second after the last image is
 * tapped, or one second after start when only one image exists. A worker thread sleeps and posts
 * message 1 to a Handler made on the main thread, which picks the target screen by
 * DemoApplication.PackWay and finishes this activity.
 */
package com.dradatro.app.advancedB56796;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dradatro.app.advancedB56796.view.LodingImagViewPager;
import com.dradatro.app.advancedB56796.view.LodingImagViewPager.ImageItemListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 帮助页面
 */
@SuppressLint("HandlerLeak")
public  class HelpActivity extends Activity{
	private LodingImagViewPager viewpager;
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 1:
				Intent intent ;
				// PackWay is trimmed and compared ignoring case; any value other than "Horizontal"
				// chooses SlidingActivity_2.
				if (DemoApplication.PackWay.trim()
						.equalsIgnoreCase("Horizontal")) {
					intent = new Intent(HelpActivity.this, SlidingActivity.class);
				} else {
					intent = new Intent(HelpActivity.this, SlidingActivity_2.class);
				}
				startActivity(intent);
				finish();
				break;
				

			}
		};
	};

    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help);
    viewpager=(LodingImagViewPager) findViewById(R.id.loading_viewpager);
    final List<String> list=new ArrayList<String>();
    // The list holds position labels for the drawables found, not resource ids; if none is found,
    // neither path below ever sends the message.
    if(getImageByReflect("img1")){
    	list.add("1");
    }
    if(getImageByReflect("img2")){
    	list.add("2");
    }
    if(getImageByReflect("img3")){
    	list.add("3");
    }
    
    viewpager.setDatasProduct(list);
    viewpager.setOnImageSelectListener(new ImageItemListener() {
		
		@Override
		public void itemClick(int item) {
			if(item==list.size()-1){
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000);
							Message msg = new Message();
							msg.what = 1;
							mHandler.sendMessage(msg);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			
		}
	});
    if(list.size()==1){
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
    }
    }
 private boolean getImageByReflect(String name){
    Class drawable=null;
    Field field=null;
	try {
		// Looks up the public field on the generated R$drawable class; any failure counts as the
		// image being absent.
		drawable = Class.forName("com.dradatro.app.advancedB56796.R$drawable");
		field=drawable.getField(name);
		
	} catch (Exception e) {
		field=null;
	} 
	return field != null;
 }
}
