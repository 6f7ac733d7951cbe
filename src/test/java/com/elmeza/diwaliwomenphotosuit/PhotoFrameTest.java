/*
 * Robolectric tests of the editing screen, each opened by @Before from the frames gallery with a
 * blue 200 by 200 photo and the first frame. They drive the photo's drag and pinch, the text drag,
 * the suit dialog, the store buttons, and the save and album buttons, checking the matrix,
 * margins, background, intents, the written JPEG and the next screen.
 */
package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameTest
{
	private AndroidPhotoFrameActivity editor;

	@Before
	public void openFromFramesGallery() throws Exception
	{
		SharedState.photoBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		SharedState.photoBitmap.eraseColor(Color.BLUE);
		AndroidFramesGallery frames = (AndroidFramesGallery) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), AndroidFramesGallery.class));
		((Gallery) frames.findViewById(R.id.framegallery)).performItemClick(null, 0, 0);
		editor = (AndroidPhotoFrameActivity) Screens.next(frames);
	}

	private int frame()
	{
		// Resource id the frame layout's background was made from.
		return shadowOf(editor.frameLayout.getBackground()).getCreatedFromResId();
	}

	@Test
	public void draggingThePhotoMovesIt()
	{
		float[] before = new float[9];
		float[] after = new float[9];
		// ImageTouchListener.matrix is static and is read before the drag as the starting point.
		ImageTouchListener.matrix.getValues(before);
		Screens.drag(editor.imageView, 10, 10, 40, 50);
		editor.imageView.getImageMatrix().getValues(after);
		before[2] += 30;
		// A drag by (30, 40) adds only to the translation cells, MTRANS_X at index 2 and MTRANS_Y
		// at index 5.
		before[5] += 40;
		assertArrayEquals(before, after, 0.01f);
	}

	// an event with one pointer for each x, y pair
	private static MotionEvent event( int action, float... xy )
	{
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for ( int i = 0; i < count; i++ )
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Zero times, meta and button states, precision 1, and no device, edge flags, source or
		// flags.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchZoomsAndTurnsThePhoto()
	{
		Matrix expected = new Matrix(ImageTouchListener.matrix);
		editor.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer index in the action's high bits marks pointer 1 as the one going down.
		editor.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		// twice as far apart, and turned from pointing left to pointing up
		editor.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
		// The pointers start 100 apart around (150, 100) and end 200 apart, so a scale of 2 about
		// the starting midpoint, then a turn about the view's centre.
		expected.postScale(2, 2, 150, 100);
		expected.postRotate(-270, editor.imageView.getMeasuredWidth() / 2, editor.imageView.getMeasuredHeight() / 2);
		float[] want = new float[9];
		float[] got = new float[9];
		expected.getValues(want);
		editor.imageView.getImageMatrix().getValues(got);
		assertArrayEquals(want, got, 0.01f);
	}

	@Test
	public void suitDialogChangesFrameOrClosesLeavingIt()
	{
		editor.selectSuitButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Gallery suits = (Gallery) dialog.findViewById(R.id.suitgallery);
		// The dialog's gallery lists eight frames; position 4 picks the fifth.
		assertEquals(8, suits.getAdapter().getCount());
		suits.performItemClick(null, 4, 4);
		assertEquals(R.drawable.pf5, frame());
		assertEquals(R.drawable.pf5, SharedState.selectedFrame);
		// Picking a suit also dismisses the dialog.
		assertFalse(dialog.isShowing());

		editor.selectSuitButton.performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(R.drawable.pf5, frame());
	}

	@Test
	public void rateUsAndMoreAppsOpenTheStore()
	{
		editor.rateUsButton.performClick();
		Intent rate = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The details link carries the app's package name.
		assertEquals("market://details?id=com.elmeza.diwaliwomenphotosuit", rate.getDataString());
		editor.moreAppsButton.performClick();
		Intent more = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Elmeza", more.getDataString());
	}

	@Test
	public void draggingTheTextMovesIt()
	{
		Screens.drag(editor.textView, 5, 5, 35, 25);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editor.textView.getLayoutParams();
		// A drag by (30, 20) ends at margins 230, 220, so the text starts at 200, 200.
		assertEquals(230, params.leftMargin);
		assertEquals(220, params.topMargin);
	}

	@Test
	public void saveWritesFramedPhotoScansItAndOpensSavedScreen() throws Exception
	{
		editor.saveButton.performClick();
		File[] saved = editor.savedFolder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith("DiwaliWomenPhotoSuit.jpg"));
		// the file is closed once written
		for ( File fd : new File("/proc/self/fd").listFiles() )
		{
			// Each entry links to a file the process holds open; canonical paths resolve those
			// links, so none may be the saved JPEG.
			assertNotEquals(saved[0].getCanonicalPath(), fd.getCanonicalPath());
		}
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The JPEG is the whole main layout at its laid-out size.
		assertEquals(editor.mainLayout.getWidth(), jpeg.getWidth());
		assertEquals(editor.mainLayout.getHeight(), jpeg.getHeight());
		// the frame's border at the left edge, the photo inside the frame
		assertTrue(Color.red(jpeg.getPixel(3, jpeg.getHeight() / 2)) > 150);
		// Thresholds rather than exact colours, since JPEG compression shifts pixel values.
		assertTrue(Color.blue(jpeg.getPixel(100, 100)) > 200);

		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The scan request is the latest broadcast and names the saved file's Uri.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
		assertEquals(View.VISIBLE, editor.albumLayout.getVisibility());
		assertTrue(Screens.next(editor) instanceof AndroidSavedActivity);
	}

	@Test
	public void failedSaveTellsTheUserAndStays()
	{
		// Without the folder the write fails, so save shows a toast and starts no screen.
		editor.savedFolder.delete();
		editor.saveButton.performClick();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void albumButtonOpensSavedScreen() throws Exception
	{
		editor.albumButton.performClick();
		assertTrue(Screens.next(editor) instanceof AndroidSavedActivity);
	}
}
