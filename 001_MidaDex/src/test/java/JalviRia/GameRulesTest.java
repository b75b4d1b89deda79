package JalviRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import JalveLix.MidaDexObject;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the shooting and level jobs rest on: the hit chance read from bullet<n>.bin (row by
 * monster type, column by gun level, times the luck multiplier), the home timers from
 * monstertime.bin, and the exp each level needs.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	@Before
	public void assets() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		MidaDexObject.SetM(a);
	}

	@Test
	public void bulletTableLookup() {
		BinManager b = new BinManager();
		assertTrue(Arrays.asList(9200, 9500, 9800, 10000, 10300, 10600).contains(b.luckNum));
		b.luckNum = 10000;
		assertEquals(9000, b.GetBulletBin(0, 0, 1)); // machine gun, type 0, level 1
		assertEquals(2362, b.GetBulletBin(1, 7, 7)); // missile, type 7, level 7
		assertEquals(2362, b.GetBulletBin(1, 13, 7)); // type 13 reads type 7's row
		assertEquals(2160, b.GetBulletBin(3, 4, 3)); // net, type 4, level 3
		assertEquals(432, b.GetBulletBin(2, 11, 1)); // grenade, last row
		assertEquals(2000, b.GetBulletBin(0, 14, 7));
		assertEquals(0, b.GetBulletBin(2, 15, 1));
		b.luckNum = 9200;
		assertEquals(8280, b.GetBulletBin(0, 0, 1));

		assertEquals(2, b.GetNum(0));
		assertEquals(54, b.GetTime(0)); // 36 s x 1.5
		assertEquals(162, b.GetHunger(0));
		assertEquals(50, b.GetNum(11));
		assertEquals(270, b.GetTime(11));
	}

	@Test
	public void levelExpCurve() {
		File f = new File();
		assertEquals(400, f.GetLevelExp(1));
		assertEquals(824, f.GetLevelExp(2));
		assertEquals(1600, f.GetLevelExp(3));
		assertEquals(18760, f.GetLevelExp(10));
		assertEquals(2845928, f.GetLevelExp(100));
		for (int level = 1; level < 100; level++)
			assertTrue(f.GetLevelExp(level + 1) > f.GetLevelExp(level));
	}
}
