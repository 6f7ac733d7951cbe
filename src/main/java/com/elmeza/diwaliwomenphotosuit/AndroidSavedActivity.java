/*
 * Lists the files that JpgFilenameFilter accepts in the app's folder on external storage, in
 * reverse of the order listFiles returns them. It previews the first file and shows the share and
 * wallpaper actions only when there is one. The gallery is filled through SavedImageGalleryAdapter
 * and SavedImageItemClickListener, and the share and wallpaper texts get their own listeners, each
 * constructed with this activity. On every resume a new banner AdView replaces the previous one.
 * Exceptions during setup and ad loading are caught and ignored.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;

public class AndroidSavedActivity extends Activity {

	/**
	 * Starts as an empty array, so a missing folder leaves it with length 0 rather than null.
	 */
	File[] savedFiles = new File[0];
	ImageView previewImage;
	InputStream inputStream;
	
	int screenWidth,screenHeight,selectedPosition;
	TextView shareText,wallText;
	
	private File savedFolder;
	
	public static Bitmap wallBitmap, shareBitmap; 
	
	int selectedIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        try {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_save);
        
        previewImage = (ImageView)findViewById(R.id.image1);
        shareText = (TextView)findViewById(R.id.share);
        wallText = (TextView)findViewById(R.id.wall);
        // Share and wallpaper stay hidden unless there is a saved image to act on.
        shareText.setVisibility(TextView.GONE);
        wallText.setVisibility(TextView.GONE);
        
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		// The "dfd" intent extra is read, defaulting to 0, only when savedViewMode is 1. Otherwise
		// selectedPosition keeps the int field default of 0.
		if(AndroidPhotoFrameActivity.savedViewMode==1) {
			selectedPosition = getIntent().getIntExtra("dfd", 0);
		}
		
		savedFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DiwaliWomenPhotoSuit");
		
		
		if(savedFolder.exists())  {
			savedFiles = savedFolder.listFiles(new JpgFilenameFilter(this));
			
			// null when the folder can't be listed, e.g. without storage permission
			File[] listedFiles = savedFiles != null ? savedFiles : new File[0];
			savedFiles = new File[listedFiles.length];
			
			//Reverse the order of the file list
			int j = 0;
			// Example: a listing [a, b, c] pairs i = 2, 1, 0 with j = 0, 1, 2, so savedFiles ends
			// up [c, b, a].
			for(int i=listedFiles.length-1; i>=0 ;i--,j++) {
				savedFiles[j] = listedFiles[i];	
			}
				
			// With no JPG files, the preview stays empty and share and wallpaper stay hidden.
			if(savedFiles.length>0) {
				// The preview shows the first entry after reversal, which is the last one the
				// listing returned.
				previewImage.setImageURI(Uri.fromFile(savedFiles[0]));
				shareText.setVisibility(TextView.VISIBLE);
				wallText.setVisibility(TextView.VISIBLE);
			}
		}
		
		Gallery gallery = (Gallery)findViewById(R.id.gallery1);
        gallery.setAdapter(new SavedImageGalleryAdapter(this,this));
        gallery.setOnItemClickListener(new SavedImageItemClickListener(this));
        
        
		} catch (Exception e) {}
        
        // These two lines sit outside the try, so they run after the setup above whether or not it
        // threw.
        shareText.setOnClickListener(new ShareClickListener(this));
        wallText.setOnClickListener(new SetWallpaperClickListener(this));
	}

	@Override
	protected void onResume() {
		try {
			
			// Create an ad.
			AdView adView = new AdView(this);
			  adView.setAdSize(AdSize.BANNER);
			  adView.setAdUnitId(AndroidFirstActivity.adUnitId);

			// The banner of an earlier resume makes way for this one.
			FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
			layout.removeAllViews();
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
		super.onResume();
	}

}
