package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class SavedImageGalleryAdapter extends BaseAdapter
{
	// context of application used for display in window
	private Context context;
	
	// background resource id for each of gallery item view 
	private int backgroundResId;
	
	// parent object that provides owning callback class and variable objects
	final AndroidSavedActivity activity;
	
	public SavedImageGalleryAdapter( AndroidSavedActivity activity, Context context )
	{
		this.activity = activity;
		this.context = context;
	}

	public final int getCount() 
	{
		// Count follows savedFiles, so that array must be set before the gallery uses this
		// adapter.
		return activity.savedFiles.length;
	}

	public final Object getItem( int position )
	{
		return position;
	}

	public final long getItemId( int position )
	{
		return position;
	}

	/**
	 * Each thumbnail is a third of screen width wide and a quarter high, e.g. 360x270 for width
	 * 1080; any failure leaves an empty ImageView.
	 */
	public final View getView( int position, View convertView, ViewGroup parent ) 
	{
		ImageView imageView = new ImageView(context);
		try
		{
			imageView.setImageURI(Uri.fromFile(activity.savedFiles[position]));
			imageView.setLayoutParams(new Gallery.LayoutParams(AndroidFirstActivity.screenWidth / 3, AndroidFirstActivity.screenWidth / 4));
			imageView.setBackgroundResource(backgroundResId);
		}
		catch( Exception e )
		{
			 
		}
		return imageView;
	}

}
