package stubs.offerwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the offer-wall screen of the four offer-wall networks (their offer lists are not
 * rebuilt): a plain screen naming the network and the points the visit earned; a tap or Back
 * closes it.
 */
public class OfferWallActivity extends Activity
{
	static final String EXTRA_NETWORK = "network";
	static final String EXTRA_POINTS = "points";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText(getIntent().getStringExtra(EXTRA_NETWORK) + " offers\n+"
			+ getIntent().getIntExtra(EXTRA_POINTS, 0) + " points");
		text.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setContentView(text);
	}
}
