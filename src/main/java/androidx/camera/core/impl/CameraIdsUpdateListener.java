package androidx.camera.core.impl;

import java.util.List;

/**
 * Receives a list of camera ids.
 * @see CameraUpdateException
 */
public interface CameraIdsUpdateListener {
    /**
     * @throws CameraUpdateException if the ids are rejected
     */
    void a(List<String> cameraIds) throws CameraUpdateException;
}
