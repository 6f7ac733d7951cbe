package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

// crop box over an image; cropRect is in bitmap pixels, drawRect in view pixels
final class CropBox
{
	// hit flags returned by getHit
	static final int HIT_NONE = 1;
	static final int HIT_LEFT = 2;
	static final int HIT_RIGHT = 4;
	static final int HIT_TOP = 8;
	static final int HIT_BOTTOM = 16;
	static final int HIT_MOVE = 32;

	// how near to an edge, in view pixels, a touch takes that edge
	private static final float EDGE_SLOP = 20f;

	// smallest side of the box, in view pixels
	private static final float MIN_SIDE = 25f;

	// view the box is drawn on
	private final View view;

	// bounds of the image in bitmap pixels; the box stays inside them
	private final Rect imageRect;

	private final boolean focused;

	private final Paint outlinePaint = new Paint();

	private CropMode mode = CropMode.None;

	// maps bitmap pixels to view pixels
	final Matrix matrix;

	RectF cropRect;

	Rect drawRect;

	CropBox( View view, Matrix matrix, Rect imageRect, RectF cropRect, boolean focused )
	{
		this.view = view;
		this.matrix = new Matrix(matrix);
		this.imageRect = imageRect;
		this.cropRect = cropRect;
		this.focused = focused;
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3f);
		invalidate();
	}

	final boolean hasFocus()
	{
		return focused;
	}

	final void setMode( CropMode mode )
	{
		this.mode = mode;
		view.invalidate();
	}

	// recomputes drawRect from cropRect through the matrix
	final void invalidate()
	{
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		drawRect = new Rect();
		r.round(drawRect);
	}

	// the outline turns white while the box is moved or resized
	final void draw( Canvas canvas )
	{
		outlinePaint.setColor(mode == CropMode.None ? Color.YELLOW : Color.WHITE);
		canvas.drawRect(drawRect, outlinePaint);
	}

	final int getHit( float x, float y )
	{
		Rect r = drawRect;
		boolean inRows = y >= r.top - EDGE_SLOP && y < r.bottom + EDGE_SLOP;
		boolean inColumns = x >= r.left - EDGE_SLOP && x < r.right + EDGE_SLOP;
		int hit = 0;
		if ( inRows && Math.abs(x - r.left) < EDGE_SLOP )
		{
			hit |= HIT_LEFT;
		}
		if ( inRows && Math.abs(x - r.right) < EDGE_SLOP )
		{
			hit |= HIT_RIGHT;
		}
		if ( inColumns && Math.abs(y - r.top) < EDGE_SLOP )
		{
			hit |= HIT_TOP;
		}
		if ( inColumns && Math.abs(y - r.bottom) < EDGE_SLOP )
		{
			hit |= HIT_BOTTOM;
		}
		if ( hit == 0 )
		{
			hit = r.contains((int) x, (int) y) ? HIT_MOVE : HIT_NONE;
		}
		return hit;
	}

	// moves the box (HIT_MOVE) or its hit edges by a finger move given in view pixels
	final void handleMotion( int hit, float dx, float dy )
	{
		// view pixels to bitmap pixels
		float scale = cropRect.width() / drawRect.width();
		dx *= scale;
		dy *= scale;
		if ( hit == HIT_MOVE )
		{
			// Clamped so the whole box stays on the image.
			dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
			dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
			cropRect.offset(dx, dy);
		}
		else
		{
			float minSide = Math.min(MIN_SIDE * scale, Math.min(imageRect.width(), imageRect.height()));
			if ( (hit & HIT_LEFT) != 0 )
			{
				cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - minSide, cropRect.left + dx));
			}
			if ( (hit & HIT_RIGHT) != 0 )
			{
				cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + minSide, cropRect.right + dx));
			}
			if ( (hit & HIT_TOP) != 0 )
			{
				cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - minSide, cropRect.top + dy));
			}
			if ( (hit & HIT_BOTTOM) != 0 )
			{
				cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + minSide, cropRect.bottom + dy));
			}
		}
		invalidate();
		view.invalidate();
	}
}
