package resources;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class StringResourceIds {
    public static int voice_over_options = R.string.voice_over_options;
}
