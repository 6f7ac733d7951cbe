package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// opens the list of the publisher's apps in the app store
final class MoreAppsClickListener implements View.OnClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;

	MoreAppsClickListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Elmeza")));
	}
}
