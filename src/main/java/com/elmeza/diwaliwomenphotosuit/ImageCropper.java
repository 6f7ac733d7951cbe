package com.elmeza.diwaliwomenphotosuit;

// posts cropping work to activity handler
final class ImageCropper
{
	// parent object that provides owning callback class and variable objects
	final AndroidCropActivity activity;
	
	ImageCropper( final AndroidCropActivity activity )
	{
		this.activity = activity;
	}

	public final void crop() 
	{
		activity.handler.post(new CropResultRunnable(this));
	}
}
