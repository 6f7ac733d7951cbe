package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// shares the previewed image through a chooser
final class ShareClickListener implements View.OnClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidSavedActivity activity;

	ShareClickListener( final AndroidSavedActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.savedFiles[activity.selectedIndex]));
		activity.startActivity(Intent.createChooser(intent, "Share Image"));
	}
}
