/*
 * Returns the text between the first match of two regex delimiters, or throws the unchecked
 * SubstringNotFoundException when there is no such span.
 */
package it.weblink.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	public static String substringBetween(String str, String open, String close) {
		// open and close are used as regex, so metacharacters must be escaped; the lazy group
		// keeps the shortest span, e.g. "a[x]b[y]" with "\\[" and "\\]" gives "x".
		Pattern pattern = Pattern.compile(open + "(.*?)" + close);
		Matcher matcher = pattern.matcher(str);
		if(matcher.find()) return matcher.group(1);
		else throw new SubstringNotFoundException();
	}

	public static class SubstringNotFoundException extends RuntimeException {

	}

}
