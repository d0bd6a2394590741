/*
 * Camera info wrapper that keeps the internal info and a camera config; getImplementation returns
 * the wrapped info, not this object.
 */
package androidx.camera.core.impl;

/**
 * Camera info that wraps an internal implementation together with a camera config.
 */
public final class d_2 extends t0_2 {
    public final CameraInfoInternal b;
    public final CameraConfig d;
    public final z1_2 c;

    public d_2(CameraInfoInternal cameraInfoInternal, CameraConfig cameraConfig) {
        super(cameraInfoInternal);
        this.b = cameraInfoInternal;
        this.d = cameraConfig;
        // The session processor is read from the config once, when the object is built.
        this.c = cameraConfig.w();
        i_2 option = CameraConfig.d;
        Boolean bool = Boolean.FALSE;
        ((Boolean) cameraConfig.g(option, bool)).booleanValue();
        ((Boolean) cameraConfig.g(CameraConfig.f, bool)).booleanValue();
    }

    @Override
    public final CameraInfoInternal getImplementation() {
        return this.b;
    }
}
