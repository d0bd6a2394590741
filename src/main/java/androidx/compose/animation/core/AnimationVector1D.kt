/*
 * Holds one float as a one-dimensional vector: index 0 reads and writes it, any other index reads
 * 0 and ignores writes, and equality and hashing depend on that value alone.
 */
package androidx.compose.animation.core

class AnimationVector1D(a: Float) : o_2() {
    @JvmField
    var a: Float = a

    @JvmField
    val b: Int = 1

    override fun a(i: Int): Float {
        if (i == 0) {
            return this.a
        }
        return 0.0f
    }

    override fun b(): Int {
        return b
    }

    /**
     * Returns a new zeroed instance and leaves this one unchanged.
     */
    override fun c(): o_2 {
        return AnimationVector1D(0.0f)
    }

    override fun d() {
        this.a = 0.0f
    }

    override fun e(a: Float, i: Int) {
        if (i == 0) {
            this.a = a
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AnimationVector1D) {
            return false
        }
        return other.a == this.a
    }

    override fun hashCode(): Int {
        return this.a.hashCode()
    }

    override fun toString(): String {
        return "AnimationVector1D: value = " + this.a
    }
}
