/*
 * Click handler that opens the saved-images screen. If starting that screen throws, it shows a
 * toast instead.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// opens saved images screen
final class OpenSavedClickListener implements View.OnClickListener 
{
	/**
	 * Screen that starts the saved activity and supplies the context for the toast.
	 */
	final AndroidPhotoFrameActivity activity;
	
	OpenSavedClickListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v ) 
	{
		try 
		{
			Intent intent = new Intent(activity, AndroidSavedActivity.class);
			activity.startActivity(intent);
		} 
		catch( Exception e ) 
		{
			Toast.makeText(activity.getApplicationContext(), "images are not exist.",1000).show();
		}

	}
}
