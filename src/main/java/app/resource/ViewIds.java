package app.resource;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class ViewIds {
    public static int webView = R.id.webView;
}
