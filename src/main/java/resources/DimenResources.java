/*
 * Holds three dimension resource ids read from R.dimen; turning one into a pixel size still needs
 * the Resources of a context.
 */
package resources;

import com.cytadex.app.R;

/**
 * Dimension resource ids, copied from R.
 */
public final class DimenResources {
    public static int line_group_decorator_radius = R.dimen.line_group_decorator_radius;
    public static int line_group_decorator_start_offset = R.dimen.line_group_decorator_start_offset;
    public static int line_group_decorator_stroke_size = R.dimen.line_group_decorator_stroke_size;
}
