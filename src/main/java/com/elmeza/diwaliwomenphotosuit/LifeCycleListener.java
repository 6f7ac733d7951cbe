/*
 * Callbacks that a LifeCycleActivity invokes on each registered listener, passing itself, after
 * its own create, destroy, start or stop step completes.
 */
package com.elmeza.diwaliwomenphotosuit;

// defines life cycle state of activity
public interface LifeCycleListener 
{
	public void onActivityCreated( LifeCycleActivity activity );

	public void onActivityDestroyed( LifeCycleActivity activity );

	public void onActivityStarted( LifeCycleActivity activity );

	public void onActivityStopped( LifeCycleActivity activity );
}
