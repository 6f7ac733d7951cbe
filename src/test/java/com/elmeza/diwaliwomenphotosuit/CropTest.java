/*
 * Robolectric tests of picking and cropping a photo: the picker result, the crop screen's box and
 * save, the view's fit, centring, zoom and recycling, and the box's hit test and clamping on a
 * bare view.
 */
package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropTest
{
	@Test
	public void pickedPhotoOpensInCropScreenAndCancelStays() throws Exception
	{
		Activity first = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AndroidFirstActivity.class));
		File file = new File(first.getCacheDir(), "picked.png");
		try ( FileOutputStream out = new FileOutputStream(file) )
		{
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		first.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(first).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Cancel with null data returns before decoding, so no screen starts.
		shadowOf(first).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(first).getNextStartedActivity());

		first.findViewById(R.id.pick).performClick();
		// An OK result is decoded from the file Uri into SharedState.photoBitmap.
		shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(Screens.next(first) instanceof AndroidCropActivity);
		assertEquals(120, SharedState.photoBitmap.getWidth());
		assertEquals(80, SharedState.photoBitmap.getHeight());
	}

	@Test
	public void touchedBoxIsWhatTheFramesGet() throws Exception
	{
		// Box side is min(400, 300) * 4/5 = 240, placed at left 80, top 30.
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		SharedState.photoBitmap = photo;
		AndroidCropActivity crop = (AndroidCropActivity) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), AndroidCropActivity.class));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		Screens.idleUntil(() -> crop.cropBox != null && !ShadowDialog.getLatestDialog().isShowing());
		CropBox box = crop.cropBox;
		assertTrue(box.hasFocus());
		assertEquals(240, box.cropRect.width(), 0.5f);

		// drag the bottom right corner 100 view pixels in: the box shrinks, and the view zooms to it
		Rect r = new Rect(box.drawRect);
		// The corner is within 20 view pixels of both edges, so getHit gives HIT_RIGHT |
		// HIT_BOTTOM.
		Screens.drag(crop.imageView, r.right, r.bottom, r.right - 100, r.bottom - 100);
		assertTrue(box.cropRect.width() < 240 && box.cropRect.height() < 240);
		Screens.idleUntil(() -> crop.imageView.getScale() > 1.5f);

		crop.findViewById(R.id.frames).performClick();
		// Saving cuts the rounded box out of the shown bitmap.
		assertEquals(Math.round(box.cropRect.width()), SharedState.photoBitmap.getWidth());
		assertEquals(Math.round(box.cropRect.height()), SharedState.photoBitmap.getHeight());
		assertTrue(Screens.next(crop) instanceof AndroidFramesGallery);

		// back on the crop screen, the same box crops the same photo again
		crop.findViewById(R.id.frames).performClick();
		// The crop reads the view's bitmap, which the first save left as it was.
		assertEquals(Math.round(box.cropRect.width()), SharedState.photoBitmap.getWidth());
	}

	@Test
	public void imageWaitsForLayoutThenFitsCentresAndRecycles()
	{
		// Never attached, the view has width 0 until layout, so the bitmap waits.
		CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
		List<Bitmap> recycled = new ArrayList<>();
		view.recycler = recycled::add;
		Bitmap first = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
		view.setImageRotateBitmapResetBase(new RotatedBitmap(first, 0), true);
		assertNull(view.getDrawable());

		// fitted at half size and centred in the view, after its layout
		view.layout(0, 0, 200, 200);
		// Scale min(200/400, 200/100) = 0.5 gives 200 by 50, moved down 75; the corner maps to
		// (200, 50 + 75).
		assertCorner(view, 200, 125);
		view.panBy(30, 30);
		// Panned to 30..230 by 105..155, center closes the left gap and recentres vertically, both
		// by -30.
		view.center(true, true);
		assertCorner(view, 200, 125);

		// zoomed wider than the view: its edges are pulled out to the view's
		view.zoomTo(2f, 100, 100);
		// Zoom 2 about (100, 100) gives -100..300 by 50..150; the pan moves it to 20..420 and
		// center pulls it back by 20.
		view.panBy(120, 0);
		view.center(true, true);
		float[] origin = { 0, 0 };
		view.getUnrotatedMatrix().mapPoints(origin);
		assertEquals(0, origin[0], 0.01f);

		// The first bitmap goes to the recycler and resetSupp returns the zoom to 1.
		view.setImageRotateBitmapResetBase(new RotatedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 0), true);
		assertEquals(List.of(first), recycled);
		assertEquals(1, view.getScale(), 0);
	}

	private static void assertCorner( CropImageView view, float x, float y )
	{
		float[] corner = { 400, 100 };
		view.getUnrotatedMatrix().mapPoints(corner);
		assertArrayEquals(new float[] { x, y }, corner, 0.01f);
	}

	private static CropBox box()
	{
		View view = new View(RuntimeEnvironment.getApplication());
		// Identity matrix: view pixels equal bitmap pixels, box 100..200 on a 300 by 300 image.
		return new CropBox(view, new Matrix(), new Rect(0, 0, 300, 300), new RectF(100, 100, 200, 200), false);
	}

	@Test
	public void hitTestTellsEdgesInsideAndMiss()
	{
		CropBox box = box();
		// Slop is 20: (20, 20) and (150, 260) are near no edge and outside, so HIT_NONE.
		assertEquals(1, box.getHit(20, 20));
		assertEquals(1, box.getHit(150, 260));
		assertEquals(32, box.getHit(150, 150));
		// Within 20 of one edge gives that flag, even from outside as at y 95 and 210; a corner
		// gives two.
		assertEquals(2, box.getHit(105, 150));
		assertEquals(4, box.getHit(195, 150));
		assertEquals(8, box.getHit(150, 95));
		assertEquals(16, box.getHit(150, 210));
		assertEquals(2 | 8, box.getHit(100, 100));
	}

	@Test
	public void boxStaysInsideImageAndAboveMinimumSize()
	{
		CropBox box = box();
		// Scale 1; clamped to dx 300 - 200 = 100 and dy 0 - 100 = -100.
		box.handleMotion(32, 500, -500);
		assertEquals(new RectF(200, 0, 300, 100), box.cropRect);

		box.handleMotion(2, -400, 0);
		assertEquals(0, box.cropRect.left, 0);
		// Right stops at left + 25, the minimum side at scale 1; bottom stops at the image's 300.
		box.handleMotion(4 | 16, -1000, 1000);
		assertEquals(25, box.cropRect.width(), 0);
		assertEquals(300, box.cropRect.bottom, 0);
		assertEquals(new Rect(0, 0, 25, 300), box.drawRect);
	}
}
