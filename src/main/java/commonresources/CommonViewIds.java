/*
 * Exposes four of the app's view ids as static fields holding R's values, for code that finds
 * views through this class.
 */
package commonresources;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class CommonViewIds {
    public static int action_button = R.id.action_button;
    public static int progress_bar = R.id.progress_bar;
    public static int voucher_code_edit_text = R.id.voucher_code_edit_text;
    public static int voucher_code_input_layout = R.id.voucher_code_input_layout;
}
