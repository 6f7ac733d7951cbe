package com.elmeza.diwaliwomenphotosuit;

// sets rotated bitmap on image view
final class RotateBitmapRunnable implements Runnable 
{
	// bitmap encapsulation that contains rotated state info
	private final RotatedBitmap bitmap;
	
	// indicates whether image has to be recentered
	private final boolean recenter;
	
	// parent object that provides owning callback class and variable objects
	final ImageViewTouchBase base;

	RotateBitmapRunnable(final ImageViewTouchBase base, RotatedBitmap bitmap, boolean recenter) 
	{
		this.base = base;
		this.bitmap = bitmap;
		this.recenter = recenter;
	}

	/**
	 * Holds the bitmap and flag so the reset can be queued as a Runnable and run later.
	 */
	public final void run() 
	{
		base.setImageRotateBitmapResetBase(bitmap, recenter);
	}
}
