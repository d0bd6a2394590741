package com.cytadex.image;

import com.cytadex.app.R;

/**
 * Resource ids of the image targets, copied from R.
 */
public final class EnvironmentSource {
    public static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
}
