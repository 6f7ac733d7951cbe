/*
 * Captures the main layout's drawing cache as a bitmap and writes it as a full-quality JPEG into
 * the saved folder under a timestamped name, then tells the activity about the new file. On both
 * success and failure, it shows or hides the album layout according to whether the folder could be
 * listed. After a successful write it opens the saved-images screen; a failed write shows a toast
 * instead.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// calls when user clicks save button
final class SaveImageClickListener implements View.OnClickListener
{
	final AndroidPhotoFrameActivity activity;
	
	SaveImageClickListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		activity.mainLayout.setDrawingCacheEnabled(true);
        // Copies the cache before caching is turned off, because turning it off releases the
        // cached bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(activity.mainLayout.getDrawingCache());
        activity.mainLayout.setDrawingCacheEnabled(false);
        // The name is the current time in milliseconds followed by DiwaliWomenPhotoSuit.jpg.
        activity.outputFile = new File(activity.savedFolder.getAbsolutePath(),
        		String.valueOf(System.currentTimeMillis()) + "DiwaliWomenPhotoSuit.jpg");
        if( !activity.outputFile.exists() )
        {
            try
            {
            	// A failure here is only logged; opening the stream below then creates the file
            	// itself or throws its own IOException.
            	activity.outputFile.createNewFile();
            }
            catch( IOException e )
            {
                e.printStackTrace();
            }
        }
        try
        {
        	FileOutputStream out = new FileOutputStream(activity.outputFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            activity.onImageSaved(activity.outputFile);
            
            File[] savedFiles = activity.savedFolder.listFiles();
            // listFiles returns null only when the folder is missing or unreadable; an empty
            // folder gives an empty array and still shows the album.
            if( savedFiles == null )
            {
            	activity.albumLayout.setVisibility(View.GONE);
			}
			else 
			{
				activity.albumLayout.setVisibility(View.VISIBLE);
			}
        }
        catch( IOException e )
        {
        	
        	File[] savedFiles = activity.savedFolder.listFiles();
            if( savedFiles == null )
            {
            	activity.albumLayout.setVisibility(View.GONE);
			}
			else 
			{
				activity.albumLayout.setVisibility(View.VISIBLE);
			}
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved screen opens once the write succeeded.
        Intent intent = new Intent( activity, AndroidSavedActivity.class );
    	activity.startActivity( intent );
	}
}
