/*
 * Declares how a vector value is computed at a play time from an initial value, a target and an
 * initial velocity. The default e evaluates f at the play time that c returns for the same three
 * arguments.
 */
package androidx.compose.animation.core

interface j2_2<V : o_2> {
  /**
   * Evaluates [f] at the duration that [c] returns for the same arguments.
   */
  fun e(
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): V {
    return f(
      c(initialValue, targetValue, initialVelocity),
      initialValue,
      targetValue,
      initialVelocity
    )
  }

  fun a(): Boolean

  fun c(initialValue: V, targetValue: V, initialVelocity: V): Long

  fun f(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V
  ): V

  fun g(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V
  ): V
}
