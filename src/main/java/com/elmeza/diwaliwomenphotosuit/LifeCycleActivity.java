package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

// activity that notifies registered listeners of its life cycle
abstract class LifeCycleActivity extends Activity
{
	/**
	 * Holds LifeCycleListener entries; addLifeCycleListener keeps duplicates out.
	 */
	private final ArrayList lifeCycleListeners = new ArrayList();
	
	LifeCycleActivity()
	{
		
	}

	public void addLifeCycleListener( LifeCycleListener listener )
	{
		if ( !lifeCycleListeners.contains(listener))
		{
			lifeCycleListeners.add(listener);
		}
	}

	/**
	 * Listeners run after the superclass step, in the order they were added.
	 */
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		Iterator iterator = lifeCycleListeners.iterator();

		while ( iterator.hasNext() )
		{
			((LifeCycleListener) iterator.next()).onActivityCreated(this);
		}
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Every registered listener hears about destruction once super.onDestroy has returned.
		Iterator iterator = lifeCycleListeners.iterator();

		while ( iterator.hasNext() )
		{
			((LifeCycleListener) iterator.next()).onActivityDestroyed(this);
		}
	}

	protected void onStart()
	{
		super.onStart();
		Iterator iterator = lifeCycleListeners.iterator();

		while ( iterator.hasNext() )
		{
			((LifeCycleListener) iterator.next()).onActivityStarted(this);
		}
	}

	protected void onStop()
	{
		super.onStop();
		Iterator iterator = lifeCycleListeners.iterator();

		while ( iterator.hasNext() )
		{
			((LifeCycleListener) iterator.next()).onActivityStopped(this);
		}
	}

	/**
	 * Removing a listener that was never added leaves the list unchanged.
	 */
	public void removeLifeCycleListener( LifeCycleListener listener )
	{
		lifeCycleListeners.remove(listener);
	}
}
