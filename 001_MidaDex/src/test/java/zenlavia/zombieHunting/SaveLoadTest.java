package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import JalviRia.File;
import LorlaNo.JKMain;
import MidaDex.ui.HLUIControlSprite;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G18: what a game has come to (coins, level and exp, both guns, the building, a monster at home,
 * the options, the tutorial done) is saved when the app is left and is there after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	@Test
	public void progressAndOptionsSurviveARestart() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1);
		File f = m.file;
		f.EncryptedSet(0, 23456);
		f.EncryptedSet(3, 40);
		f.EncryptedSet(4, 3);
		f.EncryptedSet(5, 2);
		f.gunlock1 = 1;
		f.gunlock2 = 1;
		m.main.AddMonster_home(2, 7);
		f.dataIntList.SetItem(10, 1); // music off, notices on, Japanese: as the options set them
		f.dataIntList.SetItem(15, 1);
		f.dataIntList.SetItem(14, 5);
		f.dataIntList.SetItem(11, 1); // the tutorial done

		g.restart();
		m = g.cover();
		f = m.file;
		assertEquals(23456, f.EncryptedGet(0));
		assertEquals(40, f.EncryptedGet(3));
		assertEquals(3, f.EncryptedGet(4));
		assertEquals(2, f.EncryptedGet(5));
		assertEquals(1, f.gunlock1);
		assertEquals(1, f.gunlock2);
		assertEquals(1, f.homeIdList.Count());
		assertEquals(7, f.homeIdList.GetItem(0));
		assertEquals(2, f.homeTypeList.GetItem(0));
		assertEquals(1, f.soundPlay);
		assertEquals(1, f.noticePlay);
		assertEquals(5, m.Language);
		g.tap(m.ui_cover, 1);
		JKMain j = m.main;
		assertEquals(1, j.curState); // the field, not the tutorial
		assertEquals(10, f.EncryptedGet(6)); // room at home for 5 a building level
		assertNotEquals(8, ((HLUIControlSprite) j.ui_game.FindControl(13)).sprite.curAnimationIndex); // gun 0 open
		assertNotEquals(11, ((HLUIControlSprite) j.ui_game.FindControl(14)).sprite.curAnimationIndex); // gun 2 open
	}
}
