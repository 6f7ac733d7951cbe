/*
 * List adapter that inflates a new row for each title and sets its text in cyan; positions index
 * the titles array directly.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

// defines how left title list items should be displayed
final class TitleListAdapter extends BaseAdapter
{
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;
	
	/**
	 * Not final, so it can be replaced; getCount reads its length on every call.
	 */
	String[] titles;
	
	public TitleListAdapter( AndroidPhotoFrameActivity activity, String[] titles )
	{
		this.activity = activity;
		this.titles = titles;
	}

	public final int getCount() 
	{
		return titles.length;
	}

	public final Object getItem( int position ) 
	{
		// Returns null for every position, so callers must read titles themselves.
		return null;
	}

	public final long getItemId( int position )
	{
		return position;
	}

	public final View getView( int position, View convertView, ViewGroup parent )
	{
		// The passed convertView is ignored, and a new row is inflated on every call.
		convertView = activity.getLayoutInflater().inflate(R.layout.list, parent, false);
		TextView textView = (TextView) convertView.findViewById(R.id.title);
		textView.setText(titles[position]);
		textView.setTextColor(Color.CYAN);
		return convertView;
	}
}
