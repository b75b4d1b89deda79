package com.dradalio.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradalio.ad.AdView;
import com.dradalio.adappend.WallAD;
import com.dradalio.main.JuZiSDK;
import com.dradalio.virtualgoods.main.Intigold;

/**
 * A host app's screen with the com.dradalio SDK (the README's example): its banner (AdView) at the
 * bottom of the layout, and buttons that open the offer wall, the goods screen, turn the wall's
 * points into the host's money the way the game's bridge does, and buy one good (WallAD). What
 * comes back is shown in the status line.
 */
public class JuziHostActivity extends Activity {

	public AdView banner;
	public Button wall, goods, points, buyGem;
	public TextView status;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		wall = button(column, "Offer wall");
		goods = button(column, "Goods");
		points = button(column, "Points");
		buyGem = button(column, "Buy a gem");
		status = new TextView(this);
		column.addView(status);
		banner = new AdView(this);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(column);
		layout.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);

		wall.setOnClickListener(v -> JuZiSDK.goodsWall(this));
		goods.setOnClickListener(v -> new Intigold(this));
		points.setOnClickListener(v -> {
			String gold = JuZiSDK.getAdGold();
			String answer = JuZiSDK.toChangeMoney(this, Integer.parseInt(gold), "not");
			status.setText("points " + gold + ": " + answer);
		});
		buyGem.setOnClickListener(v -> new WallAD(this, "gem", new WallAD.WallADListener() {
			public void success() {
				runOnUiThread(() -> status.setText("gem bought"));
			}

			public void defeated() {
				runOnUiThread(() -> status.setText("gem not bought"));
			}
		}));
	}

	/** The goods screen hands back the count of each owned good, keyed by its id. */
	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		if (result == Intigold.juzigole && data != null && data.getExtras() != null) {
			StringBuilder owned = new StringBuilder("owned:");
			for (String id : new java.util.TreeSet<String>(data.getExtras().keySet())) {
				owned.append(' ').append(id).append('=').append(data.getStringExtra(id));
			}
			status.setText(owned);
		}
	}

	private Button button(LinearLayout column, String label) {
		Button b = new Button(this);
		b.setText(label);
		column.addView(b);
		return b;
	}
}
