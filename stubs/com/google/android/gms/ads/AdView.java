// Stand-in for the banner ad service's AdView, not the real ad library: a plain banner-sized
// view that shows a solid placeholder once an ad is "loaded". No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	public AdView( Context context )
	{
		super(context);
	}

	public void setAdSize( AdSize adSize )
	{
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	// banner size, within what the parent allows
	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
	{
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void setAdUnitId( String adUnitId )
	{
		// no ad is requested, so the unit id is not kept
	}

	public void loadAd( AdRequest request )
	{
		setBackgroundColor(Color.LTGRAY);
	}
}
