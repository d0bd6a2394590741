package app.ids2;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class LayoutIds {
    public static int mlkit_barcode_scanner_fragment = R.layout.mlkit_barcode_scanner_fragment;
}
