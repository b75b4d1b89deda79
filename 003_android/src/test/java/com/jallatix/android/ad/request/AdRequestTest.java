/*
 * Checks three parts of the ad request path: RequestAdMsg's binary body byte for byte,
 * ResponseAdJson's pulling of marked sections out of a reply page, and AdUtil's parsing of click
 * query strings, impression JSON arrays and tel links. Each test builds its input inline and
 * compares it with literal expected values.
 */
package com.jallatix.android.ad.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jallatix.android.ad.AdSize;
import com.jallatix.android.utility.AdUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The ad request's binary body and the parsing of the ad server's reply and of the JS click data. */
public class AdRequestTest {

	@Test
	public void requestBodyIsVersionThenLittleEndianLengthPrefixedFields() throws Exception {
		RequestAdMsg msg = new RequestAdMsg();
		msg.setAdOfSize(AdSize.Size_320X48);
		msg.setModelType("M1");
		msg.setNetworkState((byte) 1);
		msg.setPublisherID("pid");
		msg.setMachineUniqueID("\u00e9");
		msg.setAppName("app");

		// The expected body is rebuilt little-endian field by field, so a change in the field
		// order, width or encoding of GetBinaryStream fails here. It totals 61 bytes (9 for
		// version and size, then 6, 4, 1, 7, 6, 5, 1, 11, 4, 7), well inside the 128 allocated.
		ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
		// The leading byte 2 is followed by Size_320X48's 320 and 48 as 4-byte ints.
		b.put((byte) 2).putInt(320).putInt(48);
		b.putInt(2).put("M1".getBytes("US-ASCII"));
		b.putInt(0); // unset system version
		b.put((byte) 1);
		b.putInt(3).put("pid".getBytes("US-ASCII"));
		b.putInt(2).put("\u00e9".getBytes("UTF-8")); // device id counts UTF-8 bytes
		b.putInt(1).put((byte) ' '); // unset keyword is one space
		b.put((byte) 0); // not jailbroken
		b.putInt(7).put("2.2.0.0".getBytes("US-ASCII"));
		b.putInt(2); // platform
		b.putInt(3).put("app".getBytes("US-ASCII"));

		// Only the bytes up to position are compared, so the unused zero tail of the buffer is
		// ignored.
		assertArrayEquals(Arrays.copyOf(b.array(), b.position()), msg.GetBinaryStream());
		assertEquals(AbsMessageVO.CurrentVersion, msg.getProtocolVersion());
	}

	@Test
	public void replyGivesCacheUrlsAdsAndCachedLandingPages() {
		ResponseAdJson res = new ResponseAdJson();
		// The sections sit between comment markers inside other HTML, and the cache list spans a
		// newline and a tab.
		res.fillByString("<html>/*cache begin*/[\"http://h/a.png\",\n\t\"http://h/b.png\"]/*cache end*/<p>"
				+ "/*ad_datas_begin*/[{\"banner\":\"http://h/b1\",\"landingpage\":\"http://h/lp1\",\"cache_items\":[\"banner\",\"landingpage\"]},"
				+ "{\"banner\":\"http://h/b2\",\"landingpage\":\"http://h/lp2\",\"cache_items\":[\"banner\"]}]/*ad_datas_end*/</html>");

		assertEquals(Arrays.asList("http://h/a.png", "http://h/b.png"), res.globalCacheList);
		assertEquals(2, res.cacheData.size());
		assertEquals("http://h/b2", res.cacheData.get(1).bannerURL);
		// Only lp1 is listed, because only the first ad names "landingpage" in cache_items.
		assertEquals(Arrays.asList("http://h/lp1"), res.getLandingList());

		ResponseAdJson partial = new ResponseAdJson();
		partial.fillByString("/*cache begin*/[\"http://h/a.png\"]/*cache end*/"
				+ "/*ad_datas_begin*/[{\"banner\":\"http://h/b1\",\"landingpage\":\"http://h/lp1\"},"
				+ "{\"banner\":\"http://h/b2\",\"landingpage\":\"http://h/lp2\",\"cache_items\":[\"landingpage\"]}]/*ad_datas_end*/");
		assertEquals(2, partial.cacheData.size()); // an ad without cache items keeps the rest
		assertEquals(Arrays.asList("http://h/lp2"), partial.getLandingList());
		assertEquals(Arrays.asList("http://h/a.png"), partial.globalCacheList);

		ResponseAdJson empty = new ResponseAdJson();
		// Blank input leaves the fields null rather than empty.
		empty.fillByString("  ");
		assertNull(empty.cacheData);
		assertNull(empty.totlaHtml);
	}

	@Test
	public void clickAndImpressionDataFromTheAdPage() {
		AdUtil util = AdUtil.getInstance();
		// lpg is URL-decoded, and "token=" with nothing after it gives "" rather than null.
		Map<String, Object> click = util.jiexiData("action=4&lpg=http%3A%2F%2Fh%2Fp%3Fa%3D1&adid=7&token=");
		assertEquals("4", click.get("action"));
		assertEquals("http://h/p?a=1", click.get("lpg"));
		assertEquals("7", click.get("adid"));
		assertEquals("", click.get("token"));
		assertNull(util.jiexiData(" "));

		List<Map<String, Object>> shows = util.jiexiAdShowData(
				"[{\"adid\":\"1\",\"adgroupid\":\"10\",\"token\":\"t1\"},{\"adid\":\"2\",\"adgroupid\":\"20\",\"token\":\"t2\"}]");
		assertEquals(2, shows.size());
		assertEquals("1", shows.get(0).get("adid"));
		assertEquals("t2", shows.get(1).get("token"));
		assertNull(util.jiexiAdShowData("[{\"adid\":\"1\"}]")); // an entry without adgroupid/token

		assertEquals("tel:123", util.getTelNum("tel://123"));
		assertNull(util.getTelNum("http://h"));
	}
}
