/*
 * Holds one fixed int constant that callers read statically from this final class.
 */
package app.ui.pager;

public final class PagerIndicatorResIds {
    public static final int ScrollingPagerIndicator = 2132017625;
}
