package com.cytadex.app;

/**
 * View ids, copied from R.
 */
public final class AppIds {
    public static int error_view = R.id.error_view;
}
