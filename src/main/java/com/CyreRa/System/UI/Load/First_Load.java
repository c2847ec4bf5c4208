/*
 * Runs a three-page swipe guide held in a ViewFlipper, then hands off to LoginActivity. Touches
 * that no child view takes reach onTouchEvent and go to the GestureDetector, which calls back into
 * onFling. onFling moves the flipper and the page counter viewId together, so the two must only
 * ever change in step. A left swipe off the last page and a tap on the skip image both start
 * LoginActivity and finish this activity. Back presses are counted in count, which every fling
 * resets.
 */
package com.CyreRa.System.UI.Load;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.superActivity;
import com.CyreRa.System.android.ChildrenApplication;

public class First_Load extends superActivity implements GestureDetector.OnGestureListener{
	private ViewFlipper flipper; 
	private GestureDetector gestureDetector;
	private ChildrenApplication app;
	/**
	 * Starts at 1: the first Back press makes it 2 and shows the prompt, and the second makes it 3
	 * and finishes.
	 */
	private int count=1;//记录返回键按下次数
	/**
	 * 1-based number of the visible page, matching the three views added in onCreate.
	 */
	int viewId = 1;
	private boolean firstFlag = true;
	private boolean secondFlag = true;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// 去除标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (ChildrenApplication) getApplication();
		// 全屏显示
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_first__load);
		app = (ChildrenApplication) getApplication();

		// The detector only sees the events that onTouchEvent passes on.
		gestureDetector = new GestureDetector(this); 	


		//切换的页面对象  
		flipper = (ViewFlipper)findViewById(R.id.flipper);
		//把各个页面对象加入切换对象里  
		flipper.addView(inflateView(R.layout.layout1));
		flipper.addView(inflateView(R.layout.layout2));		
		flipper.addView(inflateView(R.layout.layout3));

	//跳过引导页按钮
		ImageView nexload = (ImageView)findViewById(R.id.nextload_image);
	    nexload.setOnClickListener(new FirstLoadNextListener(this));
	}
	
	private View inflateView(int resource) {
		LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return vi.inflate(resource, null);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override  
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {   
		count = 1;

		Boolean moved = false;  
		// More than 120 px leftward means next page: a drag from x 400 to x 250 gives 150.
		if(e1.getX()-e2.getX()>120){    //如果继续想左滑动，则切换到下一个页面  
			
			moved=true;  
			viewId++;
			// A left swipe on page 3 makes viewId 4, which leaves the guide instead of flipping.
			if(viewId>3){
				Intent i = new Intent(this, LoginActivity.class);
				startActivity(i);
				this.finish();
			}else if(viewId<=3){
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));  
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));  
		flipper.showNext();     //显示切换到下一个屏幕  
			}
			}else if(e1.getX()-e2.getX()<-120){    //如果继续向右滑动，则切换到上一个页面  
				moved=true;  
				viewId--;
				// A right swipe on page 1 would give 0, so it is reset to 1 and the flipper stays
				// where it is.
				if(viewId<1){
					viewId = 1;
					}else{
						flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));  
						flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));  
						flipper.showPrevious();  
					}
				} 

		return moved;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override  
	public boolean onTouchEvent(MotionEvent event) {     
		return gestureDetector.onTouchEvent(event);	
	} 
	
	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		// Auto-repeats of a held Back key are not counted, and the method returns false on every
		// path.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			count++;
			if(count == 2){
				Toast.makeText(this,"再按一次退出",1000).show();//信息提示
				
			}
			if(count == 3){
				finish();
			}
			return false;
		}else{
			return false;
		}
	}
}
