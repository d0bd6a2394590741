package resources;

import com.cytadex.app.R;

/**
 * Raw resource ids, copied from R.
 */
public final class RawIds {
    public static int mov_hauwei_protected = R.raw.mov_hauwei_protected;
}
