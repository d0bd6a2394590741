/*
 * Exposes a camera SurfaceRequest as a deferrable surface of the given size in PRIVATE format. The
 * Surface future it returns is the request's own f field, so it completes when the request does.
 */
package camera.surface;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class RequestDeferrableSurface extends DeferrableSurface {

    public final SurfaceRequest request;

    public RequestDeferrableSurface(SurfaceRequest request, Size resolution) {
        super(resolution, ImageFormat.PRIVATE);
        this.request = request;
    }

    @NonNull
    @Override
    public ListenableFuture<Surface> f() {
        return request.f;
    }
}
