package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Bitmap;

final class GcBitmapRecycler implements BitmapRecycler
{
	// parent object that provides owning callback class and variable objects
	final AndroidCropActivity activity;
	
	GcBitmapRecycler( final AndroidCropActivity activity )
	{
		this.activity = activity;
	}

	public final void recycle( Bitmap bitmap )
	{
		// After recycle the bitmap must not be drawn or read again.
		bitmap.recycle();
		System.gc();
	}
}
