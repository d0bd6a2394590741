package app.scanner;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class ScannerStrings {
    public static int voiceover_flashlight_off = R.string.voiceover_flashlight_off;
    public static int voiceover_flashlight_on = R.string.voiceover_flashlight_on;
}
