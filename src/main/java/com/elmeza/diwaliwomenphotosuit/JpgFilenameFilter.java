package com.elmeza.diwaliwomenphotosuit;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter implements FilenameFilter 
{
	// parent object that provides owning callback class and variable objects
	final AndroidSavedActivity activity;

	JpgFilenameFilter(AndroidSavedActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Case-sensitive: names ending in .JPG or .jpeg are left out.
	 */
	public final boolean accept(File dir, String filename)
	{
		return filename.endsWith(".jpg");
	}
}
