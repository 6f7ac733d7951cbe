package com.elmeza.diwaliwomenphotosuit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

// drags the text view by the finger's move
final class TextTouchListener implements View.OnTouchListener
{
	// parent object that provides owning callback class and variable objects
	final AndroidPhotoFrameActivity activity;

	TextTouchListener( final AndroidPhotoFrameActivity activity )
	{
		this.activity = activity;
	}

	public final boolean onTouch( View view, MotionEvent event )
	{
		switch ( event.getAction() & MotionEvent.ACTION_MASK )
		{
		case MotionEvent.ACTION_DOWN:
			activity.touchX = event.getRawX();
			activity.touchY = event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			// Raw coordinates, since the view moves under the finger.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params.leftMargin += (int) (event.getRawX() - activity.touchX);
			params.topMargin += (int) (event.getRawY() - activity.touchY);
			view.setLayoutParams(params);
			activity.touchX = event.getRawX();
			activity.touchY = event.getRawY();
			break;
		}
		return true;
	}
}
