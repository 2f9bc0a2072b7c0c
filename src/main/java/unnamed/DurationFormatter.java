/*
 * Turns a non-negative millisecond count into text by a pattern such as "HH:mm:ss". tokenize
 * splits the pattern into unit tokens, each with a repeat count, and literal-text tokens.
 * formatDuration then splits the duration only into the units the pattern names, and formatTokens
 * writes each unit value, zero-padded to its count when asked, and copies literals unchanged. Unit
 * tokens are the shared constant objects below and are matched by identity.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import java.util.ArrayList;

public class DurationFormatter {
	/**
	 * These objects are compared with ==, so tokens must hold these exact instances; an equal
	 * String from elsewhere would not match.
	 */
	static final Object yearToken = "y";
	static final Object monthToken = "M";
	static final Object dayToken = "d";
	static final Object hourToken = "H";
	static final Object minuteToken = "m";
	static final Object secondToken = "s";
	static final Object millisecondToken = "S";

	public static String formatDuration(long durationMillis, String format, boolean padWithZeros) {
		// A negative duration throws IllegalArgumentException.
		Validate.inclusiveBetween(0L, Long.MAX_VALUE, durationMillis, "durationMillis must not be negative");

		FormatToken[] tokens = tokenize(format);

		long days = 0;
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		long milliseconds = 0;

		// Units absent from the pattern are not split off, so their time rolls into the next
		// smaller unit that is present. For example, 90061001 ms with "HH:mm:ss" gives 25 hours, 1
		// minute, 1 second and 1 ms, printed as "25:01:01" when padding.
		if (FormatToken.containsToken(tokens, dayToken)) {
			days = durationMillis / 86400000L;
			durationMillis -= (days * 86400000L);
		}
		if (FormatToken.containsToken(tokens, hourToken)) {
			hours = durationMillis / 3600000L;
			durationMillis -= (hours * 3600000L);
		}
		if (FormatToken.containsToken(tokens, minuteToken)) {
			minutes = durationMillis / 60000L;
			durationMillis -= (minutes * 60000L);
		}
		if (FormatToken.containsToken(tokens, secondToken)) {
			seconds = durationMillis / 1000L;
			durationMillis -= (seconds * 1000L);
		}
		// Whatever remains becomes milliseconds, so a pattern of just "S" prints the whole
		// duration.
		milliseconds = durationMillis;

		// Years and months are passed as 0, so y and M tokens print zero.
		return formatTokens(tokens, 0, 0, days, hours, minutes, seconds, milliseconds, padWithZeros);
	}

	private static String formatNumber(long value, boolean isLeftPadded, int minimumDigits) {
		String num = Long.toString(value);
		return isLeftPadded ? StringUtils.leftPad(num, minimumDigits, '0') : num;
	}

	static String formatTokens(FormatToken[] tokens, long years, long months, long days, long hours, long minutes, long seconds, long millis, boolean padWithZeros) {
		StringBuilder result = new StringBuilder();
		// Only a seconds token sets this flag and other unit tokens clear it, while literal text
		// leaves it alone, so in "s.S" the milliseconds still count as following seconds.
		boolean lastOutputSeconds = false;

		for (FormatToken token : tokens) {
			Object value = token.getValue();
			int count = token.getCount();
			if (value instanceof StringBuilder) {
				result.append(value.toString());
			} else {
				if (value == yearToken) {
					result.append(formatNumber(years, padWithZeros, count));
					lastOutputSeconds = false;
				} else if (value == monthToken) {
					result.append(formatNumber(months, padWithZeros, count));
					lastOutputSeconds = false;
				} else if (value == dayToken) {
					result.append(formatNumber(days, padWithZeros, count));
					lastOutputSeconds = false;
				} else if (value == hourToken) {
					result.append(formatNumber(hours, padWithZeros, count));
					lastOutputSeconds = false;
				} else if (value == minuteToken) {
					result.append(formatNumber(minutes, padWithZeros, count));
					lastOutputSeconds = false;
				} else if (value == secondToken) {
					result.append(formatNumber(seconds, padWithZeros, count));
					lastOutputSeconds = true;
				} else if (value == millisecondToken) {
					// milliseconds directly after seconds are always padded to at least three digits
					if (lastOutputSeconds) {
						// With 1 s and 5 ms, "s.S" prints "1.005" even without padding, and with
						// padding "s.SSSS" gives "1.0005".
						result.append(formatNumber(millis, true, padWithZeros ? Math.max(3, count) : 3));
					} else {
						result.append(formatNumber(millis, padWithZeros, count));
					}
					lastOutputSeconds = false;
				}
			}
		}
		return result.toString();
	}

	static FormatToken[] tokenize(String format) {
		ArrayList<FormatToken> list = new ArrayList<>(format.length());

		FormatToken preToken = null;

		StringBuilder tempSB = null;
		boolean insideQuote = false;
		for (int i = 0; i < format.length(); i++) {
			char current = format.charAt(i);

			// Inside quotes every character except a quote is literal, including unit letters.
			if (insideQuote && current != '\'') {
				tempSB.append(current);
				continue;
			}

			Object value = null;

			switch (current) {
				case 'y':
					value = yearToken;
					break;
				case 'M':
					value = monthToken;
					break;
				case 'd':
					value = dayToken;
					break;
				case 'H':
					value = hourToken;
					break;
				case 'm':
					value = minuteToken;
					break;
				case 's':
					value = secondToken;
					break;
				case 'S':
					value = millisecondToken;
					break;
				case '\'':
					// A closing quote ends the literal and clears tempSB, so text after it starts
					// a new literal token.
					if (insideQuote) {
						tempSB = null;
						insideQuote = false;
						continue;
					}
					tempSB = new StringBuilder();
					list.add(new FormatToken(tempSB));
					insideQuote = true;
					break;
				default:
					if (tempSB == null) {
						tempSB = new StringBuilder();
						list.add(new FormatToken(tempSB));
					}
					tempSB.append(current);
					break;
			}

			if (value != null) {
				// A unit letter equal to the last unit token seen increments that token's count
				// instead of adding a token, so "HH" becomes one hour token with count 2.
				if (preToken != null && preToken.getValue() == value) {
					preToken.increment();
				} else {
					preToken = new FormatToken(value);
					list.add(preToken);
				}
				tempSB = null;
			}
		}
		if (insideQuote) {
			// An opening quote with no closing quote, as in "H'h", is rejected.
			throw new IllegalArgumentException("Unmatched quote in format: " + format);
		}
		return list.toArray(new FormatToken[list.size()]);
	}

	static class FormatToken {
		private final Object value;
		private int count;

		FormatToken(Object value) {
			this.value = value;
			count = 1;
		}

		static boolean containsToken(FormatToken[] tokens, Object token) {
			for (FormatToken value : tokens) {
				if (value.getValue() == token) {
					return true;
				}
			}
			return false;
		}

		void increment() {
			count++;
		}

		int getCount() {
			return count;
		}

		Object getValue() {
			return value;
		}

		/**
		 * Tokens are equal when their values have the same class and their counts match. Literals
		 * then compare by text, numbers by equals, and unit constants by identity.
		 */
		@Override
		public boolean equals(Object obj) {
			boolean result = false;
			boolean ok = obj instanceof FormatToken;
			if (!ok)
				return result;

			FormatToken rhs = (FormatToken) obj;
			ok = value.getClass() == rhs.value.getClass();
			if (!ok)
				return result;

			ok = count == rhs.count;
			if (!ok)
				return result;

			if (value instanceof StringBuilder) {
				result = value.toString().equals(rhs.value.toString());
			} else {
				if (value instanceof Number) {
					result = value.equals(rhs.value);
				} else {
					result = value == rhs.value;
				}
			}

			return result;
		}

		@Override
		public int hashCode() {
			return value.hashCode();
		}

		@Override
		public String toString() {
			return StringUtils.repeat(value.toString(), count);
		}
	}
}
