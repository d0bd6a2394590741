package app.ui.toggle

import androidx.compose.material3.v8_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.h_2

/**
 * Toggle switch with an optional action when the switch is toggled.
 *
 * @param flag the state of the toggle
 * @param onAction an optional action when the toggle changes state
 * @param modifier optional modifier to be applied to the layout
 * @param composer the composer to compose into
 * @param changed the change flags of the parameters
 */
fun ToggleSwitch(flag: Boolean, onAction: ((Boolean) -> Unit)?, modifier: h_2?, composer: l_2?, changed: Int) {
    val restartComposer: n_2 = composer!!.h(-268227445)
    // Each parameter has a 3-bit slot: flag uses 2/4, onAction 16/32 and modifier 128/256, where
    // the higher bit means changed.
    var dirty = (if (restartComposer.b(flag)) 4 else 2) or changed
    // onAction is checked only when the caller has not already supplied its state.
    if ((changed and 48) == 0) {
        dirty = dirty or (if (restartComposer.z(onAction)) 32 else 16)
    }
    dirty = dirty or (if (restartComposer.L(modifier)) 256 else 128)
    // A masked value of 146 means all three are unchanged and no forced recompose bit is set, so
    // the body is skipped.
    if (restartComposer.p(dirty and 1, (dirty and 147) != 146)) {
        v8_2.a(flag, onAction, modifier, false, null, restartComposer, dirty and 1022)
    } else {
        restartComposer.E()
    }
    val scope: g2_2? = restartComposer.X()
    if (scope != null) {
        // Recomposes this toggle with the same arguments.
        scope.d = { nextComposer: l_2, _: Int -> ToggleSwitch(flag, onAction, modifier, nextComposer, changed or 1) }
    }
}
