package com.elmeza.diwaliwomenphotosuit;

/**
 * Empty implementations, so subclasses override only the callbacks they need.
 */
public class LifeCycleAdapter implements LifeCycleListener
{
	public LifeCycleAdapter()
	{
		
	}

	public void onActivityCreated( LifeCycleActivity lifecycleactivity )
	{
	}

	public void onActivityDestroyed( LifeCycleActivity lifecycleactivity )
	{
	}

	public void onActivityStarted( LifeCycleActivity lifecycleactivity )
	{
	}

	public void onActivityStopped( LifeCycleActivity lifecycleactivity )
	{
	}
}
