package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// starts screens the way the app joins them, and touches their views
final class Screens
{
	// the launcher activity, started with the intent the launcher uses
	static Activity launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	// the screen that `from` started last, with the intent it used
	static Activity next( Activity from ) throws Exception
	{
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start( Intent intent ) throws Exception
	{
		assertNotNull("no screen started", intent);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void touch( View view, int action, float x, float y )
	{
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void drag( View view, float fromX, float fromY, float toX, float toY )
	{
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
		touch(view, MotionEvent.ACTION_UP, toX, toY);
	}

	// runs the main looper until `done`, for work that other threads post to it
	static void idleUntil( BooleanSupplier done ) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while ( !done.getAsBoolean() )
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
