/*
 * Implements every LifeCycleListener callback as a no-op, so subclasses override only the events
 * they need.
 */
package com.elmeza.diwaliwomenphotosuit;

public class LifeCycleAdapter implements LifeCycleListener
{
	public LifeCycleAdapter()
	{
		
	}

	public void onActivityCreated( LifeCycleActivity activity )
	{
	}

	public void onActivityDestroyed( LifeCycleActivity activity )
	{
	}

	public void onActivityStarted( LifeCycleActivity activity )
	{
	}

	public void onActivityStopped( LifeCycleActivity activity )
	{
	}
}
