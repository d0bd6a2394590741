/*
 * CameraInternal wrapper in which every call goes to the wrapped camera a, except camera info and
 * control. Both info methods return the d_2 held in b, and f returns c. c is built from the
 * wrapped camera's own control and the session processor from b's config, so torch requests pass
 * through c_2's check first.
 */
package androidx.camera.core.impl;

import androidx.camera.core.UseCase;

import camera.surface.CameraInfo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A camera that forwards to the internal camera implementation but exposes its own camera
 * info and a camera control that checks the torch against the session processor.
 */
public final class e_2 implements CameraInternal {
    public final CameraInternal a;
    public final d_2 b;
    public final c_2 c;

    public e_2(CameraInternal camera, d_2 cameraInfo) {
        this.a = camera;
        this.b = cameraInfo;
        // The config is taken from the d_2's field, not from a.g().
        CameraConfig cameraConfig = cameraInfo.d;

        this.c = new c_2(camera.f(),
                cameraConfig.w());
    }

    @Override
    public final CameraInfo a() {
        // This returns the same d_2 object as k().
        return b;
    }

    @Override
    public final Observable<CameraInternal.State> b() {
        return a.b();
    }

    @Override
    public final void d(UseCase attach) {
        a.d(attach);
    }

    @Override
    public final void e(UseCase active) {
        a.e(active);
    }

    @Override
    public final CameraControlInternal f() {
        return c;
    }

    @Override
    public final CameraConfig g() {
        // This returns the wrapped camera's config, not the one held in b.
        return a.g();
    }

    @Override
    public final void h(UseCase update) {
        a.h(update);
    }

    @Override
    public final void i(boolean stop) {
        a.i(stop);
    }

    @Override
    public final void j(Collection<UseCase> reattach) {
        a.j(reattach);
    }

    @Override
    public final CameraInfoInternal k() {
        return b;
    }

    @Override
    public final boolean l() {
        return a.l();
    }

    @Override
    public final void m(CameraConfig update) {
        a.m(update);
    }

    @Override
    public final void n(ArrayList notify) {
        a.n(notify);
    }

    @Override
    public final boolean o() {
        return a.o();
    }

    @Override
    public final void p(boolean reattach) {
        a.p(reattach);
    }

    @Override
    public final void q(UseCase active) {
        a.q(active);
    }

    @Override
    public final ListenableFuture<Void> release() {
        return a.release();
    }

}
