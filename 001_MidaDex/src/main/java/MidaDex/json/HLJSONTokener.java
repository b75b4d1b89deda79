package MidaDex.json;

/**
 * Reads JSON text one character at a time for HLJSONObject and HLJSONArray. Past the end, next
 * gives 0 and still advances, so back() after the end does not step into the text.
 */
class HLJSONTokener {
	private int myIndex;

	private final String mySource;

	HLJSONTokener(final String s) {
		this.myIndex = 0;
		this.mySource = s;
	}

	void back() {
		if (this.myIndex > 0) {
			this.myIndex -= 1;
		}
	}

	char next() {
		final char c = (this.myIndex < this.mySource.length()) ? this.mySource
				.charAt(this.myIndex) : 0;

		this.myIndex += 1;
		return c;
	}

	/**
	 * The next character that is not whitespace, or 0 at the end.
	 */
	char nextClean() {
		for (;;) {
			final char c = next();

			if ((c == 0) || (c > ' ')) {
				return c;
			}
		}
	}

	/**
	 * An HLJSONObject, an HLJSONArray, a String, an Integer or Long for a whole number, or one of
	 * the TRUE/FALSE/NULL sentinels. Other unquoted text (such as 2.5) is kept as a String, which
	 * is what HLJSONArray.getDouble parses.
	 */
	Object nextValue() {
		final char c = nextClean();

		switch (c) {
		case '"':
		case '\'':
			return nextString(c);

		case '{':
			back();
			return new HLJSONObject(this);

		case '[':
			back();
			return new HLJSONArray(this);

		default:
		}

		final StringBuffer sb = new StringBuffer();
		char b = c;

		while ((b > ' ') && (",:]}/\\\"[{;=#".indexOf(b) < 0)) {
			sb.append(b);
			b = next();
		}

		back();

		final String s = sb.toString().trim();

		if (s.length() == 0) {
			throw syntaxError("Missing value");
		}

		if (s.equalsIgnoreCase("true")) {
			return HLJSONObject.TRUE_OBJECT;
		}

		if (s.equalsIgnoreCase("false")) {
			return HLJSONObject.FALSE_OBJECT;
		}

		if (s.equalsIgnoreCase("null")) {
			return HLJSONObject.NULL_OBJECT;
		}

		try {
			return Integer.valueOf(s);
		} catch (final NumberFormatException e) {
		}

		try {
			return Long.valueOf(s);
		} catch (final NumberFormatException e) {
		}

		return s;
	}

	private String nextString(final char quote) {
		final StringBuffer sb = new StringBuffer();

		for (;;) {
			char c = next();

			switch (c) {
			case 0:
			case '\n':
			case '\r':
				throw syntaxError("Unterminated string");

			case '\\':
				c = next();

				switch (c) {
				case 'b':
					sb.append('\b');
					break;

				case 't':
					sb.append('\t');
					break;

				case 'n':
					sb.append('\n');
					break;

				case 'f':
					sb.append('\f');
					break;

				case 'r':
					sb.append('\r');
					break;

				case 'u':
					final int end = this.myIndex + 4;

					if (end > this.mySource.length()) {
						throw syntaxError("Unterminated string");
					}

					sb.append((char) Integer.parseInt(this.mySource.substring(
							this.myIndex, end), 16));
					this.myIndex = end;
					break;

				default:
					sb.append(c);
				}

				break;

			default:
				if (c == quote) {
					return sb.toString();
				}

				sb.append(c);
			}
		}
	}

	RuntimeException syntaxError(final String message) {
		return new IllegalArgumentException(message + " at character "
				+ this.myIndex);
	}
}
