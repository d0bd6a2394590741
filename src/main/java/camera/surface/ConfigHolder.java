package camera.surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.h1_2;

/**
 * Implemented by types that expose their config; getConfig must not return null.
 */
public interface ConfigHolder<T> {

    /**
     * Gets config.
     *
     * @return the config
     */
    @NonNull
    h1_2 getConfig();
}
