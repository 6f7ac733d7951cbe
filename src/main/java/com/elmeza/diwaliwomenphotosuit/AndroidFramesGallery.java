/*
 * Locks the screen to portrait and full screen, measures the display, then sizes and pulses the
 * button strip and fills the gallery. The gallery adapter and the item click listener each take
 * this activity as a constructor argument. Each onResume builds a fresh banner AdView and swaps it
 * into the banner container. Any exception there is swallowed, so super.onResume still runs.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows the frame drawables in a Gallery under a pulsing button, and puts a new banner ad in place
 * of the last each time the screen resumes.
 */
public class AndroidFramesGallery extends Activity {
	
	int selectedIndex = 0;
    
    /**
     * Static, so the size from the latest onCreate can be read from any class and outlives this
     * instance.
     */
    public static int screenWidth ;
    public static int screenHeight;
    
    private int currentPosition = 0;
    final Handler handler = new Handler();
    
    private Boolean isConnected = false;
    private NetworkChecker connectionChecker ;
    
    RelativeLayout buttonLayout;
    
    private Animation pulseAnimation;
   
	int[] frameIds;
	Gallery frameGallery;

	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    // Window features must be requested before setContentView or the framework throws, so the
	    // layout is set only after these calls.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(
	            WindowManager.LayoutParams.FLAG_FULLSCREEN,
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.layout_frames);

	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    screenWidth = metrics.widthPixels;
	    screenHeight = metrics.heightPixels;
	    
	    connectionChecker = new NetworkChecker(getApplicationContext());
	    isConnected = connectionChecker.isconnect();
	    
	    //Scale animation used to make the button pulsate
	    pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    // Shrinks to 90% about its centre over 300 ms, and REVERSE with INFINITE repeats grows it
	    // back, so each full pulse takes 600 ms.
	    pulseAnimation.setDuration(300);
	    pulseAnimation.setInterpolator(new LinearInterpolator());
	    pulseAnimation.setRepeatCount(Animation.INFINITE);
	    pulseAnimation.setRepeatMode(Animation.REVERSE);
	     
	    buttonLayout=(RelativeLayout)findViewById(R.id.btn);
	    ViewGroup.LayoutParams layoutParams = buttonLayout.getLayoutParams();
	    // Sets the height to a quarter of the screen width, e.g. 270 px on a 1080 px wide display.
	    // Editing the params object in place before the first layout pass takes effect without
	    // calling setLayoutParams.
	    layoutParams.height = screenWidth/4;
	    buttonLayout.startAnimation(pulseAnimation);
	    
	    frameGallery = (Gallery)findViewById(R.id.framegallery);
	    
	    frameIds = new int[] {
	        	R.drawable.pf1, R.drawable.pf2, R.drawable.pf3,R.drawable.pf4, R.drawable.pf5, R.drawable.pf6,R.drawable.pf7, R.drawable.pf8
	        };
	        
	  frameGallery.setAdapter(new FrameGalleryAdapter(this, this));
	  frameGallery.setOnItemClickListener(new FrameItemClickListener(this));
	       
	}

	@Override
	protected void onResume() {
		try {
			
			// Create an ad.
			AdView adView = new AdView(this);
			  adView.setAdSize(AdSize.BANNER);
			  // The ad unit id comes from a static field on AndroidFirstActivity.
			  adView.setAdUnitId(AndroidFirstActivity.adUnitId);

			// The banner of an earlier resume makes way for this one.
			FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
			layout.removeAllViews();
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
		super.onResume();
	}
}
