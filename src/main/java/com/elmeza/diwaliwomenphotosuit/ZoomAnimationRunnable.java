/*
 * Animates a zoom linearly. Each run computes the elapsed time, zooms about the fixed focus point,
 * and posts itself again on the view's handler until the duration has passed.
 */
package com.elmeza.diwaliwomenphotosuit;

// zooms step by step and reposts itself until duration has passed
final class ZoomAnimationRunnable implements Runnable
{
	private final float duration;
	private final float startScale;
	private final float scaleDelta;
	private final float focusX;
	private final float focusY;
	private final long startTime;
	final ImageViewTouchBase base;

	ZoomAnimationRunnable( final ImageViewTouchBase base, float duration, long startTime,
			float startScale, float scaleDelta, float focusX, float focusY)
	{
		this.base  = base;
		this.duration   = duration;
		this.startTime  = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	public final void run()
	{
		long now = System.currentTimeMillis();
		// Elapsed milliseconds, capped so the last step lands exactly on startScale + scaleDelta *
		// duration. scaleDelta is per millisecond, so zooming from 1 to 2 over 200 ms needs 0.005.
		float currentMs = Math.min(this.duration, (now - this.startTime));
		float newScale  = this.startScale + (this.scaleDelta * currentMs);
		
		this.base.zoomTo(newScale, this.focusX, this.focusY);
		
		// Stops once the capped elapsed time reaches the duration, after one final zoomTo at the
		// end scale.
		if (currentMs < this.duration)
		{
			this.base.handler.post(this);
		} 
	}
}
