package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Bitmap;

// defines method to recycle bitmap
public interface BitmapRecycler
{
	/**
	 * Called once a bitmap is no longer needed, so its memory can be released.
	 */
	public void recycle( Bitmap bitmap );
}
