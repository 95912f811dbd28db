/*
 * A ScrollView that claims a touch gesture only when it is mostly vertical, leaving horizontal
 * drags to its children.
 */
package com.example.searchapp.widet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/* 
 * 手势滑动识别
 */
public class MyScollView extends ScrollView {
	
	private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());  
    
    View.OnTouchListener mGestureListener;   
      
    private boolean canScroll = true;  
  
    public MyScollView(Context context, AttributeSet attrs) {  
        super(context, attrs);   
    }  
    
	
  
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
    	// Lifting the finger resets canScroll, so the next gesture is judged afresh.
    	if (ev.getAction() == MotionEvent.ACTION_UP) {
			canScroll = true;
		}  
        // The detector sees the event only when the ScrollView itself would intercept it, because
        // && skips the second operand after a false first one.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);  
        
    }  
    
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {  
        @Override  
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,  
                float distanceY) { 
        	// Once a step moves farther sideways than up or down, canScroll stays false until
        	// ACTION_UP. For example, distanceX 10 with distanceY 4 sets it false, and later
        	// vertical steps still return false.
        	if (canScroll) {     
        		  if (Math.abs(distanceY) >= Math.abs(distanceX)) {     
        		   canScroll = true;        
        		  } else {     
        		   canScroll = false;      
        		  }     
        		 }      
        	return canScroll;         

        }
    }
}
