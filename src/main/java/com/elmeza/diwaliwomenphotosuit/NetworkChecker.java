package com.elmeza.diwaliwomenphotosuit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// tells whether the device has a connected network
final class NetworkChecker
{
	// context of application used to reach the connectivity service
	private final Context context;

	NetworkChecker( Context context )
	{
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	final boolean isconnect()
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
