package com.cytadex.ticketing;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class Drawable {
    public static int img_warning = R.drawable.img_warning;
}
