package com.cytadex.app;

/**
 * Layout resource ids, copied from R.
 */
public final class AppLayouts {
    public static int activity_loading_failed = R.layout.activity_loading_failed;
    public static int spinner_text_item_dropdown = R.layout.spinner_text_item_dropdown;
}
