package com.elmeza.diwaliwomenphotosuit;

// defines life cycle state of activity
public abstract interface LifeCycleListener 
{
	/**
	 * Each callback receives the activity whose life cycle changed, after its superclass step.
	 */
	public abstract void onActivityCreated( LifeCycleActivity activity );

	public abstract void onActivityDestroyed( LifeCycleActivity activity );

	public abstract void onActivityStarted( LifeCycleActivity activity );

	public abstract void onActivityStopped( LifeCycleActivity activity );
}
