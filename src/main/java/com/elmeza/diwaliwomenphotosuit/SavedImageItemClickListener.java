/*
 * Gallery item click handler that stores the tapped position as the activity's selected index and
 * shows that saved file in the preview image.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class SavedImageItemClickListener implements AdapterView.OnItemClickListener 
{
	// parent object that provides owning callback class and variable objects
	final AndroidSavedActivity activity;
	
	SavedImageItemClickListener( final AndroidSavedActivity activity )
	{
		this.activity = activity;
	}

	public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		activity.selectedIndex = position;
		// The position indexes savedFiles directly, so the gallery must be backed by the same
		// array.
		activity.previewImage.setImageURI(Uri.fromFile(activity.savedFiles[activity.selectedIndex]));
	}
}
