/*
 * Holds the layout ids of the barcode scanner screens and of the two empty-result views of the
 * line search, each read from R when the class is initialized.
 */
package res;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class Layouts {
    public static int barcode_scanner_activity = R.layout.barcode_scanner_activity;
    public static int barcode_scanner_fragment = R.layout.barcode_scanner_fragment;
    public static int search_lines_fragment_empty_search = R.layout.search_lines_fragment_empty_search;
    public static int search_lines_fragment_empty_transit_type_search = R.layout.search_lines_fragment_empty_transit_type_search;
}
