/*
 * Joins string, int, string, int, string; null strings appear as "null".
 */
package app.util2;

public final class StringConcat5 {
	public static String concat5(String str, int number, String str1, int number1, String str2) {
		return str + number + str1 + number1 + str2;
	}
}
