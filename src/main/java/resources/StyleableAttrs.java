/*
 * Holds an attribute array and two indexes into it, read from R.styleable; the indexes pick values
 * out of a TypedArray obtained with that array.
 */
package resources;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleableAttrs {
    public static int[] TimeMetadataView = R.styleable.TimeMetadataView;
    public static int TimeMetadataView_timeMetadata = R.styleable.TimeMetadataView_timeMetadata;
    public static int TimeMetadataView_timeMetadataPrefixText = R.styleable.TimeMetadataView_timeMetadataPrefixText;
}
