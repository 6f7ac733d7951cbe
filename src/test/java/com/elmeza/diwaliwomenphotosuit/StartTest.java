/*
 * Launches the app through the launcher intent and checks that the splash screen ignores back. It
 * also checks that the splash starts the first screen and finishes only once 2000 ms have passed
 * since its onCreate. The before and after times bound that onCreate, so each idle is measured
 * from the bound that keeps the check strict.
 */
package com.elmeza.diwaliwomenphotosuit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void splashIgnoresBackThenOpensFirstScreenAfterTwoSeconds() throws Exception
	{
		// The delay counts from the splash's onCreate, which lies between these two times.
		long before = SystemClock.uptimeMillis();
		Activity splash = Screens.launch();
		long after = SystemClock.uptimeMillis();
		assertTrue(splash instanceof AndroidSplashScreen);

		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// With now at before+5, this idles 1994 ms, which ends at before+1999, still short of
		// onCreate+2000.
		ShadowLooper.idleMainLooper(before + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertFalse(splash.isFinishing());
		// peek leaves the intent queued, so nothing started yet means nothing has been consumed.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Idling to after+2000 reaches at least onCreate+2000, so the delayed start must have run.
		ShadowLooper.idleMainLooper(after + 2000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertTrue(Screens.next(splash) instanceof AndroidFirstActivity);
		assertTrue(splash.isFinishing());
	}
}
