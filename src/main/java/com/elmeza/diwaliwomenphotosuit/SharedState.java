package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Bitmap;

import java.util.Date;

// state shared between activities
public final class SharedState 
{
	public static Bitmap previewBitmap;
	
	public static Bitmap photoBitmap;
	
	// default frame resource id
	public static int defaultFrame = R.drawable.pf1;
	
	// frame resource id selected by user
	public static int selectedFrame = R.drawable.pf1;
	
	/**
	 * Set once when the class first loads, not each time an activity starts.
	 */
	public static long startTime = new Date().getTime();
	
	public static int offsetIndex = 0;
	
	public static int spanCount = 1;
}
