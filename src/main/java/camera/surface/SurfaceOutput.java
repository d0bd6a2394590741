package camera.surface;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraInternal;

import java.io.Closeable;

import executors.CameraExecutor;
import functions.EventConsumer;

/**
 * An output that provides a surface to write into and can be closed.
 */
public interface SurfaceOutput extends Closeable {

    /**
     * Describes the stream feeding an output: its camera, resolution, crop rectangle, rotation in
     * degrees and whether the image is mirrored.
     */
    abstract class SurfaceOutputInfo {
        // Get the camera associated to this stream
        @NonNull
        public abstract CameraInternal getCamera();

        @NonNull
        public abstract Size getResolution();

        @NonNull
        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract boolean isMirrored();
    }

    /**
     * Pairs an output with an int code.
     */
    abstract class SurfaceSession {
        @NonNull
        public abstract SurfaceOutput getSurfaceOutput();

        public abstract int getCode();
    }

    /**
     * Get the surface associated to the output stream of data.
     * @return the destination surface
     */
    @NonNull
    Surface createSurface(@NonNull CameraExecutor executor, @NonNull EventConsumer listener);

    /**
     * Get the size of the surface.
     */
    @NonNull
    Size getSize();

    /**
     * Defaults to ImageFormat.PRIVATE, the opaque format with no CPU-readable layout; outputs that
     * need another format override this.
     */
    default int getFormat() {
        return ImageFormat.PRIVATE;
    }

    /**
     * Computes a transform from the two given matrices.
     */
    void computeTransform(float[] sourceTransform, float[] userTransform);

    /**
     * Does nothing unless overridden.
     */
    default void updateTransformMatrix(float[] output, float[] input, boolean desiredMirroring) {

    }
}
