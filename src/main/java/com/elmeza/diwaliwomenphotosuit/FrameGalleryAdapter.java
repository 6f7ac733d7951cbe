package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

// shows the frames of the frames gallery, in frameIds order
final class FrameGalleryAdapter extends BaseAdapter
{
	// context of application used for display in window
	private final Context context;

	// parent object that provides owning callback class and variable objects
	final AndroidFramesGallery activity;

	FrameGalleryAdapter( AndroidFramesGallery activity, Context context )
	{
		this.activity = activity;
		this.context = context;
	}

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

	public final View getView( int position, View convertView, ViewGroup parent )
	{
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(activity.frameIds[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(AndroidFramesGallery.screenWidth / 2,
				AndroidFramesGallery.screenHeight / 2));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
