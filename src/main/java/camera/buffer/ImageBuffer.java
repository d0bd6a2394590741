package camera.buffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.k_2;

import camera.surface.f0_2;

import app.camera.stream.CaptureMetadataInfo;

import app.crypto.adapters.DispatchAdapter;

import java.util.ArrayDeque;

/**
 * A bounded buffer of camera images that only keeps images taken while focus, exposure and white balance have settled.
 */
public final class ImageBuffer {

    public final Object lock = new Object();

    @Nullable
    public final DispatchAdapter releaser;

    /**
     * The newest image is at the head and the oldest at the tail, with at most capacity entries.
     */
    public final ArrayDeque<k_2> images;

    public final int capacity;

    public ImageBuffer(@Nullable DispatchAdapter releaser) {
        this.capacity = 3;
        this.images = new ArrayDeque<>(3);
        this.releaser = releaser;
    }

    /**
     * ArrayDeque.removeLast throws NoSuchElementException on an empty buffer. The lock is
     * reentrant, so offerImage can call this while holding it.
     */
    public final Object takeOldest() {
        synchronized (lock) {
            return images.removeLast();
        }
    }

    public final void offerImage(@NonNull k_2 image) {
        // The image is kept only if the camera is focused and exposure and white balance have converged.
        f0_2 imageInfo = image.H1();
        r_2 cameraCaptureResult = (imageInfo instanceof CaptureMetadataInfo ? ((CaptureMetadataInfo) imageInfo).captureResult : null);
        if (!(cameraCaptureResult != null &&
                ((cameraCaptureResult.e() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED || cameraCaptureResult.e() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) &&
                        (cameraCaptureResult.g() == CameraCaptureMetaData.AeState.CONVERGED && cameraCaptureResult.f() == CameraCaptureMetaData.AwbState.CONVERGED)))) {
            // Every offered image is owned by the buffer, so rejected ones are closed right away.
            image.close();
            return;
        }

        Object oldestImage;
        synchronized (lock) {
            // With 3 images stored, a fourth evicts the oldest before the new one is added at the
            // head.
            oldestImage = images.size() >= capacity ? takeOldest() : null;
            images.addFirst(image);
        }

        // Close the image evicted to make room for the new one.
        if (oldestImage != null) {
            ((k_2) oldestImage).close();
        }
    }
}
