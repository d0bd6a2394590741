/*
 * Exposes four of the app's string resource ids as static fields holding R's values, for code that
 * reaches them through this class.
 */
package commonresources;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class CommonStringIds {
    public static int general_error_title = R.string.general_error_title;
    public static int partners_and_thanks = R.string.partners_and_thanks;
    public static int privacy_text = R.string.privacy_text;
    public static int terms_of_service_link = R.string.terms_of_service_link;
}
