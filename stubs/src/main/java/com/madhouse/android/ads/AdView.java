package com.madhouse.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SmartMad (madhouse) banner view (the SDK and its servers are not rebuilt): a
 * plain View of a 320x50 dp banner in a plain colour. The ad space, refresh interval and the
 * remaining display arguments are taken and not used, as no ad is fetched.
 */
public class AdView extends View
{
	private static final int WIDTH_DP = 320;
	private static final int HEIGHT_DP = 50;

	public AdView(Context context, AttributeSet attrs, int defStyle, String adSpaceId,
		int refreshInterval, int arg5, int arg6, boolean arg7)
	{
		super(context, attrs, defStyle);
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(WIDTH_DP * density), Math.round(HEIGHT_DP * density));
	}
}
