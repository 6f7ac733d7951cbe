/*
 * Robolectric tests of the frames gallery: its adapter, its ad banner, the hand-off of a tapped
 * frame to the editing screen, and that a pause and resume leaves a single banner.
 */
package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FramesTest
{
	@Test
	public void galleryHoldsEightFramesAndTappedOneFramesThePhoto() throws Exception
	{
		// Set so the editing screen has a photo to show.
		SharedState.photoBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		AndroidFramesGallery frames = (AndroidFramesGallery) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), AndroidFramesGallery.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		Gallery gallery = (Gallery) frames.findViewById(R.id.framegallery);
		// The adapter's count is frameIds.length, so item 7 is its last frame.
		assertEquals(8, gallery.getAdapter().getCount());
		ImageView item = (ImageView) gallery.getAdapter().getView(7, null, gallery);
		assertEquals(R.drawable.pf8, shadowOf(item.getDrawable()).getCreatedFromResId());
		assertTrue(((FrameLayout) frames.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);

		// Position 2 picks frameIds[2]; the editor shows that frame as its background and the very
		// same photo instance.
		gallery.performItemClick(item, 2, 2);
		assertEquals(R.drawable.pf3, SharedState.selectedFrame);
		AndroidPhotoFrameActivity editor = (AndroidPhotoFrameActivity) Screens.next(frames);
		assertEquals(R.drawable.pf3, shadowOf(editor.frameLayout.getBackground()).getCreatedFromResId());
		assertSame(SharedState.photoBitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
	}

	@Test
	public void resumingAgainKeepsOneBanner()
	{
		// A second resume must not add another AdView to the banner.
		AndroidFramesGallery frames = Robolectric.buildActivity(AndroidFramesGallery.class).setup().pause().resume().get();
		assertEquals(1, ((FrameLayout) frames.findViewById(R.id.banner)).getChildCount());
	}
}
