package quirks;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import devicequirks.DeviceQuirkRegistry;

/**
 * Holds whether the device has the surface order quirk.
 */
public final class SurfaceOrderQuirkChecker {

    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderQuirkChecker() {
        // Read once at construction, so later registry changes are not reflected here.
        this.hasSurfaceOrderQuirk = DeviceQuirkRegistry.quirks.get(SurfaceOrderQuirk.class) != null;
    }

}
