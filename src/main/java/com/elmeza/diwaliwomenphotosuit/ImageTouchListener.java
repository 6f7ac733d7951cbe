/*
 * Turns a one-finger drag into translation, and a two-finger gesture into scaling about the pinch
 * midpoint plus rotation about the view centre. The result is written to the touched ImageView's
 * matrix. Each gesture start copies the current matrix into savedMatrix, and moves rebuild matrix
 * from that copy, so offsets count from the gesture start rather than adding up per event. The
 * matrices, points and angles are static, so every listener instance shares one transform, while
 * mode belongs to each instance.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// listens to drag, zoom and rotate gestures on image view
public final class ImageTouchListener implements View.OnTouchListener  
{
/**
 * Transform set on the view after every event; it is static, so all instances share it.
 */
public static Matrix matrix = new Matrix();
	
	/**
	 * Copy of matrix taken at DOWN or at a qualifying POINTER_DOWN; drag and zoom moves reset
	 * matrix to it before applying their offset.
	 */
	public static Matrix savedMatrix = new Matrix();
	
	/**
	 * Gesture modes: none, one-finger drag, and two-finger zoom with rotation.
	 */
	static int modeNone = 0;
	
	static int modeDrag = 1;
	
	static int modeZoom = 2;
	
	/**
	 * Set to drag on DOWN and to zoom on a wide enough POINTER_DOWN; reset to none when any finger
	 * lifts.
	 */
	int mode = modeNone;
	
	/**
	 * Where the first finger went down; drag offsets are measured from it.
	 */
	static PointF startPoint = new PointF();
	
	/**
	 * Midpoint of the two fingers at POINTER_DOWN, used as the scale pivot.
	 */
	static PointF midPoint = new PointF();
	
	/**
	 * Finger spacing at POINTER_DOWN; the current spacing divided by it gives the scale factor.
	 */
	static float oldDistance = 1f;
	
	/**
	 * First two pointer positions at POINTER_DOWN, stored as x0, x1, y0, y1. It is null outside a
	 * two-finger gesture, and null turns rotation off.
	 */
	static float[] oldXY = null;
	
	/**
	 * Angle of the two-finger line at POINTER_DOWN, in degrees.
	 */
	static float oldRotation = 0;
	
	static float newRotation = 0;
	
	public ImageTouchListener()
	{
		
	}

	/**
	 * Angle in degrees of the vector from pointer 1 to pointer 0, taken from atan2, so it lies
	 * between -180 and 180. For example, pointer 0 at (10,10) and pointer 1 at (0,0) give 45. The
	 * event needs at least two pointers.
	 */
	private static float angleBetween( MotionEvent event ) 
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		double radians = Math.atan2(y, x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Euclidean distance between the first two pointers; offsets of 3 and 4 give 5.
	 */
	private static float spacing( MotionEvent event )
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Always returns true, so the view keeps receiving the rest of the gesture.
	 */
	public final boolean onTouch( View view, MotionEvent motionEvent)
	{
		ImageView imageView = (ImageView) view;
		String actionNames[] = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder stringbuilder = new StringBuilder();
		int action = motionEvent.getAction();
		// The low eight bits hold the action type, so POINTER_DOWN and POINTER_UP match whichever
		// pointer index they carry.
		int maskedAction = action & MotionEvent.ACTION_MASK;
		stringbuilder.append("event ACTION_").append(actionNames[maskedAction]);
		
		if ((maskedAction == MotionEvent.ACTION_POINTER_DOWN) || (maskedAction == MotionEvent.ACTION_POINTER_UP))
		{
			// Bits above the low 8 hold the pointer index, e.g. action 261 gives masked
			// ACTION_POINTER_DOWN and index 1.
			stringbuilder.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
			stringbuilder.append(")");
		}
		stringbuilder.append("[");
		
		for (int i = 0; i < motionEvent.getPointerCount(); i++)
		{
			stringbuilder.append("#").append(i);
			stringbuilder.append("(pid ").append(motionEvent.getPointerId(i));
			stringbuilder.append(")=").append((int) motionEvent.getX(i));
			stringbuilder.append(",").append((int) motionEvent.getY(i));
			if (i + 1 < motionEvent.getPointerCount()) 
			{
				stringbuilder.append(";");
			}
		}
		stringbuilder.append("]");
		
		switch (maskedAction)
		{
		// First finger down: snapshot the matrix and the anchor point so that moves translate from
		// here.
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			startPoint.set(motionEvent.getX(), motionEvent.getY());
			mode = modeDrag;
			break;

		// Lifting any finger ends the gesture; a finger still down does not drag again until a new
		// DOWN.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			oldXY = null;
			mode = modeNone;
			break;

		// Zoom mode starts only when the fingers are more than 10 pixels apart, which keeps the
		// later division away from a near-zero start distance. The rotation state is recorded
		// either way.
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = spacing(motionEvent);
			if (oldDistance > 10f)
			{
				savedMatrix.set(matrix);
				midPoint.set(
						(motionEvent.getX(0) + motionEvent.getX(1)) / 2,
						(motionEvent.getY(0) + motionEvent.getY(1)) / 2);
				mode = modeZoom;
			}
			oldXY = new float[4];
			oldXY[0] = motionEvent.getX(0);
			oldXY[1] = motionEvent.getX(1);
			oldXY[2] = motionEvent.getY(0);
			oldXY[3] = motionEvent.getY(1);
			oldRotation = angleBetween(motionEvent);
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == modeDrag)
			{
				// Translates the saved matrix by the total offset since DOWN; a start of (100,100)
				// and a current point of (130,90) shift it by (30,-10).
				matrix.set(savedMatrix);
				matrix.postTranslate(motionEvent.getX() - startPoint.x,
						motionEvent.getY() - startPoint.y);
			}

			else if (mode == modeZoom)
			{
				float newDistance = spacing(motionEvent);
				if (newDistance > 10f) 
				{
					matrix.set(savedMatrix);
					// Ratio of spacings: fingers 100 apart at the start and 150 apart now give a
					// scale of 1.5 about the start midpoint.
					float scale = newDistance / oldDistance;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}

				if (oldXY != null) 
				{
					newRotation = angleBetween(motionEvent);
					// Rotation in degrees since POINTER_DOWN, applied about the view's centre
					// after the scale.
					float rotate = newRotation - oldRotation;
					matrix.postRotate(rotate, imageView.getMeasuredWidth() / 2,
							imageView.getMeasuredHeight() / 2);
				}
			}
			break;
		}
		// Applied on every event, including events that change nothing.
		imageView.setImageMatrix(matrix);
		return true;
	}
}
