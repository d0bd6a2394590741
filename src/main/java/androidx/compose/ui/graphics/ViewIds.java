/*
 * Holds a single public static int field that is not final.
 */
package androidx.compose.ui.graphics;

public final class ViewIds {
    public static int hide_graphics_layer_in_inspector_tag = 2131297324;
}
