/*
 * Pairs a bitmap with a rotation and reports the dimensions and transform it has once rotated.
 * Width and height swap when the rotation is an odd number of quarter turns. getRotateMatrix uses
 * those swapped sizes to place the turned image back inside its rotated bounds.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

// bitmap together with its rotation in degrees
final class RotatedBitmap
{
	private Bitmap bitmap;
	
	// contains degree of rotation
	private int rotation;
	

	public RotatedBitmap( Bitmap bitmap, int rotation)
	{
		this.bitmap = bitmap;
		// Reduced modulo 360, and Java keeps the sign, so -90 stays -90 and 450 becomes 90.
		this.rotation = rotation % 360;
	}

	public final Bitmap getBitmap() 
	{
		return this.bitmap;
	}

	/**
	 * Rotated height: 0 with no bitmap, otherwise the bitmap's width when quarter-turned.
	 */
	public final int getHeight()
	{
		int result = 0;
		if ( this.bitmap != null )
		{
			if ( this.isOrientationChanged() )
			{
				result = this.bitmap.getWidth();
			}
			else 
			{
				result = this.bitmap.getHeight();
			}
		}
		return result;
	}

	// matrix rotating bitmap around its center
    public final Matrix getRotateMatrix()
    {
        // Generate the matrix
        Matrix matrix = new Matrix();
        if ( bitmap != null && rotation != 0 ) 
        {
            // Moves the bitmap centre to the origin, rotates, then moves it to the centre of the
            // rotated bounds. For example, 200x100 at 90 degrees is shifted by (-100,-50), then by
            // (50,100).
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    public final int getRotation() 
    {
        return rotation;
    }

    public final int getWidth() 
    {
        int result = 0;
        if ( bitmap != null ) 
        {
            if (isOrientationChanged())
            {
                result = bitmap.getHeight();
            } 
            else 
            {
                result = bitmap.getWidth();
            }
        }
        return result;
    }

    public final boolean isOrientationChanged() 
    {
        // Integer division counts whole quarter turns: 90, 270 and -90 give true, while 180 and 45
        // give false.
        return (rotation / 90) % 2 != 0;
    }

    // recycles bitmap and releases reference to it
	public final void recycle()
	{
		// A second call does nothing, because the field is cleared after recycling.
		if (bitmap != null)
		{
			bitmap.recycle();
			bitmap = null;
		}
	}

	public final void setBitmap(Bitmap b) 
	{
		bitmap = b;
	}

	/**
	 * Stored as given, not reduced modulo 360 as the constructor does.
	 */
	public final void setRotation(int newRotation)
	{
		rotation = newRotation;
	}
}
