package com.elmeza.diwaliwomenphotosuit;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

/**
 * Crop screen. It shows SharedState.photoBitmap with a crop box over it; its button keeps the part
 * inside the box and opens the frames gallery.
 */
public class AndroidCropActivity extends LifeCycleActivity {

	// handler of the main thread that the crop runnables post to
	final Handler handler = new Handler();

	CropImageView imageView;

	// box placed over the image once cropping is set up
	CropBox cropBox;

	private boolean saving;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_crop);

		imageView = (CropImageView) findViewById(R.id.image);
		imageView.context = this;
		imageView.recycler = new GcBitmapRecycler(this);
		imageView.setImageRotateBitmapResetBase(new RotatedBitmap(SharedState.photoBitmap, 0), true);

		findViewById(R.id.frames).setOnClickListener(new OpenFramesClickListener(this));

		ProgressDialog dialog = ProgressDialog.show(this, null, "Please wait...", true, false);
		new Thread(new ProgressTaskRunnable(this, new CropRunnable(this), dialog, handler)).start();
	}

	boolean isSaving() {
		return saving;
	}

	// replaces the photo with the part inside the crop box of the one shown, so a second save
	// after Back crops the same photo again
	void saveBitmap() {
		saving = true;
		if (cropBox != null) {
			Rect r = new Rect();
			cropBox.cropRect.round(r);
			SharedState.photoBitmap = Bitmap.createBitmap(imageView.displayedBitmap.getBitmap(), r.left, r.top, r.width(), r.height());
		}
		saving = false;
	}
}
