package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * A view that displays an image and allows the user to select regions of interest
 * on it.
 */
public class CropImageView extends ImageViewTouchBase {
	/**
	 * Holds CropBox objects. The first box in the list that a touch hits gets selected.
	 */
	ArrayList<CropBox> cropBoxes = new ArrayList<CropBox>();
	CropBox selectedBox;
	/**
	 * Must refer to an AndroidCropActivity before any touch arrives, because onTouchEvent casts it
	 * to that type.
	 */
	Context context;
	
	private int touchMode;
	private float lastTouchX;
	private float lastTouchY;
	
	public CropImageView(Context context) {
		super(context);
	}
	
	public CropImageView(Context c, AttributeSet attrs) {
		super(c, attrs);
	}
	
	public CropImageView(Context c, AttributeSet attrs, int defaultStyle) {
		super(c, attrs, defaultStyle);
	}
	
	/**
	 * Pans the image so the box's drawRect lies inside the view's edges. For example, if r.left is
	 * −20 and getLeft() is 0, dx is 20 and the image shifts right.
	 */
	private void keepBoxInView(CropBox box) {
		Rect r = box.drawRect;
		
		int expectedX = getLeft();
		int dx = Math.max(0, expectedX - r.left);
		int expectedWidth = getRight();
		int dxRight = Math.min(0, expectedWidth - r.right);
		int expectedY = getTop();
		int dy = Math.max(0, expectedY - r.top);
		int expectedHeight = getBottom();
		int dyBottom = Math.min(0, expectedHeight - r.bottom);
		
		// A left or top overshoot takes priority. The right or bottom correction, zero or
		// negative, is used only when the near edge already fits.
		if (dx == 0) {
			dx = dxRight;
        }
		
		if (dy == 0) {
			dy = dyBottom;
        }
		
		if (dx != 0 || dy != 0) {
			panBy(dx, dy);
		}
	}
	
	/**
	 * Zoom to a region of interest
	 */
	private void zoomToBox(CropBox box) {
		Rect r = box.drawRect;
		float w = r.width();
        float h = r.height();
        
        // make the view region bigger than the image region of interest
        float bigViewRegionScale = .6f;
        // The box is sized to fill at most 60% of the view in its tighter dimension. For example,
        // a 1000 px view and a 200 px box give 1000 / 200 × 0.6 = 3.
        float viewRegionToImageRegionScale = Math.min(getWidth() / w * bigViewRegionScale, getHeight() / h * bigViewRegionScale);
        
        float targetScale = getScale() * viewRegionToImageRegionScale;
        // Never zooms out below scale 1.
        targetScale = Math.max(1, targetScale);
        
        // only zoom when the scale changes by more than 10%
        if (Math.abs(targetScale - getScale()) / targetScale > .1) {
        	// find the center of the region in the current drawing coordinate space
        	float[] centerPoint = { box.cropRect.centerX(), box.cropRect.centerY() };
        	// Maps the crop center from image coordinates into view coordinates.
        	getUnrotatedMatrix().mapPoints(centerPoint);
        	
        	// Animates the zoom over 300 ms.
        	zoomTo(targetScale, centerPoint[0], centerPoint[1], 300F);
        }
        
		keepBoxInView(box);
	}
	
	/**
	 * Add a crop box to this image
	 */
	public void add(CropBox box) {
		cropBoxes.add(box);
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// draw the crop boxes
		for (CropBox cb : cropBoxes) {
			cb.draw(canvas);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Without a bitmap there is no matrix worth copying to the boxes.
		if (displayedBitmap.getBitmap() != null) {
			// update the image matrix on our cropping boxes
			for (final CropBox cb : cropBoxes) {
				// Each box takes its own copy of the current image matrix, so its drawing follows
				// the image.
				cb.matrix.set(getUnrotatedMatrix());
				cb.invalidate();
				if (cb.hasFocus()) {
					zoomToBox(cb);
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While saving, touches are not consumed and boxes cannot change.
		if (((AndroidCropActivity) context).isSaving()) {
			return false;
		}
		
		// check starting touch position for all boxes; the first box hit is selected
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			for (CropBox box : cropBoxes) {
				int mode = box.getHit(event.getX(), event.getY());
				
				if (mode == CropBox.HIT_NONE) {
					continue;
				}
				
				touchMode = mode;
				selectedBox = box;
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				
				// a touch inside the box moves it rather than resizing it
				selectedBox.setMode((mode == CropBox.HIT_MOVE) ? CropMode.Move : CropMode.Grow);
				// Stops at the first box hit. The outer break then leaves the switch.
				break;
			}
			break;
		}
		
		case MotionEvent.ACTION_UP:
			if (selectedBox != null) {
				zoomToBox(selectedBox);
				selectedBox.setMode(CropMode.None);
			}
			selectedBox = null;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (selectedBox != null) {
				// Movement since the previous event, so handleMotion receives increments, not
				// totals.
				float dx = event.getX() - lastTouchX;
				float dy = event.getY() - lastTouchY;
				
				selectedBox.handleMotion(touchMode, dx, dy);
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				keepBoxInView(selectedBox);
			}
			break;
		}
		
		// keep the image centered after the touch
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
			
		case MotionEvent.ACTION_MOVE:
			// if we're not zoomed, put the image back to its normalized location
			if (getScale() == 1F) {
				center(true, true);
			}
			break;
		}
		
		// Every touch is consumed, including one that hits no box.
		return true;
	}
	
	@Override
	protected void postTranslate(float deltaX, float deltaY) {
		// Boxes are shifted by the same delta as the image, so they stay over the same image
		// region.
		super.postTranslate(deltaX, deltaY);
		
		for (final CropBox cb : cropBoxes) {
			cb.matrix.postTranslate(deltaX, deltaY);
			cb.invalidate();
		}
	}
	
	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		// After a zoom, each box's matrix is reset from the image matrix rather than adjusted, so
		// no error builds up.
		super.zoomTo(scale, centerX, centerY);
		
		for (final CropBox cb : cropBoxes) {
			cb.matrix.set(getUnrotatedMatrix());
			cb.invalidate();
		}
	}
}
