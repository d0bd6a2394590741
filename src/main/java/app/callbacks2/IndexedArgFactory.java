/*
 * Pairs an int index with a payload whose type depends on kind. On invoke it casts the payload and
 * hands both values to one of four builders. Kind 0 treats the payload as an Orientation, 1 as a
 * Function0 and 2 as a u_2, and any other kind reads it as a JSONArray through JsonUtils.
 */
package app.callbacks2;

import androidx.compose.foundation.text.selection.u_2;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * Produces a value chosen by {@code kind} from an index and a payload when invoked.
 */
public final class IndexedArgFactory implements Function0 {

    public final int kind;

    public final int index;

    public final Object payload;

    /**
     * The index comes first and the kind second. A payload of the wrong type for its kind is not
     * caught here; it fails with ClassCastException only when invoke casts it.
     */
    public IndexedArgFactory(int index, int kind, Object payload) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Orientation orientation = (Orientation) payload;
                return ViewUtils.a(index, orientation);
            }
            case 1: {
                Function0 function = (Function0) payload;
                return new androidx.compose.foundation.pager.d_2(index, 0.0f, function);
            }
            case 2: {
                u_2 selection = (u_2) payload;
                return selection.d.b.d(index);
            }
        }
        // Any kind other than 0, 1 or 2 lands here, so the payload must be a JSONArray.
        JSONArray jsonArray = (JSONArray) payload;
        return JsonUtils.c(index, jsonArray);
    }

    /**
     * Shortcut for kind 2. It takes the u_2 first and the index second, which is not the order of
     * the main constructor.
     */
    public IndexedArgFactory(u_2 indexedArgFactoryParam, int param) {
        kind = 2;
        this.payload = indexedArgFactoryParam;
        index = param;
    }
}
