package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;

// opens first activity after splash screen
final class LaunchFirstActivityRunnable implements Runnable
{
	// parent object that provides owning callback class and variable objects
	final AndroidSplashScreen activity; 

	LaunchFirstActivityRunnable( final AndroidSplashScreen activity )
	{
		this.activity = activity;
	}

	public final void run()
	{
		Intent intent = new Intent( activity, AndroidFirstActivity.class );
		activity.startActivity( intent );
		// Finishing the splash keeps Back on the first screen from returning to it.
		activity.finish();
	}
}
