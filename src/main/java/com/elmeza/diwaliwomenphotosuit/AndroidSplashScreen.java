/*
 * Shows the splash layout and posts LaunchFirstActivityRunnable, given this activity, to run on
 * the main thread after 2000 ms; back presses are ignored in the meantime.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class AndroidSplashScreen extends Activity {
	
	@Override
	public void onBackPressed() {
		//DON'T DO ANYTHING
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		try {
        setContentView(R.layout.layout_splash);
       
        Handler handler = new Handler();
        handler.postDelayed(new LaunchFirstActivityRunnable(this), 2000);
		} catch (Exception e) {
		}
	}

}
