package scanner;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class ScannerViewIds {
    public static int previewView = R.id.previewView;
}
