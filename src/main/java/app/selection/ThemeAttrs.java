/*
 * Holds a fixed array of five attribute resource ids as a static constant.
 */
package app.selection;

public abstract class ThemeAttrs {
    // Attribute resource ids
    public static final int[] themeAttrs = {
        2130904028,
        2130904029,
        2130904030,
        2130904031,
        2130904032,
        };
}
