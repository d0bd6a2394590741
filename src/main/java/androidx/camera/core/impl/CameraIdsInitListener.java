package androidx.camera.core.impl;

import androidx.camera.core.InitializationException;

import java.util.List;

/**
 * Implementations reject a list by throwing InitializationException, which callers must handle.
 */
public interface CameraIdsInitListener {
    /**
     * Receives a list of camera ids and may reject it.
     * @throws InitializationException if the ids are rejected.
     */
    void e(List<String> list) throws InitializationException;
}
