package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as the launcher does and prints each screen it reaches:
 * mvn -q test -Dtest=LaunchApp (not part of the test run, which takes *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
	@Test
	public void launch() throws Exception
	{
		Activity splash = Screens.launch();
		print(splash);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		print(Screens.next(splash));
	}

	private static void print( Activity activity )
	{
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print( View view, String indent )
	{
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if ( view instanceof ViewGroup )
		{
			for ( int i = 0; i < ((ViewGroup) view).getChildCount(); i++ )
			{
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
