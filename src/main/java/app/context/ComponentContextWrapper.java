package app.context;

import android.content.Context;
import android.content.ContextWrapper;

/** A context the map's item layers run in; they read its resources. */
public class ComponentContextWrapper extends ContextWrapper {

    public ComponentContextWrapper(Context base) {
        super(base);
    }
}
