/*
 * Holds the stream specs chosen for each use-case config and for each attached surface, together
 * with the highest supported frame rate. Equality, hash and text form are all built from these
 * three fields.
 */
package androidx.camera.core.impl

import java.util.HashMap

class SurfaceStreamSpecQueryResult(@JvmField val useCaseStreamSpecs: HashMap<UseCaseConfig<*>, StreamSpec?>,
      @JvmField val attachedSurfaceStreamSpecs: HashMap<AttachedSurfaceInfo, StreamSpec?>,
      @JvmField val maxSupportedFrameRate: Int) {
    /**
     * Returns true at once for the same instance. Any other SurfaceStreamSpecQueryResult must
     * match on both maps, compared entry by entry, and on the frame rate.
     */
    public override fun equals(other: Any?): Boolean {
        var equal = this === other
        if (equal) {
            equal = true
        } else if (other is SurfaceStreamSpecQueryResult) {
            equal =
                useCaseStreamSpecs == other.useCaseStreamSpecs && attachedSurfaceStreamSpecs == other.attachedSurfaceStreamSpecs && maxSupportedFrameRate == other.maxSupportedFrameRate
        } else {
            equal = false
        }
        return equal
    }

    public override fun hashCode(): Int {
        // Mixes the three field hashes with the multiplier 31 over the same fields equals
        // compares, so equal results hash alike.
        return (useCaseStreamSpecs.hashCode() * 31 + attachedSurfaceStreamSpecs.hashCode()) * 31 + maxSupportedFrameRate.hashCode()
    }

    public override fun toString(): String {
        // Builds the text up to "maxSupportedFrameRate=" and hands it to k together with the rate
        // and the closing parenthesis.
        return com.google.android.gms.internal.mlkit_common.a_2.k(StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=")
                .append(useCaseStreamSpecs).append(", attachedSurfaceStreamSpecs=").append(attachedSurfaceStreamSpecs)
                .append(", maxSupportedFrameRate="), maxSupportedFrameRate, ')')
    }
}
