/*
 * Holds one shared array of theme attribute resource ids.
 */
package app.ui.theme;

public final class ThemeAttrs {
    // Attribute resource ids
    public static final int[] ATTRS = {2130968634, 2130969303, 2130969341, 2130969414, 2130969555, 2130969640};
}
