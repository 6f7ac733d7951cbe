package com.elmeza.diwaliwomenphotosuit;

import android.app.Dialog;
import android.view.View;

// dismisses suit dialog when its button is clicked
final class DismissDialogClickListener implements View.OnClickListener
{
	// dialog to be cancelled on which operation performs
	private final Dialog dialog;
	
	// parent object that provides owning callback class and variable objects
	final SelectSuitClickListener owner;
	
	/**
	 * Keeps the owner alongside the dialog; the click itself only needs the dialog.
	 */
	DismissDialogClickListener( final SelectSuitClickListener owner, Dialog dialog )
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * Closes the suit dialog without changing the selected frame, so the current background stays.
	 */
	public final void onClick( View buttonView )
	{
		dialog.dismiss();
	}
}
