package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import camera.surface.DynamicRange;

/**
 * The requirements of the configuration of a stream.
 */
public abstract class StreamSpec {
    // The default frame rate range, from 0 to 0.
    public static final Range<Integer> a;

    static {
        // The value 0 is boxed once, so both bounds are the same Integer.
        Integer zero = 0;
        a = new Range<>(zero, zero);
    }

    /**
     * Returns a builder with the given size as both sizes, 0 in its int field, the default frame
     * rate range and dynamic range, and false in its flag.
     */
    public static n_2.a_2 a(Size resolution) {
        n_2.a_2 builder = new n_2.a_2();
        // This check runs after the builder is created, so a null size throws and the builder is
        // discarded.
        if (resolution == null) {
            throw new NullPointerException("Null resolution");
        }
        builder.a = resolution;
        // Both size fields start as the same resolution; callers change either through the
        // builder.
        builder.b = resolution;
        builder.d = 0;
        Range<Integer> frameRateRange = StreamSpec.a;
        if (frameRateRange == null) {
            throw new NullPointerException("Null expectedFrameRateRange");
        }
        builder.e = frameRateRange;
        builder.c = DynamicRange.DEFAULT;
        builder.g = Boolean.FALSE;
        return builder;
    }

    public abstract DynamicRange b();

    public abstract Range<Integer> c();

    public abstract Config d();

    public abstract Size e();

    public abstract Size f();

    public abstract int g();

    public abstract boolean h();

    public abstract n_2.a_2 i();

    public abstract static class a_2 {
    }
}
