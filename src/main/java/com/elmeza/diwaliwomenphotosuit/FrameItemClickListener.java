package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// opens the editing screen with the tapped frame
final class FrameItemClickListener implements AdapterView.OnItemClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidFramesGallery activity;

	FrameItemClickListener( final AndroidFramesGallery activity )
	{
		this.activity = activity;
	}

	public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		SharedState.selectedFrame = activity.frameIds[position];
		activity.startActivity(new Intent(activity, AndroidPhotoFrameActivity.class));
	}
}
