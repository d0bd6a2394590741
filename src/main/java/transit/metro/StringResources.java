package transit.metro;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class StringResources {
    public static int voice_over_line = R.string.voice_over_line;
    public static int voice_over_towards = R.string.voice_over_towards;
}
