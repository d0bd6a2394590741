package mobility;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class MobilityIds {
    public static int instructions = R.id.instructions;
    public static int time = R.id.time;
    public static int tool_bar = R.id.tool_bar;
}
