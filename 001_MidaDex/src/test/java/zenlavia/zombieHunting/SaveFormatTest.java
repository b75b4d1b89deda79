package zenlavia.zombieHunting;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import JalviRia.File;
import MidaDex.base.HLString;
import MidaDex.io.HLRmsDirectory;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The save (JalviRia/File): in the RMS directory "system" as ZombieHunter_1.sav, every byte XOR 222
 * over an HLCollection (int32 count, then key and value strings, int16 length + UTF-8); int lists
 * are decimal text joined by 0x01. A save from another device starts anew.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFormatTest {

	private static String string(ByteBuffer b) {
		byte[] s = new byte[b.getShort()];
		b.get(s);
		return new String(s, UTF_8);
	}

	@Test
	public void saveIsAnXorCodedCollectionAndOneFromAnotherDeviceStartsAnew() throws Exception {
		Game.start(); // the device id, and the activity whose files hold the RMS
		File f = new File();
		f.NewData();
		f.EncryptedSet(0, 4321);
		f.EncryptedSet(4, 6);
		f.gunlock2 = 1;
		f.dataIntList.SetItem(14, 12);
		f.homeIdList.Add(3);
		f.homeTypeList.Add(11);
		f.homeTimeList.Add(-5);
		f.homeHungerList.Add(0);
		f.Save();

		byte[] raw = HLRmsDirectory.GetFile("system", "ZombieHunter_1.sav");
		for (int i = 0; i < raw.length; i++)
			raw[i] ^= 222;
		ByteBuffer b = ByteBuffer.wrap(raw);
		Map<String, String> c = new TreeMap<>();
		for (int n = b.getInt(); n > 0; n--)
			c.put(string(b), string(b));
		assertEquals(0, b.remaining());
		String[] data = c.remove("dataIntList").split("\u0001", -1);
		assertEquals("{homeHungerList=0, homeIdList=3, homeTimeList=-5, homeTypeList=11, mac=" + Game.DEVICE_ID + "}",
				c.toString());
		assertEquals(200, data.length);
		assertEquals("4321 6 1 12", data[0] + " " + data[4] + " " + data[7] + " " + data[14]);

		f.mac = new HLString("another device");
		f.Save();
		File l = new File();
		l.Load();
		assertEquals(500, l.EncryptedGet(0));
		assertEquals(0, l.homeIdList.Count());
	}
}
