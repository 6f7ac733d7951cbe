package com.elmeza.diwaliwomenphotosuit;

import java.util.concurrent.CountDownLatch;

// waits for image centering on handler thread, then starts cropping
final class CropRunnable implements Runnable
{
	// parent object that provides owning callback class and variable objects
	final AndroidCropActivity activity;

	CropRunnable( final AndroidCropActivity activity )
	{
		this.activity = activity;
	}

	public final void run()
	{
		final CountDownLatch latch = new CountDownLatch(1);
		activity.handler.post(new CenterImageRunnable(this, latch));
		try
		{
			// Blocks until the handler runs the centering step; must run off that handler's thread
			// or it never returns.
			latch.await();
		}
		catch( InterruptedException e )
		{
			throw new RuntimeException(e);
		}
		new ImageCropper( activity ).crop();
	}
}
