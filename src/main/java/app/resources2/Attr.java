/*
 * Maps attribute names to integer resource identifiers, which callers look up by field name.
 */
package app.resources2;

public final class Attr {
    /**
     * Fields are listed alphabetically and their values rise in that order, but with gaps (font is
     * 0x7f0403c8 and the next is 0x7f0403ca), so no identifier can be computed from a neighbour.
     */
    public static int alpha = 0x7f04005a;

    public static int font = 0x7f0403c8;

    public static int fontProviderAuthority = 0x7f0403ca;

    public static int fontProviderCerts = 0x7f0403cb;

    public static int fontProviderFallbackQuery = 0x7f0403cc;

    public static int fontProviderFetchStrategy = 0x7f0403cd;

    public static int fontProviderFetchTimeout = 0x7f0403ce;

    public static int fontProviderPackage = 0x7f0403cf;

    public static int fontProviderQuery = 0x7f0403d0;

    public static int fontProviderSystemFontFamily = 0x7f0403d1;

    public static int fontStyle = 0x7f0403d2;

    public static int fontVariationSettings = 0x7f0403d3;

    public static int fontWeight = 0x7f0403d4;

    public static int lStar = 0x7f04048e;

    public static int nestedScrollViewStyle = 0x7f040648;

    public static int queryPatterns = 0x7f0406d1;

    public static int shortcutMatchRequired = 0x7f040736;

    public static int ttcIndex = 0x7f0408d3;
}
