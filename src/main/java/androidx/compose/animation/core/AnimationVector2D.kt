/*
 * Holds a two-component float vector whose slots are read and written by index, 0 for v1 and 1 for
 * v2. Any other index reads as 0f, and a write to it is silently ignored. c() returns a fresh
 * zeroed vector, while d() zeroes this one in place.
 */
package androidx.compose.animation.core

class AnimationVector2D(@JvmField var v1: Float, @JvmField var v2: Float) : AnimationVector() {
    @JvmField
    val c: Int = 2

    override fun b(): Int {
        return c
    }

    override fun a(index: Int): Float {
        when (index) {
            0 -> return v1
            1 -> return v2
            else -> return 0f
        }
    }

    override fun e(newVal: Float, index: Int) {
        when (index) {
            0x0 -> {
                this.v1 = newVal;
                return;
            }
            0x1 -> {
                this.v2 = newVal;
                return;
            }
            else -> {
            }
        }
    }

    override fun c(): AnimationVector {
        return AnimationVector2D(0.0f, 0.0f);
    }

    override fun d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    override fun equals(other: Any?): Boolean {
        val animationVector2D = other as? AnimationVector2D;
        if (animationVector2D != null) {
            // Kotlin compares non-null Float properties with IEEE rules, so 0.0f equals -0.0f but
            // a NaN component never matches, even against itself.
            if ((animationVector2D.v1 == this.v1) && (animationVector2D.v2 == this.v2)) {
                return true;
            }
        }
        return false;
    }

    override fun hashCode(): Int {
        return ((31 * this.v1.hashCode()) + this.v2.hashCode());
    }

    override fun toString(): String {
        return "AnimationVector2D: v1 = ${this.v1}, v2 = ${this.v2}";
    }
}
