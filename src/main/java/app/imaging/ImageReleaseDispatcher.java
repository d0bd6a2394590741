/*
 * Hands each image-released notification from an ImageWriter to an executor, where a task built
 * from the callback and the writer runs.
 */
package app.imaging;

import android.media.ImageWriter;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import java.util.concurrent.Executor;

import app.camera.ImageReleaseCallback;
import app.dispatch.MultiTaskRunnable2;

public final class ImageReleaseDispatcher implements ImageWriter.OnImageReleasedListener {
    public final ImageReleaseCallback mCallback;
    public final Executor mExecutor;

    /**
     * A SequentialExecutor runs the release tasks one at a time, in submission order.
     */
    public ImageReleaseDispatcher(SequentialExecutor executor, ImageReleaseCallback imageReleaseCallback) {
        this.mExecutor = executor;
        this.mCallback = imageReleaseCallback;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter) {
        this.mExecutor.execute(new MultiTaskRunnable2(15, this.mCallback, imageWriter));
    }
}
