package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.view.View;

// calls when user click on frames button
final class OpenFramesClickListener implements View.OnClickListener 
{
	// parent object that provides owning callback class and variable objects
	final AndroidCropActivity activity;
	
	OpenFramesClickListener( final AndroidCropActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View view )
	{
		// Saves first, so current state is written before the frames gallery starts.
		activity.saveBitmap();
		Intent intent = new Intent( activity, AndroidFramesGallery.class );
		// clear activities above frames gallery if it is already running
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		activity.startActivity( intent );
	}
}
