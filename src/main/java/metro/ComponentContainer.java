package metro;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A registry of components, one per class. A component is found by its own class or by any type
 * it extends or implements.
 */
public class ComponentContainer {

    private final Map<Class<?>, Object> components = new LinkedHashMap<>();

    /** Registering a second component of the same class replaces the first. */
    public final synchronized void register(@NonNull Object component) {
        components.put(component.getClass(), component);
    }

    /** The registered components, in the order they were first registered. */
    @NonNull
    protected final synchronized Object[] components() {
        return components.values().toArray();
    }

    @NonNull
    public final synchronized <T> T get(@NonNull Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            for (Object candidate : components.values()) {
                if (type.isInstance(candidate)) {
                    component = candidate;
                    break;
                }
            }
        }
        if (component == null) {
            throw new IllegalStateException("No component registered for " + type.getName());
        }
        return type.cast(component);
    }
}
