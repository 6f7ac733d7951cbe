package com.elmeza.diwaliwomenphotosuit;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

// calls when user clicks a girl suit
final class SetBackgroundItemClickListener implements AdapterView.OnItemClickListener
{
	// dialog to be cancelled on which operation performs
	private final Dialog dialog;
	
	// parent object that provides owning callback class and variable objects
	final SelectSuitClickListener owner;
	
	SetBackgroundItemClickListener( final SelectSuitClickListener owner, Dialog dialog )
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onItemClick( AdapterView<?> parent, View view, int bgId, long id )
	{
		// The clicked position indexes frameIds directly, so the list must be shown in frameIds
		// order.
		SharedState.selectedFrame =  owner.activity.frameIds[bgId];
		owner.activity.frameLayout.setBackgroundResource(SharedState.selectedFrame);
		// Dismissed only after the background is applied, so the chosen suit is visible when the
		// dialog closes.
		dialog.dismiss();
	}
}
