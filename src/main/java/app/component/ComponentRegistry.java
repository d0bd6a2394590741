package app.component;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import injection.callback.TaskHolder;

import java.util.HashMap;
import java.util.Set;

/**
 * Holds the components handed in through {@link ComponentBinding}s.
 */
public final class ComponentRegistry
{

    /** Wraps a component to be registered. */
    @KeepForSdk
    public static final class ComponentBinding
    {
        public final TaskHolder component;

        /**
         * Create a new ComponentBinding for the given component.
         *
         * @param component The component to register.
         */
        @KeepForSdk
        public ComponentBinding(@NonNull TaskHolder component) {
            this.component = component;
        }
    }

    /**
     * Raw map: the constructor only ever puts under ComponentKey.class, so it holds at most one
     * entry, and none when the set is empty.
     */
    public final HashMap bindings = new HashMap();

    /** Create a new ComponentRegistry for all the {@code bindings} */
    @KeepForSdk
    public ComponentRegistry(@NonNull Set<ComponentBinding> bindings) {
        // With several bindings, the set's iteration order decides which component is kept.
        for (ComponentBinding binding : bindings) {
            // Every binding is stored under the same key, so the last one wins
            this.bindings.put(ComponentKey.class, binding.component);
        }
    }
}
