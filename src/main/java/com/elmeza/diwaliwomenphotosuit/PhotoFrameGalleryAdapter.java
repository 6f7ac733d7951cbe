package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

// defines how frame gallery items should be displayed
public final class PhotoFrameGalleryAdapter extends BaseAdapter
{
	// context of application used for display in window
	private Context context;
	
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;
	
	public  PhotoFrameGalleryAdapter( AndroidPhotoFrameActivity activity, Context context ) 
	{
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Item count follows frameIds, so gallery positions line up with frame resources.
	 */
	public final int getCount()
	{
		return activity.frameIds.length;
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
	 * A fresh ImageView is made per call, sized half the screen each way, e.g. 540x960 on
	 * 1080x1920, stretched with FIT_XY.
	 */
	public final View getView( int position, View convertView, ViewGroup parent )
	{
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(activity.frameIds[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth / 2, 
				activity.screenHeight / 2));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

}
