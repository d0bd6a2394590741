/*
 * Holds three t_2 instances built from fixed float quadruples and one b0_2, all shared.
 */
package androidx.compose.animation.core

/**
 * Shared preset instances.
 */
object c0_2 {
    @JvmField
    val a: t_2 = t_2(0.4f, 0.0f, 0.2f, 1.0f)

    @JvmField
    val b: t_2 = t_2(0.0f, 0.0f, 0.2f, 1.0f)

    @JvmField
    val c: t_2 = t_2(0.4f, 0.0f, 1.0f, 1.0f)

    @JvmField
    val d: b0_2 = b0_2()
}
