/*
 * Joins a string, an int and a string; ("a", 1, "b") gives "a1b".
 */
package app.util2;

public final class StringConcat3 {
	public static String concat3(String str, int number, String str1) {
		return str + number + str1;
	}
}
