package app.compose.slots

import androidx.compose.runtime.tooling.DiagnosticComposeException
import exceptions.ExceptionSupport
import throwables.ThrowablePlatform

/**
 * Attaches a [DiagnosticComposeException] built from the frames supplied by [errorsHolderSupplier]
 * to [e], unless [e] already carries one. An exception thrown by the supplier is attached instead.
 *
 * @return `true` if frames were available for the diagnostic exception.
 */
fun reportComposeErrors(e: Throwable, errorsHolderSupplier: () -> CompositionErrorsHolder?): Boolean {
    // Avoid duplicate suppressions.
    if (ThrowablePlatform.instance.suppressed(e).any { it is DiagnosticComposeException }) {
        // The supplier is not called when e already carries a diagnostic.
        return false
    }
    var hasFrames = false
    // A failing supplier is attached to e instead, so the original error is kept.
    val suppressed: Throwable? = try {
        val errors = errorsHolderSupplier()
        // A holder with no frames attaches nothing and returns false.
        hasFrames = errors != null && errors.frames.isNotEmpty()
        if (hasFrames) DiagnosticComposeException(errors!!) else null
    } catch (t: Throwable) {
        t
    }
    if (suppressed != null) {
        ExceptionSupport.addSuppressed(e, suppressed)
    }
    return hasFrames
}

/**
 * Returns the frames of [errorsHolder] without the groups of the runtime itself.
 */
fun filterFrames(errorsHolder: CompositionErrorsHolder): ArrayList<ComposeStackTraceFrame> {
    // Frames with these keys are dropped.
    val noiseGroupKeys = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)

    val frames = errorsHolder.frames
    val count = frames.size

    val result = ArrayList<ComposeStackTraceFrame>()

    var index = 0
    while (index < count) {
        // current is this frame's index. index already points at the next one.
        val current = index++
        val frame = frames[current]
        val key = frame.groupKey
        if (noiseGroupKeys.contains(key)) {
            continue
        }
        if (key == 100) {
            // a group 100 followed two frames later by group 1000 ends the trace
            val peek = current + 2
            if (peek < count && frames[peek].groupKey == 1000) {
                // Frames from here on are discarded.
                return result
            }
            // Otherwise the 100 frame is not kept and removes the last kept frame, if there is
            // one.
            result.removeLastOrNull()
        } else {
            result.add(frame)
        }
    }

    return result
}
