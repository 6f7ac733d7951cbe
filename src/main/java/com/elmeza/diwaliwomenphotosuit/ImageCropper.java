package com.elmeza.diwaliwomenphotosuit;

// posts cropping work to activity handler
final class ImageCropper
{
	// parent object that provides owning callback class and variable objects
	final AndroidCropActivity activity;
	
	private ImageCropper( final AndroidCropActivity activity )
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	ImageCropper( AndroidCropActivity activity, byte param )
	{
		this( activity);
	}

	@SuppressWarnings("deprecation")
	public final void crop() 
	{
		activity.handler.post(new CropResultRunnable(this));
	}
}
