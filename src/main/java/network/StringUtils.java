/*
 * Returns a new StringBuilder containing the text followed by the given character.
 */
package network;

public final class StringUtils {
   public static final StringBuilder appendChar(String text, char c) {
      return (new StringBuilder()).append(text).append(c);
   }
}
