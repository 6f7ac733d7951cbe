/*
 * Runs on the activity handler, recentering the image view both ways only when its scale is
 * exactly 1. It then counts the latch down so the waiting crop thread can go on.
 */
package com.elmeza.diwaliwomenphotosuit;

import java.util.concurrent.CountDownLatch;

final class CenterImageRunnable implements Runnable
{
	private final CountDownLatch latch;
	
	// parent object that provides owning callback class and variable objects
	final CropRunnable owner;

	CenterImageRunnable( final CropRunnable owner, CountDownLatch latch )
	{
		this.owner = owner;
		this.latch = latch;
	}

	public final void run()
	{
		if ( owner.activity.imageView.getScale() == 1.0F )
		{
			owner.activity.imageView.center(true, true);
		}
		latch.countDown();
	}
}
