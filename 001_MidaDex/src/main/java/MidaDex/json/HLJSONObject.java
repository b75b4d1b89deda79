package MidaDex.json;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLList;
import MidaDex.base.HLString;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Name/value pairs kept in a Hashtable, so the written order is not the order of the text. Values
 * are HLJSONObject, HLJSONArray, String, Integer or Long, or the three sentinels below. The *1
 * getters that return an object give null for an absent key.
 */
public class HLJSONObject extends MidaDexObject {

	/**
	 * JSON null. It equals null as well as itself, so HLJSONArray.isNull is true past the end.
	 */
	private static final class Null {
		public boolean equals(final Object object) {
			return (object == null) || (object == this);
		}

		public int hashCode() {
			return 0;
		}

		public String toString() {
			return "null";
		}
	}

	public static final Object NULL_OBJECT = new Null();

	public static final Object TRUE_OBJECT = Boolean.TRUE;

	public static final Object FALSE_OBJECT = Boolean.FALSE;

	private Hashtable myHashMap;

	public HLClass GetClass(HLClassManager m) {
		return m.GetLibClass(8, 1);
	}

	public HLJSONObject() {
		super();
		this.myHashMap = new Hashtable();
	}

	/**
	 * Construct a JSONObject from a JSONTokener. Pairs are "key":value, separated by ',' or ';';
	 * a separator followed by '}' ends the object, so {"a":1,} has one pair. Malformed text throws
	 * IllegalArgumentException.
	 * 
	 * @param x
	 *            A JSONTokener
	 */
	HLJSONObject(final HLJSONTokener x) {
		this();

		if (x.nextClean() != '{') {
			throw x.syntaxError("A JSONObject text must begin with '{'");
		}

		for (;;) {
			switch (x.nextClean()) {
			case 0:
				throw x.syntaxError("A JSONObject text must end with '}'");

			case '}':
				return;

			default:
				x.back();
			}

			final String key = x.nextValue().toString();

			if (x.nextClean() != ':') {
				throw x.syntaxError("Expected a ':' after a key");
			}

			putValue(key, x.nextValue());

			switch (x.nextClean()) {
			case ';':
			case ',':
				if (x.nextClean() == '}') {
					return;
				}

				x.back();

				break;

			case '}':
				return;

			default:
				throw x.syntaxError("Expected a ',' or '}'");
			}
		}
	}

	/**
	 * Construct a JSONObject from a source JSON text.
	 * 
	 * @param source
	 *            A string that begins with <code>{</code>&nbsp;<small>(left
	 *            brace)</small> and ends with <code>}</code> &nbsp;<small>(right
	 *            brace)</small>.
	 */
	public HLJSONObject(final String source) {
		this(new HLJSONTokener(source));
	}

	/**
	 * Replaces the content with the pairs parsed from json.
	 */
	public void Init(HLString json) {
		this.myHashMap = new HLJSONObject(json.string).myHashMap;
	}

	/**
	 * A null value removes the key.
	 */
	public HLJSONObject putValue(final String key, final Object value) {
		if (value == null) {
			this.myHashMap.remove(key);
		} else {
			this.myHashMap.put(key, value);
		}

		return this;
	}

	public HLJSONObject putString(HLString key, HLString value) {
		return putValue(key.string, value.string);
	}

	/**
	 * Stores the list as an HLJSONArray. HLString items are stored as their text, like
	 * HLJSONArray.putString.
	 */
	public HLJSONObject putList(HLString key, HLList list) {
		final int count = list.Count();
		final Vector items = new Vector(count);

		for (int i = 0; i < count; i += 1) {
			final Object o = list.GetItem1(i);

			items.addElement((o instanceof HLString) ? ((HLString) o).string : o);
		}

		return putValue(key.string, new HLJSONArray(items));
	}

	public int length() {
		return this.myHashMap.size();
	}

	public boolean ContainsKey(HLString key) {
		return this.myHashMap.containsKey(key.string);
	}

	/**
	 * The keys, in the Hashtable's order.
	 */
	public HLJSONArray names() {
		final HLJSONArray ja = new HLJSONArray();
		final Enumeration keys = this.myHashMap.keys();

		while (keys.hasMoreElements()) {
			ja.put(keys.nextElement());
		}

		return ja;
	}

	/**
	 * The value's text, or null when the key is absent. JSON null gives "null".
	 */
	public String getString1(final String key) {
		final Object o = this.myHashMap.get(key);

		return (o != null) ? o.toString() : null;
	}

	public HLString getString(HLString key) {
		final String s = getString1(key.string);

		return (s != null) ? new HLString(s) : null;
	}

	public int getInt1(final String key) {
		// Goes through the text, as HLJSONArray.getInt does, so an absent key or a value such as
		// "2.5" throws NumberFormatException.
		return Integer.valueOf(getString1(key)).intValue();
	}

	public int getInt(HLString key) {
		return getInt1(key.string);
	}

	public HLJSONArray getJSONArray1(final String key) {
		final Object o = this.myHashMap.get(key);

		return (o instanceof HLJSONArray) ? (HLJSONArray) o : null;
	}

	public HLJSONArray getJSONArray(HLString key) {
		return getJSONArray1(key.string);
	}

	public HLJSONObject getJSONObject1(final String key) {
		final Object o = this.myHashMap.get(key);

		return (o instanceof HLJSONObject) ? (HLJSONObject) o : null;
	}

	public HLJSONObject getJSONObject(HLString key) {
		return getJSONObject1(key.string);
	}

	/**
	 * The JSON text, e.g. {"a":1,"b":"x"}. Is null if serializing any value throws.
	 */
	public String toString() {
		String result = null;
		try {
			final StringBuffer sb = new StringBuffer("{");
			final Enumeration keys = this.myHashMap.keys();

			while (keys.hasMoreElements()) {
				if (sb.length() > 1) {
					sb.append(',');
				}

				final Object key = keys.nextElement();

				sb.append(quote(key.toString()));
				sb.append(':');
				sb.append(valueToString(this.myHashMap.get(key)));
			}

			sb.append('}');
			result = sb.toString();
		} catch (Exception e) {
		}

		return result;
	}

	public HLString toString1() {
		return new HLString(toString());
	}

	/**
	 * Same layout as HLJSONArray.toString(indentFactor, indent): one pair stays on the brace's
	 * line, more pairs go one per line indented by indent + indentFactor.
	 */
	String toString(final int indentFactor, final int indent) {
		final int len = length();

		if (len == 0) {
			return "{}";
		}

		final Enumeration keys = this.myHashMap.keys();
		final StringBuffer sb = new StringBuffer("{");

		if (len == 1) {
			final Object key = keys.nextElement();

			sb.append(quote(key.toString()));
			sb.append(": ");
			sb.append(valueToString(this.myHashMap.get(key), indentFactor, indent));
		} else {
			final int newindent = indent + indentFactor;

			while (keys.hasMoreElements()) {
				final Object key = keys.nextElement();

				sb.append((sb.length() > 1) ? ",\n" : "\n");

				for (int j = 0; j < newindent; j += 1) {
					sb.append(' ');
				}

				sb.append(quote(key.toString()));
				sb.append(": ");
				sb.append(valueToString(this.myHashMap.get(key), indentFactor,
						newindent));
			}

			sb.append('\n');

			for (int j = 0; j < indent; j += 1) {
				sb.append(' ');
			}
		}

		sb.append('}');
		return sb.toString();
	}

	/**
	 * JSON text of a value: null and NULL_OBJECT give null, numbers, booleans, objects and arrays
	 * are written as they are, an HLJSONString writes itself, anything else is a quoted string.
	 */
	static String valueToString(final Object value) {
		if ((value == null) || NULL_OBJECT.equals(value)) {
			return "null";
		}

		if (value instanceof HLJSONString) {
			return ((HLJSONString) value).toJSONString();
		}

		if ((value instanceof Number) || (value instanceof Boolean)
				|| (value instanceof HLJSONObject) || (value instanceof HLJSONArray)) {
			return value.toString();
		}

		return quote(value.toString());
	}

	static String valueToString(final Object value, final int indentFactor,
			final int indent) {
		if (value instanceof HLJSONObject) {
			return ((HLJSONObject) value).toString(indentFactor, indent);
		}

		if (value instanceof HLJSONArray) {
			return ((HLJSONArray) value).toString(indentFactor, indent);
		}

		return valueToString(value);
	}

	/**
	 * Wraps the text in double quotes, escaping quotes, backslashes and control characters.
	 */
	private static String quote(final String string) {
		final int len = string.length();
		final StringBuffer sb = new StringBuffer(len + 4);

		sb.append('"');

		for (int i = 0; i < len; i += 1) {
			final char c = string.charAt(i);

			switch (c) {
			case '\\':
			case '"':
				sb.append('\\');
				sb.append(c);
				break;

			case '\b':
				sb.append("\\b");
				break;

			case '\t':
				sb.append("\\t");
				break;

			case '\n':
				sb.append("\\n");
				break;

			case '\f':
				sb.append("\\f");
				break;

			case '\r':
				sb.append("\\r");
				break;

			default:
				if (c < ' ') {
					final String hex = Integer.toHexString(c);

					sb.append("\\u");
					sb.append("0000".substring(hex.length()));
					sb.append(hex);
				} else {
					sb.append(c);
				}
			}
		}

		sb.append('"');
		return sb.toString();
	}
}
