/*
 * Robolectric tests for the saved-images screen. Each test calls open, which writes solid green
 * JPEGs into the folder the screen lists and then starts the screen through Screens.start. The
 * tests then check the preview, gallery taps, the share chooser, the wallpaper, an empty or
 * unlistable folder, and the banner. Each file's name carries its bitmap width, so width() maps
 * any listed file back to its image without assuming a listing order.
 * AndroidPhotoFrameActivity.savedViewMode is static and shared between tests, so the one test that
 * changes it restores it.
 */
package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedTest
{
	// writes JPEGs of the given widths into the save folder, then opens the saved screen
	private static AndroidSavedActivity open( int... widths ) throws Exception
	{
		// The folder sits under external storage, and mkdirs simply returns false when it already
		// exists from an earlier step.
		File folder = new File(Environment.getExternalStorageDirectory(), "DiwaliWomenPhotoSuit");
		folder.mkdirs();
		for ( int width : widths )
		{
			// Only the width varies, so each image can be told apart by the width of its decoded
			// preview.
			Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.GREEN);
			// The name encodes the width, for example 40 gives "40DiwaliWomenPhotoSuit.jpg", which
			// width() turns back into 40.
			try ( FileOutputStream out = new FileOutputStream(new File(folder, width + "DiwaliWomenPhotoSuit.jpg")) )
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
		}
		// The files are written before the screen starts, so they are present when the screen
		// reads the folder.
		return (AndroidSavedActivity) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), AndroidSavedActivity.class));
	}

	private static int previewWidth( AndroidSavedActivity saved )
	{
		return saved.previewImage.getDrawable().getIntrinsicWidth();
	}

	private static int width( File file )
	{
		// For example "60DiwaliWomenPhotoSuit.jpg" becomes "60", which parses to 60.
		return Integer.parseInt(file.getName().replace("DiwaliWomenPhotoSuit.jpg", ""));
	}

	@Test
	public void previewShowsFirstThenTappedThumbnail() throws Exception
	{
		AndroidSavedActivity saved = open(40, 60);
		assertEquals(2, saved.savedFiles.length);
		// The expected width comes from savedFiles[0] rather than a fixed 40, because the listing
		// order is not assumed.
		assertEquals(width(saved.savedFiles[0]), previewWidth(saved));
		((Gallery) saved.findViewById(R.id.gallery1)).performItemClick(null, 1, 1);
		assertEquals(width(saved.savedFiles[1]), previewWidth(saved));
	}

	@Test
	public void shareSendsPreviewedImageThroughChooser() throws Exception
	{
		AndroidSavedActivity saved = open(40, 60);
		((Gallery) saved.findViewById(R.id.gallery1)).performItemClick(null, 1, 1);
		saved.shareText.performClick();
		Intent chooser = shadowOf(saved).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream must be the second file, the one tapped, which shows that sharing follows the
		// current preview.
		assertEquals(Uri.fromFile(saved.savedFiles[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperIsPreviewedImageAtScreenSize() throws Exception
	{
		AndroidSavedActivity saved = open(40);
		saved.wallText.performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(saved)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(saved.screenWidth, wallpaper.getWidth());
		assertEquals(saved.screenHeight, wallpaper.getHeight());
		int pixel = wallpaper.getPixel(saved.screenWidth / 2, saved.screenHeight / 2);
		// The thresholds allow for JPEG rounding while still requiring a mostly green pixel at the
		// centre.
		assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
		assertEquals("Successfully set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFolderLeavesPreviewEmpty() throws Exception
	{
		AndroidSavedActivity saved = open();
		assertEquals(0, saved.savedFiles.length);
		assertNull(saved.previewImage.getDrawable());
		// nothing to share or set as wallpaper
		assertEquals(View.GONE, saved.shareText.getVisibility());
		assertEquals(View.GONE, saved.wallText.getVisibility());
	}

	@Test
	public void galleryWorksWithoutExtrasInModeOneOrWhenTheListingFails() throws Exception
	{
		// This is set before open, because the screen is created inside open.
		AndroidPhotoFrameActivity.savedViewMode = 1;
		try
		{
			AndroidSavedActivity saved = open(40, 60);
			((Gallery) saved.findViewById(R.id.gallery1)).performItemClick(null, 1, 1);
			assertEquals(width(saved.savedFiles[1]), previewWidth(saved));
		}
		finally
		{
			// This is restored in finally so that later tests run in mode 0 even if an assertion
			// fails.
			AndroidPhotoFrameActivity.savedViewMode = 0;
		}
		// a plain file where the folder should be: it exists, but lists as null
		File folder = new File(Environment.getExternalStorageDirectory(), "DiwaliWomenPhotoSuit");
		// The files are deleted first because File.delete does not remove a directory that still
		// has entries.
		for ( File file : folder.listFiles() )
		{
			file.delete();
		}
		folder.delete();
		// A plain file at the folder's path exists, but File.listFiles returns null for it, so
		// savedFiles must still end up empty.
		folder.createNewFile();
		AndroidSavedActivity saved = open();
		assertEquals(0, saved.savedFiles.length);
		assertNotNull(((Gallery) saved.findViewById(R.id.gallery1)).getOnItemClickListener());
	}

	@Test
	public void wallpaperOfDeletedImageTellsTheUser() throws Exception
	{
		AndroidSavedActivity saved = open(40);
		// The file is deleted after the screen opened, so savedFiles still lists it when the
		// wallpaper is requested.
		saved.savedFiles[0].delete();
		saved.wallText.performClick();
		assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(WallpaperManager.getInstance(saved)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void resumingAgainKeepsOneBanner()
	{
		// Pausing and resuming runs onResume a second time, and the banner must still hold a
		// single child.
		AndroidSavedActivity saved = Robolectric.buildActivity(AndroidSavedActivity.class).setup().pause().resume().get();
		assertEquals(1, ((FrameLayout) saved.findViewById(R.id.banner)).getChildCount());
	}
}
