package androidx.compose.animation.core

import androidx.compose.runtime.g3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2

/**
 * Holds a value in observable state together with its velocity vector and timing fields.
 */
class j_2<T, V : o_2>(
  @JvmField val a: z1_2<T, V>,
  initialValue: T,
  initialVelocityVector: V?,
  @JvmField var d: Long,
  @JvmField var e: Long,
  @JvmField var f: Boolean
) : n3_2<T> {

  /**
   * value reads come from this state holder, so reading value goes through b.
   */
  @JvmField
  val b: k1_2<T> = i3_2.e(initialValue)

  /**
   * Velocity vector: a copy of the given one, otherwise converted from the initial value.
   */
  @JvmField
  var c: V

  init {
    val velocity: o_2
    // Without a given vector, one is built by converting the initial value, and then d is called
    // on it.
    if (initialVelocityVector != null) {
      velocity = p_2.a(initialVelocityVector)
    } else {
      velocity = a.a().invoke(initialValue) as o_2
      velocity.d()
    }
    // This is an unchecked cast, so the converter must produce a V.
    c = velocity as V
  }

  /**
   * Creates a [j_2] without timing information; bit 4 of [defaults] drops the velocity vector.
   */
  constructor(
    typeConverter: z1_2<T, V>,
    initialValue: Any?,
    initialVelocityVector: o_2?,
    defaults: Int
  ) : this(
    typeConverter,
    initialValue as T,
    (if ((defaults and 4) != 0) null else initialVelocityVector) as V?,
    Long.MIN_VALUE,
    Long.MIN_VALUE,
    false
  )

  /**
   * The velocity converted back from [c].
   */
  fun c(): T = a.b().invoke(c)

  override val value: T
    get() = (b as g3_2<T>).value

  /**
   * With the secondary constructor, d and e start at Long.MIN_VALUE and f starts false, and they
   * are printed here exactly as stored.
   */
  override fun toString(): String =
    """AnimationState(value=${value}, velocity=${c()}, isRunning=$f, """ +
        "lastFrameTimeNanos=$d, finishedTimeNanos=$e)"
}
