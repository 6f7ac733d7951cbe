package com.elmeza.diwaliwomenphotosuit;

// removes listener and dismisses progress dialog
final class DismissDialogRunnable implements Runnable
{
	// parent object that provides owning callback class and variable objects
	final ProgressTaskRunnable owner;
	
	DismissDialogRunnable( final ProgressTaskRunnable owner )
	{
		this.owner = owner;
	}

	@SuppressWarnings("deprecation")
	public final void run()
	{
		owner.activity.removeLifeCycleListener(owner);
		// Dismisses only while the dialog still has a window; the listener is removed either way.
		if ( owner.progressDialog.getWindow() != null )
		{
			owner.progressDialog.dismiss();
		}
	}
}
