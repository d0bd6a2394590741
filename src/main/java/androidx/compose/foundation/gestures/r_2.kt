/*
 * Holds a two-role factory along with stateless helpers for geometry, argument checks, byte
 * escaping and pointer input. The factory side builds a CommonComponent for a component container
 * and offers the join banner only to users without a payment account. The polygon overlap tests
 * rely on an orientation sign, from isClockwise or an inlined copy of it, to decide which side of
 * each edge counts as inside. The pointer helpers all use one encoding: two floats in a Long, with
 * x's raw bits in the high 32 and y's in the low 32, built by packFloats and read back by shifting
 * and masking. applyVelocityEstimate chains these: it averages recent positions, projects the
 * result onto an orientation the same way projectOntoOrientation does, and passes it to the
 * tracker.
 */
package androidx.compose.foundation.gestures

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.ByteString
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.android.gms.internal.mlkit_common.zzss
import com.cytadex.payment.wallet.widget.WalletJoinBannerFragment
import com.cytadex.payment.wallet.widget.WalletWidgetFactory
import com.nutiteq.components.MapPos
import common.CommonComponent
import components.ComponentLookup
import components.InstanceFactory
import geometry.OffsetMath
import messages.MessageFormatter
import app.converter.PaymentAccountManager
import pointer.AxisConstraint
import pointer.PointerSample
import scaling.Scale
import sdk.SdkContext
import shapes.Point
import app.dispatch3.ObjectConverter
import tracking.PointerTrackingScope

class r_2 : InstanceFactory, WalletWidgetFactory {

    /**
     * Each call first looks up SdkContext in the container and calls zzss.zzb, then returns a new
     * CommonComponent.
     */
    override fun create(container: ComponentLookup): Any {
        container.get(SdkContext::class.java)
        zzss.zzb("common")
        return CommonComponent()
    }

    override fun createWidget(): WalletJoinBannerFragment? {
        // Returns null once an account exists, so the banner is shown only while the user has no
        // payment account, and each call builds a new fragment.
        return if (PaymentAccountManager.get().hasAccount()) null else WalletJoinBannerFragment()
    }

    companion object {
        /**
         * The turn is tested at each vertex in order, and the first vertex with a nonzero turn
         * decides the result, so the answer covers the whole polygon only when every turn has the
         * same sign.
         */
        fun isClockwise(p: Array<Point>): Boolean {
            var i = 0
            while (i < p.size) {
                // Wraps to the last vertex when i is 0, so the first vertex also gets its incoming
                // edge.
                val p0 = p[(i + p.size - 1) % p.size]
                val p1 = p[i++]
                val p2 = p[i % p.size]
                // Cross product of the incoming and outgoing edges: for (0,0),(1,0),(0,1) at i =
                // 0, p0 = (0,1), p1 = (0,0), p2 = (1,0), det = 0·0 − (−1)·1 = 1 > 0, so the result
                // is false.
                val det = (p1.x - p0.x) * (p2.y - p1.y) - (p1.y - p0.y) * (p2.x - p1.x)
                if (det < 0) {
                    return true
                } else if (det > 0) {
                    return false
                }
            }
            // Reached when the array is empty or every turn is zero (all points collinear), so
            // such input counts as clockwise.
            return true
        }

        // True when every edge of p1 has at least one point of p2 on its inner side.
        fun doPolygonsIntersect(p1: Array<Point>, p2: Array<Point>): Boolean {
            // Flips the sign of det so that, for either winding, a positive product means the
            // point lies on the polygon's inner side.
            val sign1 = if (isClockwise(p1)) -1.0 else 1.0
            var i = 0
            while (i < p1.size) {
                val p0 = p1[i++]
                // Index wraps to 0 on the last step, so the closing edge from the last vertex back
                // to the first is tested too.
                val p3 = p1[i % p1.size]
                var allOutside = true
                for (p4 in p2) {
                    val det = (p3.x - p0.x) * (p4.y - p0.y) - (p3.y - p0.y) * (p4.x - p0.x)
                    // Uses >= so a point lying exactly on the edge's line counts as inside, and
                    // touching polygons report an intersection.
                    if (det * sign1 >= 0) {
                        allOutside = false
                        break
                    }
                }
                // One edge with every point of p2 strictly outside separates the shapes; if p2 is
                // empty, the first edge already returns false.
                if (allOutside) return false
            }
            // Also reached for an empty p1. Only p1's edges are tried as separators, so swapping
            // the arguments can change the answer.
            return true
        }

        // True when every edge of p1 has at least one point of p2 on its inner side.
        fun doMapPolygonsIntersect(p1: Array<MapPos>, p2: Array<MapPos>): Boolean {
            // Orientation of p1: -1 when clockwise or degenerate, 1 otherwise.
            var sign1 = -1.0
            var i = 0
            // Same first-nonzero-turn rule as isClockwise, with MapPos a and b in place of x and
            // y: a negative turn leaves sign1 at −1.
            while (i < p1.size) {
                val p0 = p1[(i + p1.size - 1) % p1.size]
                val pc = p1[i++]
                val pn = p1[i % p1.size]
                val det = (pc.a - p0.a) * (pn.b - pc.b) - (pc.b - p0.b) * (pn.a - pc.a)
                if (det < 0) {
                    break
                } else if (det > 0) {
                    sign1 = 1.0
                    break
                }
            }
            i = 0
            // Same edge-by-edge separation test as doPolygonsIntersect, using the sign1 found
            // above.
            while (i < p1.size) {
                val p0 = p1[i++]
                val p3 = p1[i % p1.size]
                var allOutside = true
                for (p4 in p2) {
                    val det = (p3.a - p0.a) * (p4.b - p0.b) - (p3.b - p0.b) * (p4.a - p0.a)
                    if (det * sign1 >= 0) {
                        allOutside = false
                        break
                    }
                }
                if (allOutside) return false
            }
            return true
        }

        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Treats a missing Bundle as one that lacks both keys, since both reads default to −1.
         */
        fun areBrowsePagesEqual(o1: Bundle?, o2: Bundle?): Boolean {
            if (o1 === o2) return true
            // Only one side can be null here, because two nulls already matched the identity
            // check, so o2!! cannot fail.
            if (o1 == null) {
                return o2!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                    o2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
            }
            if (o2 == null) {
                return o1.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                    o1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
            }
            // Compares only the page and page-size entries, so bundles that differ in other keys
            // still count as equal.
            return o1.getInt("android.media.browse.extra.PAGE", -1) ==
                o2.getInt("android.media.browse.extra.PAGE", -1) &&
                o1.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
                o2.getInt("android.media.browse.extra.PAGE_SIZE", -1)
        }

        fun getUrlFromIntent(intent: Intent): String? {
            val uri = intent.data
            val url = uri?.getQueryParameter("url")
            // Prefers a non-empty url query parameter on the intent's data URI and falls back to
            // the url string extra when the URI is null or the parameter is missing or empty.
            return if (!TextUtils.isEmpty(url)) url else intent.getStringExtra("url")
        }

        /**
         * A negative index is reported first, even if size is also negative; otherwise a negative
         * size throws IllegalArgumentException instead of returning text, so the last branch
         * assumes index > size.
         */
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                MessageFormatter.format("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException(a_2.h(size, "negative size: "))
            } else {
                MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * Accepts 0..size inclusive, e.g. with size 3 the index 3 passes and 4 throws, which suits
         * positions between elements.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
            }
        }

        fun checkElementIndex(index: Int, size: Int) {
            // Accepts 0..size−1, so for size 3 the index 3 throws; the message is built inline
            // because its wording says "less than" rather than "greater than".
            if (index < 0 || index >= size) {
                val msg = if (index < 0) MessageFormatter.format("%s (%s) must not be negative", "index", index)
                          else if (size < 0) throw IllegalArgumentException(a_2.h(size, "negative size: "))
                          else MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
                throw IndexOutOfBoundsException(msg)
            }
        }

        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            val msg: String
            // Passes only when 0 <= start <= end <= size.
            if (start < 0 || end < start || end > size) {
                // Blames start first, then end, and only then the order: start 2, end 1, size 3
                // gives "end index (1) must not be less than start index (2)".
                msg = when {
                    start < 0 || start > size -> outOfBoundsMessage(start, size, "start index")
                    end < 0 || end > size -> outOfBoundsMessage(end, size, "end index")
                    else -> MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(msg)
            }
        }

        fun escapeBytes(input: ByteString): String {
            // Capacity is the input length, since most bytes become exactly one character.
            val builder = StringBuilder(input.size())
            var i = 0
            while (i < input.size()) {
                val b = input.c(i)
                // Control bytes with a standard short escape, the quote characters and the
                // backslash get two-character escapes.
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> {
                        // Printable ASCII passes through unchanged.
                        if (b.toInt() >= 32 && b.toInt() <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape of the low eight bits
                            builder.append('\\')
                            // b is a signed byte widened to Int, but the masks keep only bits
                            // 7..6, 5..3 and 2..0, so −1 becomes "\377" and 0 becomes "\000".
                            builder.append((48 + (b.toInt().ushr(6) and 3)).toChar())
                            builder.append((48 + (b.toInt().ushr(3) and 7)).toChar())
                            builder.append((48 + (b.toInt() and 7)).toChar())
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }

        /**
         * Always throws: the index selects a parameter and method name, e.g. 5 gives parameter
         * "subtype" of assertSubtype, and any index with no branch falls back to "a" and
         * assertEqualTypes.
         */
        fun throwNotNullArgument(index: Int) {
            val paramName = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            val className = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            val methodName = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val result = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *arrayOf<Any?>(paramName, className, methodName))
            throw IllegalArgumentException(result)
        }

        fun isTrackingStopped(change: PointerSample): Boolean {
            // True only on the release sample, where the pointer was pressed before and is no
            // longer pressed.
            return change.previousPressed && !change.pressed
        }

        fun buildPerformanceConsoleUrl(str: String, str2: String): String {
            // Joins a fixed prefix, str, a fixed middle segment and str2 in that order.
            return ObjectConverter.concat4("https://console.firebase.google.com/project/", str, "/performance/app/android:", str2)
        }

        /**
         * Unpacks the two floats, halves each and repacks them, e.g. (10f, 4f) becomes (5f, 2f).
         */
        fun halveSize(b: Long): Long {
            val width = Float.fromBits((b shr 32).toInt())
            val height = Float.fromBits((b and 4294967295L).toInt())
            return packFloats(width * 0.5f, height * 0.5f)
        }

        fun projectOntoOrientation(change: PointerSample, orientation: Orientation?, constraint: AxisConstraint): Long {
            if (orientation == null) return change.position
            // Axis 1 takes x from the high bits and axis 2 takes y from the low bits. A null
            // orientation or any other axis returns the position unchanged.
            val axis = when (constraint.axis) {
                1 -> Float.fromBits((change.position shr 32).toInt())
                2 -> Float.fromBits((change.position and 4294967295L).toInt())
                else -> return change.position
            }
            // The chosen component goes on x for Horizontal and on y otherwise, e.g. position (3,
            // 7) with axis 2 and Horizontal gives (7, 0).
            return if (orientation == Orientation.Horizontal) {
                packFloats(axis, 0f)
            } else {
                packFloats(0f, axis)
            }
        }

        /**
         * Same projection as projectOntoOrientation, applied to the previous position instead of
         * the current one.
         */
        fun projectPreviousOntoOrientation(change: PointerSample, orientation: Orientation?, constraint: AxisConstraint): Long {
            val previous = change.previousPosition
            if (orientation == null) return previous
            val axis = when (constraint.axis) {
                1 -> Float.fromBits((previous shr 32).toInt())
                2 -> Float.fromBits((previous and 4294967295L).toInt())
                else -> return previous
            }
            return if (orientation == Orientation.Horizontal) {
                packFloats(axis, 0f)
            } else {
                packFloats(0f, axis)
            }
        }

        /**
         * Smooths the pointer position over the last up to three samples, then projects it and
         * reports it combined with unconsumed for change.id.
         */
        fun applyVelocityEstimate(
            sink: PointerTrackingScope,
            change: PointerSample,
            orientation: Orientation?,
            constraint: AxisConstraint,
            state: s_2,
            unconsumed: Long,
        ) {
            val samples = state.b
            val position = change.position
            val pressed = change.pressed
            var velX = Float.fromBits((position shr 32).toInt())
            var velY = Float.fromBits((change.position and 4294967295L).toInt())
            val previousPressed = change.previousPressed
            // A fresh press restarts the history, so samples from an earlier gesture never enter
            // the average.
            if (!previousPressed && pressed) {
                state.a = 0
                samples.clear()
            }
            // Skips the press-down sample and the release sample, so those report their raw
            // position; held and hover samples enter the history.
            if (!isTrackingStopped(change) && (previousPressed || !pressed)) {
                // Ring of the last three samples, averaged
                if (samples.size == 3) {
                    samples[state.a++] = change
                } else {
                    samples.add(change)
                }
                if (state.a == 3) {
                    state.a = 0
                }
                // velX and velY are replaced by the mean stored positions, e.g. x values 10, 12
                // and 14 give velX = 12.
                velX = samples.map { Float.fromBits(((it as PointerSample).position shr 32).toInt()) }.average().toFloat()
                velY = samples.map { Float.fromBits(((it as PointerSample).position and 4294967295L).toInt()) }.average().toFloat()
            }
            var vel = packFloats(velX, velY)
            // Applies the same axis and orientation projection as projectOntoOrientation, to the
            // averaged point.
            if (orientation != null) {
                vel = when (constraint.axis) {
                    1 -> {
                        val axisX = Float.fromBits((vel shr 32).toInt())
                        if (orientation == Orientation.Horizontal) packFloats(axisX, 0f) else packFloats(0f, axisX)
                    }
                    2 -> {
                        val axisY = Float.fromBits((vel and 4294967295L).toInt())
                        if (orientation == Orientation.Horizontal) packFloats(axisY, 0f) else packFloats(0f, axisY)
                    }
                    else -> vel
                }
            }
            sink.tracker.addPosition(change.id, OffsetMath.combine(vel, unconsumed))
        }

        fun createUnitSize(): Scale = Scale(1f, 1f)

        fun isSamePointerId(a: Long, b: Long): Boolean = a == b

        fun packFloats(v1: Float, v2: Float): Long {
            // Places v1's raw bits in the high half and v2's in the low half.
            val high = v1.toRawBits().toLong() shl 32
            // A negative float has its sign bit set, so its Int bits are negative; the mask stops
            // sign extension from filling the high half with ones.
            val low = v2.toRawBits().toLong() and 4294967295L
            return high or low
        }

        fun pointerIdToString(b: Long): String = "PointerId(value=$b)"

        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_OFFSET = 0
    }
}
