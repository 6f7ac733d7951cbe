package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// opens this app's page in the app store
final class RateUsClickListener implements View.OnClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;

	RateUsClickListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
