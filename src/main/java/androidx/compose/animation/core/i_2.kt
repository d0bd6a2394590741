@file:JvmName("i_2")

package androidx.compose.animation.core

/**
 * Creates an [i0_2] for [animation]. Bit 2 of [defaults] selects [RepeatMode.Restart]
 * instead of [repeatMode].
 */
fun <T> a(animation: x_2<T>, repeatMode: RepeatMode?, defaults: Int): i0_2<T> {
  // Without bit 2, repeatMode must be non-null or !! throws.
  val mode = if ((defaults and 2) != 0) RepeatMode.Restart else repeatMode!!
  return i0_2(animation, mode, 0)
}

/**
 * Creates an [x0_2] with a zero argument.
 */
fun <T> b(): x0_2<T> {
  return x0_2(0)
}

/**
 * Creates a [z0_2]. Bits 1, 2 and 4 of [defaults] replace the matching argument with
 * 1.0, 1500.0 and null respectively.
 */
fun <T> c(
  dampingRatio: Float,
  stiffness: Float,
  visibilityThreshold: T?,
  defaults: Int
): z0_2<T> {
  // For example, defaults = 3 gives ratio 1.0 and stiffness 1500 while keeping the given
  // threshold.
  val ratio = if ((defaults and 1) != 0) 1.0f else dampingRatio
  val stiffnessValue = if ((defaults and 2) != 0) 1500.0f else stiffness
  val threshold = if ((defaults and 4) != 0) null else visibilityThreshold
  return z0_2(ratio, stiffnessValue, threshold)
}

/**
 * Creates a [y1_2]. Bit 1 of [defaults] selects a duration of 300 and bit 4 selects [c0_2.a]
 * as the easing.
 */
fun <T> d(durationMillis: Int, defaults: Int, easing: y_2?): y1_2<T> {
  val duration = if ((defaults and 1) != 0) 300 else durationMillis
  // Without bit 4, easing must be non-null.
  val easingValue = if ((defaults and 4) != 0) c0_2.a else easing!!
  return y1_2(duration, 0, easingValue)
}
