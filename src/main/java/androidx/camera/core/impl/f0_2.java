/*
 * Retry policy with a fixed delay. f0_2 holds a g2_2 built from the delay and an f0_2$a; a() reads
 * the delay from it, and c hands the decision to it. b() returns a new policy with the new delay
 * instead of changing this one. b_2 wraps an f0_2 and adds its own decision for errors the inner
 * check does not pass.
 */
package androidx.camera.core.impl;

import camera.surface.Logger;

/**
 * A retry policy with a fixed delay.
 */
public final class f0_2 implements x1_2 {
    /**
     * A wrapper that also decides on errors the fixed-delay policy does not accept.
     */
    public static final class b_2 implements x1_2 {
        public final f0_2 b;

        public b_2(long delayInMillis) {
            b = new f0_2(delayInMillis);
        }

        @Override
        public final long a() {
            // This reads the delay stored in the inner policy's g2_2.
            return b.b.b;
        }

        @Override
        public final androidx.camera.core.m_2 b(long newDelayInMills) {
            return new b_2(newDelayInMills);
        }

        @Override
        public final androidx.camera.core.m_2.a_2 c(AttemptErrorInfo errorInfo) {
            if (b.b.c(errorInfo).b) {
                return androidx.camera.core.m_2.a_2.e;
            }

            Throwable throwable = errorInfo.error;
            if (throwable instanceof CameraValidator.CameraIdListIncorrectException) {
                Logger.debug("CameraX");

                CameraValidator.CameraIdListIncorrectException exception = (CameraValidator.CameraIdListIncorrectException) throwable;
                // A count of 0 falls through to d, while a count of 1 or more returns f.
                if (exception.a() > 0) {
                    return androidx.camera.core.m_2.a_2.f;
                }
            }

            return androidx.camera.core.m_2.a_2.d;
        }
    }

    public final g2_2 b;

    public f0_2(long delayInMillis) {
        b = new g2_2(delayInMillis, new f0_2$a(delayInMillis));
    }

    @Override
    public final long a() {
        return b.b;
    }

    @Override
    public final androidx.camera.core.m_2 b(long newDelayInMills) {
        // The receiver keeps its old delay, and the new policy builds its own g2_2 and f0_2$a.
        return new f0_2(newDelayInMills);
    }

    @Override
    public final androidx.camera.core.m_2.a_2 c(AttemptErrorInfo errorInfo) {
        return b.c(errorInfo);
    }
}
