/*
 * Camera control wrapper that overrides only torch control d. With no session processor it
 * forwards the request to the wrapped control. With one set, it returns a failed future instead.
 */
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ImmediateFuture;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Camera control that refuses the torch when a session processor is set.
 */
public final class c_2 extends s0_2 {
    public final CameraControlInternal c;
    public final z1_2 d;

    public c_2(CameraControlInternal cameraControlInternal, z1_2 sessionProcessor) {
        super(cameraControlInternal);
        this.c = cameraControlInternal;
        this.d = sessionProcessor;
    }

    @Override
    public final ListenableFuture<Void> d(boolean enabled) {
        int[] operations = {6};
        z1_2 sessionProcessor = this.d;
        boolean supported = true;
        if (sessionProcessor != null) {
            ArrayList operationList = new ArrayList<>(1);
            operationList.add(Integer.valueOf(operations[0]));

            // containsAll of the one-element list on the empty set is false, so any non-null
            // processor makes supported false and the torch request fails.
            supported = Collections.EMPTY_SET.containsAll(operationList);
        }
        if (!supported) {
            return new ImmediateFuture.FailedFuture<>(new IllegalStateException("Torch is not supported"));
        }
        return this.c.d(enabled);
    }
}
