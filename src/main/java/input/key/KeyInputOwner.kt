package input.key

import androidx.compose.ui.node.e_2

/**
 * Modifier node exposing two key input flags
 */
interface KeyInputOwner : e_2 {

    /**
     * Both flags are read-only here; implementations decide how they change.
     */
    val isKeyInputEnabled: Boolean

    val isKeyInputRequired: Boolean
}
