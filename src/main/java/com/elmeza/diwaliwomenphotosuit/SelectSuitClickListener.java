package com.elmeza.diwaliwomenphotosuit;

import android.app.Dialog;
import android.view.View;
import android.widget.Gallery;

// opens the dialog that lists the suits
final class SelectSuitClickListener implements View.OnClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;

	SelectSuitClickListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.layout_suits);
		Gallery gallery = (Gallery) dialog.findViewById(R.id.suitgallery);
		gallery.setAdapter(new PhotoFrameGalleryAdapter(activity, activity));
		gallery.setOnItemClickListener(new SetBackgroundItemClickListener(this, dialog));
		dialog.findViewById(R.id.close).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}
}
