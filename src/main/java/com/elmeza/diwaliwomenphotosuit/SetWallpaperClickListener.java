/*
 * Decodes the selected saved image, scales it to the screen size and sets it as the system
 * wallpaper. It reports success or failure in a toast. Both the decoded and the scaled bitmap are
 * kept in static fields of AndroidSavedActivity.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

// calls when user clicks on set wallpaper button
final class SetWallpaperClickListener  implements View.OnClickListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidSavedActivity activity;
	
	SetWallpaperClickListener( final AndroidSavedActivity activity )
	{
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	public final void onClick( View v )
	{
		try 
		{
			// Opens and closes the file at once. A missing file only logs a stack trace here, and
			// the decode below then returns null.
			activity.inputStream = new FileInputStream(activity.savedFiles[activity.selectedIndex].getAbsolutePath());
			activity.inputStream.close();
		} 
		catch( IOException e ) 
		{
			e.printStackTrace();
		}
		AndroidSavedActivity.wallBitmap = BitmapFactory.decodeFile(activity.savedFiles[activity.selectedIndex].getAbsolutePath());
		if( AndroidSavedActivity.wallBitmap == null )
		{
			// deleted or unreadable since the screen listed it
			Toast.makeText(activity.getApplicationContext(), "Image not found", Toast.LENGTH_SHORT).show();
			return;
		}
		// Scaled with filtering to exactly screenWidth by screenHeight, ignoring aspect ratio; for
		// example, 600x800 becomes 1080x1920.
		AndroidSavedActivity.shareBitmap = Bitmap.createScaledBitmap(AndroidSavedActivity.wallBitmap, activity.screenWidth, activity.screenHeight, true);
		WallpaperManager wpManager = WallpaperManager.getInstance(activity);
		
		wpManager.setWallpaperOffsetSteps(1, 1);
		// Suggests a wallpaper size equal to the screen; it is suggested again after the bitmap is
		// set.
		wpManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight); 
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());

		try {
			// Throws IOException when the wallpaper cannot be written, and that path shows the
			// failure toast.
			wallpaperManager.setBitmap(AndroidSavedActivity.shareBitmap);
			wallpaperManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
			Log.e("yes","try");
			Toast.makeText(activity.getApplicationContext(), "Successfully set",1000).show();
		}
		catch( IOException e ) 
		{
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "Wallpaper not set", Toast.LENGTH_SHORT).show();
		}
	}
}
