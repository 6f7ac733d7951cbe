package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Rect;
import android.graphics.RectF;

// puts the crop box, with focus, over the image
final class CropResultRunnable implements Runnable
{
	// parent object that provides owning callback class and variable objects
	final ImageCropper owner;

	CropResultRunnable( final ImageCropper owner )
	{
		this.owner = owner;
	}

	public final void run()
	{
		AndroidCropActivity activity = owner.activity;
		CropImageView view = activity.imageView;
		// Sized from the photo itself, since the view may not be laid out yet; its layout then
		// gives the box the image matrix.
		int width = SharedState.photoBitmap.getWidth();
		int height = SharedState.photoBitmap.getHeight();

		// The box starts as a centred square of four fifths of the shorter side.
		float side = Math.min(width, height) * 4 / 5f;
		float left = (width - side) / 2;
		float top = (height - side) / 2;

		activity.cropBox = new CropBox(view, view.getUnrotatedMatrix(), new Rect(0, 0, width, height),
				new RectF(left, top, left + side, top + side), true);
		view.add(activity.cropBox);
	}
}
