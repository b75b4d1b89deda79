package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import JalviRia.File;
import LorlaNo.JKMain;
import MidaDex.base.HLList;
import MidaDex.game.HLSprite;
import WeldaTra.Tag_Monster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G5: holding on the field turns the gun and fires; a shot costs gunLevel coins and none goes off
 * when coins are short; hits kill and the kill's coins credit coins, exp and energy alike; monsters
 * spawn; a hit after 12000 free frames starts a special wave; after 22000 the field clears and the
 * prize round plays its music and sends its monsters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class ShootTest {
	private static HLList field(JKMain j) {
		return (HLList) j.world_game.spriteGroups.GetItem(1);
	}

	private static HLList bullets(JKMain j) {
		return (HLList) j.world_game.spriteGroups.GetItem(3);
	}

	private static boolean onWavePath(JKMain j) {
		for (int i = 0; i < field(j).Count(); i++)
			if (((Tag_Monster) ((HLSprite) field(j).GetItem(i)).tag).moveState != 0) return true;
		return false;
	}

	@Test
	public void shotsCostCoinsAndKillsPay() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		assertTrue(g.until(100, () -> field(j).Count() > 0));

		g.button(8);
		g.button(8);
		assertEquals(3, j.gunLevel);
		Game.slot(0, 2);
		g.hold(500, 150, 40);
		assertEquals(2, f.EncryptedGet(0));
		assertEquals(0, bullets(j).Count());
		Game.slot(0, 3);
		assertTrue(g.holdUntil(500, 150, 40, () -> bullets(j).Count() > 0));
		assertEquals(0, f.EncryptedGet(0));
		assertNotEquals(-900000, j.gunSprite.angle);

		g.button(7);
		g.button(7);
		Game.slot(0, 500);
		assertTrue(g.holdUntil(400, 150, 900, () -> f.EncryptedGet(3) > 0));
		g.frames(60);
		assertTrue(f.dataIntList.GetItem(16) > 0);
		assertEquals(f.EncryptedGet(3), f.EncryptedGet(1));

		j.specialMonsterManager.frame_Num = 12001;
		assertTrue(g.holdUntil(400, 150, 900, () -> onWavePath(j)));

		f.numScene = 22000; // counted only while no wave is on
		assertTrue(g.until(600, () -> j.sceneState_game == 1));
		assertTrue(g.until(900, () -> j.sceneState_game == 2));
		assertEquals("misc_prize.mp3", Game.music());
		assertTrue(g.until(60, () -> field(j).Count() > 0));
	}
}
