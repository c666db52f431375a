/*
 * Holds a single fixed-order array of thirteen integer attribute ids for lookup by index.
 */
package app.theme;

public final class ThemeAttributes {

    public static final int[] attrIds = new int[]{16843071, 16843072, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968833, 2130968834, 2130968836, 2130968837, 2130968839};

}
