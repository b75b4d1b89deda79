package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import JalviRia.File;
import LorlaNo.JKMain;
import WeldaTra.Tag_Monster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G9: game button 6 opens the home with the caught monsters; a drag moves the view; once a
 * monster's money time has passed a tap collects its coins (monstertime.bin) and shows its info;
 * food mode drops food for a coin and a hungry monster eats it; info button 1 asks to release,
 * No keeps and Yes releases the monster; home button 2 goes back to the field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class HomeTest {
	private static int hungry(JKMain j, File f) {
		int h = 0;
		for (int i = 0; i < f.homeIdList.Count(); i++)
			if (j.GetMonster_home(f.homeIdList.GetItem(i)).hungerIng) h++;
		return h;
	}

	@Test
	public void collectFeedAndRelease() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		g.frames(60);
		g.button(2);
		assertTrue(g.holdUntil(400, 150, 900, () -> f.homeIdList.Count() >= 2));
		int n = f.homeIdList.Count();
		g.button(6);
		assertEquals(2, j.curState);
		assertSame(j.ui_home, Game.shown().get(0));

		int x = j.world_home.camera.xOfWorld, y = j.world_home.camera.yOfWorld;
		g.drag(400, 240, 300, 200, 10);
		assertEquals(x + 66, j.world_home.camera.xOfWorld, 2);
		assertEquals(y + 26, j.world_home.camera.yOfWorld, 2);

		Tag_Monster m = j.GetMonster_home(f.homeIdList.GetItem(0));
		g.clock(j.binManager.GetTime(m.type) + 1);
		g.frames(2);
		assertTrue(m.readMoneyIng);
		int coins = f.EncryptedGet(0);
		g.tapMonster(0);
		assertEquals(coins + j.binManager.GetNum(m.type), f.EncryptedGet(0));
		assertEquals(m.id, j.homeMonsterInfo);
		g.button(4); // closes the info

		int hunger = 0, k = 0;
		for (int i = 0; i < n; i++)
			if (f.homeHungerList.GetItem(i) > hunger) { hunger = f.homeHungerList.GetItem(i); k = i; }
		int money = f.homeTimeList.GetItem(k);
		g.clock(hunger + 1);
		g.frames(2);
		assertEquals(n, hungry(j, f));
		assertEquals(money - hunger, f.homeTimeList.GetItem(k)); // the money time runs while hunger lasts
		g.button(4); // food mode
		coins = f.EncryptedGet(0);
		g.tap(400, 200);
		assertEquals(coins - 1, f.EncryptedGet(0));
		assertTrue(g.until(600, () -> hungry(j, f) == n - 1));

		g.button(3); // collect mode
		g.tapMonster(1);
		int id = f.homeIdList.GetItem(1);
		assertEquals(id, j.homeMonsterInfo);
		g.button(1);
		assertEquals(7, j.curState);
		g.frames(10);
		g.button(2);
		g.frames(10);
		assertEquals(n, f.homeIdList.Count());
		g.button(1);
		g.frames(10);
		g.button(1);
		g.frames(2);
		assertEquals(n - 1, f.homeIdList.Count());
		assertEquals(-1, j.IndexOf(f.homeIdList, id));
		assertEquals(-1, j.homeMonsterInfo);

		g.button(2);
		g.frames(2);
		assertEquals(1, j.curState);
	}
}
