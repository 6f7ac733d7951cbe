/*
 * Activity base that passes its create, start, stop and destroy callbacks to registered listeners.
 * Each listener is called after the framework's own handling for that step has run.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

// activity that notifies registered listeners of its life cycle
abstract class LifeCycleActivity extends Activity
{
	/**
	 * Listeners in registration order; each one is held at most once.
	 */
	private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<LifeCycleListener>();
	
	LifeCycleActivity()
	{
		
	}

	/**
	 * A listener already present, judged by equals, is ignored, so repeated calls do not cause
	 * duplicate callbacks.
	 */
	public void addLifeCycleListener( LifeCycleListener listener )
	{
		if ( !lifeCycleListeners.contains(listener))
		{
			lifeCycleListeners.add(listener);
		}
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		// Runs before the listeners, so they see an activity whose framework state has already
		// changed.
		super.onCreate(savedInstanceState);
		for ( LifeCycleListener listener : lifeCycleListeners )
		{
			listener.onActivityCreated(this);
		}
	}

	protected void onDestroy()
	{
		super.onDestroy();
		for ( LifeCycleListener listener : lifeCycleListeners )
		{
			listener.onActivityDestroyed(this);
		}
	}

	protected void onStart()
	{
		super.onStart();
		for ( LifeCycleListener listener : lifeCycleListeners )
		{
			listener.onActivityStarted(this);
		}
	}

	protected void onStop()
	{
		super.onStop();
		for ( LifeCycleListener listener : lifeCycleListeners )
		{
			listener.onActivityStopped(this);
		}
	}

	/**
	 * Removes the first equal entry; a listener that was never added is ignored.
	 */
	public void removeLifeCycleListener( LifeCycleListener listener )
	{
		lifeCycleListeners.remove(listener);
	}
}
