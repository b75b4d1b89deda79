/*
 * Holds an ordered list of JSON values in a Vector and converts between that list and JSON text.
 * The tokener constructor parses bracketed text, and the string constructor feeds it. put methods
 * append, and putAt methods write by index, padding any gap. Typed getters convert the stored
 * element, and opt variants add defaults or null. join and the toString methods serialize each
 * element through HLJSONObject.valueToString.
 */
package MidaDex.json;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLDateTime;
import MidaDex.base.HLString;

import java.util.Vector;

/**
 * can simply use 'put',and get use some 'getxxx',no need to cast.
 * 
 * 
 */
public class HLJSONArray extends MidaDexObject {
	/**
	 * The arrayList where the JSONArray's properties are kept.
	 */
	public Vector myArrayList;

	public HLClass GetClass(HLClassManager m) {
		return m.GetLibClass(8, 0);
	}

	public HLJSONArray() {
		super();
		this.myArrayList = new Vector();
	}

	/**
	 * Construct a JSONArray from a JSONTokener.
	 * 
	 * @param x
	 *            A JSONTokener
	 */
	HLJSONArray(final HLJSONTokener x) {
		this();
		// The first clean character is consumed unchecked as the opening bracket, and an immediate
		// ']' leaves the array empty.
		x.nextClean();

		if (x.nextClean() != ']') {
			x.back();

			// Each pass reads one element and then one separator. A ',' where a value should be
			// stores null, and a ',' or ';' right before ']' ends the array, so "[1,,2]" yields 1,
			// null, 2 and "[1,]" yields only 1.
			for (;;) {
				if ((x.nextClean()) == ',') {
					x.back();
					this.myArrayList.addElement(null);
				} else {
					x.back();
					this.myArrayList.addElement(x.nextValue());
				}

				switch (x.nextClean()) {
				case ';':
				case ',':
					if (x.nextClean() == ']') {
						return;
					}

					x.back();

					break;

				case ']':
					return;

				default:
				}
			}
		}
	}

	/**
	 * Construct a JSONArray from a source JSON text.
	 * 
	 * @param source
	 *            A string that begins with <code>[</code>&nbsp;<small>(left
	 *            bracket)</small> and ends with <code>]</code> &nbsp;<small>(right
	 *            bracket)</small>.
	 */
	public HLJSONArray(final String source) {
		this(new HLJSONTokener(source));
	}

	/**
	 * Construct a JSONArray from a Collection.
	 * 
	 * @param collection
	 *            A Collection.
	 */
	public HLJSONArray(final Vector collection) {
		if (collection == null) {
			this.myArrayList = new Vector();
		} else {
			final int size = collection.size();

			// A new Vector is filled with the same element references, so elements added to the
			// argument later do not appear here; a null argument gives an empty array.
			this.myArrayList = new Vector(size);

			for (int i = 0; i < size; i += 1) {
				this.myArrayList.addElement(collection.elementAt(i));
			}
		}
	}

	/**
	 * An out-of-range index returns null here instead of throwing, because opt does the range
	 * check.
	 */
	public Object get(final int index) {
		final Object o = opt(index);

		return o;
	}

	public double getDouble(final int index) {
		final Object o = get(index);
		double result=0;
		try {
			// Number elements are read directly and String elements are parsed. Any other element,
			// or text that fails to parse, throws.
			result= (o instanceof Number) ? ((Number) o).doubleValue() : Double.valueOf((String) o).doubleValue();
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		
			return  result;
		
		
		
	}
	
	public long getLong(int index){
		Object o=get(index);
		// The double from getDouble is cast, which truncates toward zero: 2.9 gives 2 and -2.9
		// gives -2.
		return (long)getDouble(index);
	}

	public  String getString1(int index){
		// Throws NullPointerException when the element is null or the index is out of range, since
		// get returns null then.
		return get(index).toString();
	}

	boolean isNull(final int index) {
		return HLJSONObject.NULL_OBJECT.equals(opt(index));
	}

	String join(final String separator) {
		final int len = length();
		final StringBuffer sb = new StringBuffer();

		for (int i = 0; i < len; i += 1) {
			if (i > 0) {
				sb.append(separator);
			}

			sb.append(HLJSONObject.valueToString(this.myArrayList.elementAt(i)));
		}

		return sb.toString();
	}

	public int length() {
		return this.myArrayList.size();
	}

	Object opt(final int index) {
		return ((index < 0) || (index >= length())) ? null
				: this.myArrayList.elementAt(index);
	}

	boolean optBoolean(final int index) {
		return optBoolean(index, false);
	}

	boolean optBoolean(final int index, boolean defaultValue) {
		try {
			defaultValue = getBoolean(index);
		} catch (final Exception e) {
		}
		return defaultValue;
	}

	public double optDouble(final int index, double defaultValue) {
		try {
			defaultValue = getDouble(index);
		} catch (final Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Calls getInt with no default, so a missing or non-integer element throws just as getInt
	 * does.
	 */
	public int optInt(final int index) {
		return getInt(index);
	}

	HLJSONArray optJSONArray(final int index) {
		final Object o = opt(index);

		return (o instanceof HLJSONArray) ? (HLJSONArray) o : null;
	}

	HLJSONObject optJSONObject(final int index) {
		final Object o = opt(index);

		return (o instanceof HLJSONObject) ? (HLJSONObject) o : null;
	}

	public long optLong(final int index) {
		return optLong(index, 0);
	}

	public long optLong(final int index, long defaultValue) {
		try {
			defaultValue = getLong(index);
		} catch (final Exception e) {
		}
		return defaultValue;
	}

	String optString(final int index) {
		return optString(index, "");
	}

	String optString(final int index, final String defaultValue) {
		final Object o = opt(index);

		return (o != null) ? o.toString() : defaultValue;
	}

	public HLJSONArray putBool(final boolean value) {
		put(value ? HLJSONObject.TRUE_OBJECT : HLJSONObject.FALSE_OBJECT);
		return this;

	}

	HLJSONArray putVector(final Vector value) {
		put(new HLJSONArray(value));
		return this;

	}

	HLJSONArray putLong(final long value) {
		put(new Long(value));
		return this;

	}

	public HLJSONArray put(Object value) {
		this.myArrayList.addElement(value);
		return this;

	}

	HLJSONArray putBoolAt(final int index, final boolean value) {
		putAt(index, value ? HLJSONObject.TRUE_OBJECT : HLJSONObject.FALSE_OBJECT);
		return this;
	}

	HLJSONArray putVectorAt(final int index, Vector value) {
		putAt(index, new HLJSONArray(value));
		return this;

	}

	HLJSONArray putIntAt(final int index, final int value) {
		putAt(index, new Integer(value));
		return this;

	}

	HLJSONArray putLongAt(final int index, final long value) {
		putAt(index, new Long(value));
		return this;

	}

	HLJSONArray putAt(final int index, final Object value) {
		// Writing past the end pads with NULL_OBJECT until the index is the next free slot.
		// Example: with length 2 and index 4, NULL_OBJECT goes to 2 and 3 and the value to 4. An
		// index inside the array replaces that element.
		if (index >= length()) {
			while (index != length()) {
				put(HLJSONObject.NULL_OBJECT);
			}

			put(value);
			return this;
		}

		this.myArrayList.setElementAt(value, index);
		return this;

	}

	HLJSONObject toJSONObject(final HLJSONArray names) {
		HLJSONObject jo = null;
		// Pairs the i-th name with the i-th element. Names beyond this array's length get null
		// values, and elements beyond the names are left out. Null is returned when names is null
		// or either array is empty.
		if ((names != null) && (names.length() != 0) && (length() != 0)) {
			jo = new HLJSONObject();

			for (int i = 0; i < names.length(); i += 1) {
				jo.putValue(names.getString1(i), opt(i));
			}
		}

		return jo;
	}

	public String toString() {
		String result=null;
		try {
			// Compact form with no whitespace between elements; if serializing any element throws,
			// null is returned.
			result= "[" + join(",") + ']';
		} catch (Exception e) {
		
		}
		
		return result;
	}

	String toString(final int indentFactor) {
		return toString(indentFactor, 0);
	}

	String toString(final int indentFactor, final int indent) {
		final int len = length();
		String result;
		// Empty and one-element arrays stay on one line. Longer arrays put each element on its own
		// line, indented by indent plus indentFactor spaces, with the closing bracket indented by
		// indent. Example: factor 2, indent 0 and two elements give "[", two lines each starting
		// with two spaces, then "]".
		if (len == 0) {
			result = "[]";
		} else {
			int i;
			final StringBuffer sb = new StringBuffer("[");

			if (len == 1) {
				sb.append(HLJSONObject.valueToString(this.myArrayList
						.elementAt(0), indentFactor, indent));
			} else {
				final int newindent = indent + indentFactor;

				sb.append('\n');

				for (i = 0; i < len; i += 1) {
					if (i > 0) {
						sb.append(",\n");
					}

					for (int j = 0; j < newindent; j += 1) {
						sb.append(' ');
					}

					sb
							.append(HLJSONObject.valueToString(
									
									this.myArrayList.elementAt(i), indentFactor,
									newindent));
				}

				sb.append('\n');

				for (i = 0; i < indent; i += 1) {
					sb.append(' ');
				}
			}

			sb.append(']');
			result = sb.toString();
		}
		return result;
	}
	public void putInt(int value)
	{
		this.put(new Integer(value));
	}
	
	public void putString(HLString value)
	{
		// The HLString is unwrapped, so the array holds a plain String, which getString1 returns
		// as is and getString wraps again.
		this.put(value.string);
	}
	public void putJSONObject(HLJSONObject value)
	{
		
		this.put(value);
	}
	public void putJSONArray(HLJSONArray value)
	{
		this.put(value);
	}
	public void putBoolean(boolean value)
	{
		this.put(new Boolean(value));
	}
	public void putDateTime(HLDateTime value)
	{
		this.put(value);
	}
	public void putIntAtIndex(int index,int value)
	{
		this.putAt(index, new Integer(value));
	}
	public void putStringAtIndex(int index,HLString value)
	{
		this.putAt(index, value.string);
	}
	public void putJSONObjecAtIndext(int index,HLJSONObject value)
	{
		
		this.putAt(index, value);
	}
	public void putJSONArrayAtIndex(int index,HLJSONArray value)
	{
		this.putAt(index, value);
	}
	public void putBooleanAtIndex(int index,boolean value)
	{
		this.putAt(index, new Boolean(value));
	}
	public void putDateTimeAtIndex(int index,HLDateTime value)
	{
		this.putAt(index, value);
	}
	public int getInt(int index)
	{
		String reult=getString1(index);
		// The element's text is parsed as a decimal int, so a stored "7" or Integer 7 gives 7, but
		// a Double 7.0 prints as "7.0" and throws NumberFormatException.
		return Integer.valueOf(reult).intValue();
		
	}
	public boolean getBoolean(int index){
		  
		Object o=get(index);
		 
	        // Matches the FALSE_OBJECT or TRUE_OBJECT markers, or the strings "false" and "true"
	        // in any letter case; every other element gives false, and a null element throws.
	        return ((o.equals(HLJSONObject.FALSE_OBJECT))||((o instanceof String) && ((String)o).toLowerCase().equals("false")))?
	             false:
	            ((o.equals(HLJSONObject.TRUE_OBJECT))||((o instanceof String )&& ((String)o).toLowerCase().equals("true")))?
	            true:false;
	    
	    }
	
	public HLString getString(int index)
	{
		return new HLString(getString1(index));
	}
	
	public HLJSONArray getJSONArray(int index){
		Object o = get(index);
		 
        // A missing or mismatched element gives null rather than throwing, unlike the numeric
        // getters.
        return (o instanceof HLJSONArray) ? (HLJSONArray) o : null;
	}
	
	public HLJSONObject getJSONObject(int index){
        Object o = get(index);

        return (o instanceof HLJSONObject) ? (HLJSONObject) o : null;
    }

	public HLDateTime getDateTime(int index) {
       
		Object o=get(index);
		return (o instanceof HLDateTime) ? (HLDateTime)o:null;
	
	}
}
