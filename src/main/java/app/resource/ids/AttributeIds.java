/*
 * Integer identifiers for theme attributes, grouped into general, font-provider and font,
 * coordinator-layout, and status-bar entries. The fields are public static but not final, so code
 * elsewhere can reassign them.
 */
package app.resource.ids;

public final class AttributeIds {
    public static int alpha = 2130968666;
    public static int coordinatorLayoutStyle = 2130969214;
    public static int font = 2130969544;
    /**
     * The fontProvider entries identify the attributes that configure a downloadable font source.
     */
    public static int fontProviderAuthority = 2130969546;
    public static int fontProviderCerts = 2130969547;
    public static int fontProviderFetchStrategy = 2130969549;
    public static int fontProviderFetchTimeout = 2130969550;
    public static int fontProviderPackage = 2130969551;
    public static int fontProviderQuery = 2130969552;
    public static int fontStyle = 2130969554;
    public static int fontVariationSettings = 2130969555;
    public static int fontWeight = 2130969556;
    public static int keylines = 2130969741;
    /**
     * The layout_ entries are attributes used on children of a coordinator layout.
     */
    public static int layout_anchor = 2130969771;
    public static int layout_anchorGravity = 2130969772;
    public static int layout_behavior = 2130969773;
    public static int layout_dodgeInsetEdges = 2130969826;
    public static int layout_insetEdge = 2130969841;
    public static int layout_keyline = 2130969842;
    public static int statusBarBackground = 2130970523;
    public static int ttcIndex = 2130970835;
}
