/*
 * Checks the JSON classes on a server-style reply: nested parsing, null for absent or mistyped
 * keys, a round trip through toString, the literal sentinels, and IllegalArgumentException for
 * broken text.
 */
package MidaDex.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MidaDex.base.HLString;

import org.junit.Test;

public class HLJSONObjectTest {

	private static final String REPLY = "{\"code\": 0, \"message\":\"ok \\\"q\\\"\\u0041\","
			+ " \"appscores\":[{\"scoreid\":1,\"score\":\"120\",\"file\":\"AAEC\"},{\"scoreid\":2,\"score\":\"7\"}],"
			+ " \"user\":{\"uid\":5,\"name\":\"A\"}, \"big\":4294967296}";

	@Test
	public void parsesNestedTextAndGivesNullForAbsentKeys() {
		HLJSONObject json = new HLJSONObject(REPLY);
		assertEquals(0, json.getInt1("code"));
		assertEquals("ok \"q\"A", json.getString1("message"));
		// 4294967296 does not fit an int, so the tokener keeps it as a Long; getString1 gives its
		// text, while getInt1 would throw NumberFormatException.
		assertEquals("4294967296", json.getString1("big"));

		HLJSONArray scores = json.getJSONArray1("appscores");
		assertEquals(2, scores.length());
		assertEquals(1, scores.getJSONObject(0).getInt1("scoreid"));
		assertEquals("AAEC", scores.getJSONObject(0).getString1("file"));
		// HLRun only decodes a record when the entry has a file.
		assertNull(scores.getJSONObject(1).getString1("file"));
		assertEquals("A", json.getJSONObject1("user").getString1("name"));

		assertNull(json.getString1("absent"));
		assertNull(json.getJSONArray1("absent"));
		assertNull(json.getJSONObject1("absent"));
		assertNull(json.getString(new HLString("absent")));
		// A value of another type is absent for the typed getters.
		assertNull(json.getJSONArray1("user"));
		assertNull(json.getJSONObject1("appscores"));
		assertTrue(json.ContainsKey(new HLString("user")));
		assertFalse(json.ContainsKey(new HLString("absent")));
	}

	@Test
	public void writesItselfBackAsJson() {
		// Whitespace between tokens is dropped and the string escapes are written back; each
		// object has one key, so the Hashtable's order cannot change the text.
		assertEquals("{\"a\":[1,\"x\\\"y\\n\",{\"b\":null},true]}",
				new HLJSONObject("{ \"a\" : [ 1 , \"x\\\"y\\n\" , {\"b\":null} , true ] }").toString());

		// The HTTP request form: built with putValue/putString, sent as text, parsed by the other side.
		HLJSONObject request = new HLJSONObject();
		request.putValue("uid", new Integer(7));
		request.putString(new HLString("name"), new HLString("p\u00e9"));
		request.putValue("list", new HLJSONArray("[\"s\",2]"));
		HLJSONObject back = new HLJSONObject(request.toString());
		assertEquals(3, back.length());
		assertEquals(7, back.getInt1("uid"));
		assertEquals("p\u00e9", back.getString1("name"));
		// The list was stored as an HLJSONArray, so it is written as bare JSON rather than a
		// quoted string and parses back to an array.
		assertEquals("[\"s\",2]", back.getJSONArray1("list").toString());

		HLJSONObject init = new HLJSONObject();
		init.Init(new HLString(REPLY));
		assertEquals(2, init.getJSONArray(new HLString("appscores")).length());
	}

	@Test
	public void literalsAreTheSentinels() {
		HLJSONArray array = new HLJSONArray("[true, FALSE, null, \"true\"]");
		assertEquals(HLJSONObject.TRUE_OBJECT, array.get(0));
		assertEquals(HLJSONObject.FALSE_OBJECT, array.get(1));
		assertTrue(array.getBoolean(0));
		assertFalse(array.getBoolean(1));
		assertTrue(array.getBoolean(3));
		assertTrue(array.isNull(2));
		// NULL_OBJECT also stands for a missing element.
		assertTrue(array.isNull(9));
		assertFalse(array.isNull(3));
		assertEquals("null", HLJSONObject.valueToString(null));
		assertEquals("[true,false,null,\"true\"]", array.toString());
	}

	@Test
	public void malformedTextThrows() {
		// One fault each: unclosed object, missing colon, unclosed array, unterminated string,
		// missing value.
		String[] bad = { "{\"a\":1", "{\"a\" 1}", "[1", "{\"a\":\"x}", "{\"a\":}" };
		for (String text : bad) {
			try {
				// A leading '[' picks the array parser, since the object parser rejects text that
				// does not start with '{'.
				if (text.charAt(0) == '[')
					new HLJSONArray(text);
				else
					new HLJSONObject(text);
				// Runs only when parsing did not throw; fail's AssertionError is not caught below,
				// so the test fails.
				fail(text);
			} catch (IllegalArgumentException e) {
			}
		}
	}
}
