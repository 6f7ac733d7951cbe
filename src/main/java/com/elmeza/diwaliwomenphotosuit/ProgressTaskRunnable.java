/*
 * Runs a task, then posts a dismisser to the handler that unregisters this object from the
 * activity and closes the progress dialog. It registers itself as a life-cycle listener in the
 * constructor. It then hides the dialog when the activity stops, shows it again on start, and on
 * destroy dismisses at once and drops any pending dismiss post.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.ProgressDialog;
import android.os.Handler;

// runs task while progress dialog is shown and dismisses dialog afterwards
final class ProgressTaskRunnable extends LifeCycleAdapter implements Runnable 
{
	final ProgressDialog progressDialog;
	final LifeCycleActivity activity;

	// removes listener and dismisses progress dialog
	private final Runnable dismisser;

	private final Runnable task;
	private final Handler handler;

	@SuppressWarnings("deprecation")
	public ProgressTaskRunnable( final LifeCycleActivity activity, final Runnable task, final ProgressDialog progressDialog, final Handler handler )
	{
		this.dismisser = new DismissDialogRunnable(this);
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.task = task;
		this.activity.addLifeCycleListener(this);
		this.handler = handler;
	}

	@Override
	public final void onActivityDestroyed( final LifeCycleActivity activity ) 
	{
		this.dismisser.run();
		// The dismissal already ran above, so a pending post is removed to avoid running it twice.
		this.handler.removeCallbacks(this.dismisser);
	}

	@Override
	public final void onActivityStarted( final LifeCycleActivity activity )
	{
		this.progressDialog.show();
	}

	@Override
	public final void onActivityStopped( final LifeCycleActivity activity )
	{
		this.progressDialog.hide();
	}

	public final void run() 
	{
		try 
		{
			this.task.run();
		}
		finally 
		{
			// Posted in finally so the dialog closes even when the task throws.
			this.handler.post(this.dismisser);
		}
	}
}
