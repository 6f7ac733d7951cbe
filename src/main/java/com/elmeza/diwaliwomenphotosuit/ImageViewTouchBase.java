package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a RotatedBitmap fitted and centred in the view (the base matrix), with a
 * user zoom and pan on top of it (the supplementary matrix).
 */
public class ImageViewTouchBase extends ImageView
{
	// bitmap shown, never null; its bitmap is null while nothing is shown
	RotatedBitmap displayedBitmap = new RotatedBitmap(null, 0);

	// receives each bitmap that a new one replaces
	BitmapRecycler recycler;

	final Handler handler = new Handler();

	// fits the bitmap in the view
	private final Matrix baseMatrix = new Matrix();

	// user zoom and pan
	private final Matrix suppMatrix = new Matrix();

	private final Matrix displayMatrix = new Matrix();

	private final float[] matrixValues = new float[9];

	// bitmap reset waiting for the view's first layout
	private Runnable onLayoutRunnable;

	public ImageViewTouchBase( Context context )
	{
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouchBase( Context context, AttributeSet attrs )
	{
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouchBase( Context context, AttributeSet attrs, int defaultStyle )
	{
		super(context, attrs, defaultStyle);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout( boolean changed, int left, int top, int right, int bottom )
	{
		super.onLayout(changed, left, top, right, bottom);
		Runnable r = onLayoutRunnable;
		if ( r != null )
		{
			onLayoutRunnable = null;
			r.run();
		}
		if ( displayedBitmap.getBitmap() != null )
		{
			getBaseMatrix(displayedBitmap, baseMatrix, true);
			setImageMatrix(getImageViewMatrix());
		}
	}

	// shows a bitmap; before the view has a size this waits for its first layout
	public void setImageRotateBitmapResetBase( RotatedBitmap bitmap, boolean resetSupp )
	{
		if ( getWidth() <= 0 )
		{
			onLayoutRunnable = new RotateBitmapRunnable(this, bitmap, resetSupp);
			return;
		}
		Bitmap old = displayedBitmap.getBitmap();
		displayedBitmap = bitmap;
		setImageBitmap(bitmap.getBitmap());
		if ( old != null && old != bitmap.getBitmap() && recycler != null )
		{
			recycler.recycle(old);
		}
		getBaseMatrix(bitmap, baseMatrix, true);
		if ( resetSupp )
		{
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	// fits the bitmap in the view, scaled up at most 3 times, and centres it
	private void getBaseMatrix( RotatedBitmap bitmap, Matrix matrix, boolean rotated )
	{
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		float scale = Math.min(Math.min(getWidth() / w, 3f), Math.min(getHeight() / h, 3f));
		matrix.reset();
		if ( rotated )
		{
			matrix.postConcat(bitmap.getRotateMatrix());
		}
		matrix.postScale(scale, scale);
		matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
	}

	protected Matrix getImageViewMatrix()
	{
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	// maps bitmap pixels to view pixels, leaving out the bitmap's rotation
	public Matrix getUnrotatedMatrix()
	{
		Matrix unrotated = new Matrix();
		getBaseMatrix(displayedBitmap, unrotated, false);
		unrotated.postConcat(suppMatrix);
		return unrotated;
	}

	// user zoom: 1 is the fitted image
	protected float getScale()
	{
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	// centres an image smaller than the view, and pulls a larger one's edges out to the view's
	protected void center( boolean horizontal, boolean vertical )
	{
		if ( displayedBitmap.getBitmap() == null )
		{
			return;
		}
		RectF rect = new RectF(0, 0, displayedBitmap.getBitmap().getWidth(), displayedBitmap.getBitmap().getHeight());
		getImageViewMatrix().mapRect(rect);
		float deltaX = 0;
		float deltaY = 0;
		if ( vertical )
		{
			deltaY = centerDelta(rect.top, rect.bottom, getHeight());
		}
		if ( horizontal )
		{
			deltaX = centerDelta(rect.left, rect.right, getWidth());
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	// shift that centres [start, end] in [0, size] when shorter, or leaves no gap at either end
	private static float centerDelta( float start, float end, int size )
	{
		if ( end - start < size )
		{
			return (size - (end - start)) / 2 - start;
		}
		if ( start > 0 )
		{
			return -start;
		}
		if ( end < size )
		{
			return size - end;
		}
		return 0;
	}

	protected void zoomTo( float scale, float centerX, float centerY )
	{
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	// animates the zoom over durationMs
	protected void zoomTo( float scale, float centerX, float centerY, float durationMs )
	{
		float oldScale = getScale();
		float incrementPerMs = (scale - oldScale) / durationMs;
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(),
				oldScale, incrementPerMs, centerX, centerY));
	}

	protected void postTranslate( float dx, float dy )
	{
		suppMatrix.postTranslate(dx, dy);
	}

	protected void panBy( float dx, float dy )
	{
		postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}
}
