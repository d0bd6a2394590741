/*
 * Two string resource ids, copied from R into static fields when the class is first loaded.
 */
package com.cytadex.feature.payment.ui;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class PaymentsStrings {
    public static int String_fab_compact_description = R.string.String_fab_compact_description;
    public static int String_fab_expanded_description = R.string.String_fab_expanded_description;
}
