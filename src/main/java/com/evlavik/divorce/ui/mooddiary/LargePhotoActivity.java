/*
 * Shows a full-screen, swipeable viewer for the image paths passed in the "photo" string-array
 * extra. onCreate copies the paths into list, reads the display size, and only then installs the
 * inner adapter, which reads both. The adapter builds one DragImageView per page and loads its
 * image through xUtils BitmapUtils. On that view's first layout it passes the usable screen height
 * (display height minus status bar) and width. With two or more paths the pager reports a huge
 * page count and wraps positions with modulo, so swiping appears endless.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.evlavik.divorce.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**大图浏览页面
 * 
 *
 */

public class LargePhotoActivity extends Activity {
	
	private ViewPager viewPager;
	/**
	 * Filled once in onCreate; the adapter reads its size for the page count and picks a path by
	 * position modulo that size.
	 */
	ArrayList<String > list = new ArrayList<String>();
	private int window_width, window_height;    // 屏幕宽度和高度
	private int state_height;        // 状态栏的高度
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photolarge);
		viewPager=(ViewPager)findViewById(R.id.myLargeviewpage);
		// The extra must be present, because reading length on a null array throws
		// NullPointerException.
		String [] str=getIntent().getStringArrayExtra("photo");
		for(int i=0;i<str.length;i++){
			list.add(str[i]);
		}
		WindowManager manager = getWindowManager();
        window_width = manager.getDefaultDisplay().getWidth();
        window_height = manager.getDefaultDisplay().getHeight();
		// Set last, because instantiateItem reads list and window_height/window_width, which are
		// filled above.
		viewPager.setAdapter(new ViewpageAdapter());
	}
	public class ViewpageAdapter extends PagerAdapter{
		
		BitmapUtils bitmap=new BitmapUtils(LargePhotoActivity.this);
		@Override
		public int getCount(){
			// Zero or one path gives the real count, so a single photo does not scroll; two or
			// more give Integer.MAX_VALUE virtual pages.
			if(list != null && list.size() <= 1){
				return list.size();
			}
			return Integer.MAX_VALUE;

		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key is its own view, because instantiateItem returns the view it adds.
			return view==(View)object;
		}
		@Override
		public Object instantiateItem(View container, int position) {
			DragImageView view=new DragImageView(LargePhotoActivity.this);
			if(list != null){
				// Wraps the virtual position onto the real paths, e.g. with 3 paths position 7
				// gives 7 % 3 = 1, the second path.
				bitmap.display(view,list.get(position%list.size()));
				 viewTreeObserver = view.getViewTreeObserver();  
				 final DragImageView imageView = view;
				 viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  
		                    public void onGlobalLayout() {  
		                        // The status bar is measured on the first page's first layout pass:
		                        // state_height stays non-zero afterwards. Each page gets the screen
		                        // size on its own first layout, then drops this listener.
		                        if(state_height==0){
		                        	// 获取状态栏高度
		                            Rect frame = new Rect();  
		                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
		                            state_height=frame.top; 
		                        }
		                        imageView.setScreen_H(window_height-state_height);  
		                        imageView.setScreen_W(window_width);  
		                        imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		                    }  
		                });
				((ViewPager)container).addView(view,0);
			}else{
				view = null;
			}
			return view;
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewGroup) container).removeView((View)object);
		}
		private ViewTreeObserver viewTreeObserver;
		
	}
	/**
	 * 关闭页面
	 */
	
	public void back(View v){
		this.finish();
	}
}
