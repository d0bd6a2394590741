package app.ui.compose3

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.toggleable

/**
 * Clickable modifier using the current [LocalIndication], enabled, with the button role.
 */
@Composable
fun onClickModifier(onClick: () -> Unit): Modifier {
    // Read during composition, so the indication follows whatever the nearest provider supplies at
    // this point.
    val indication = LocalIndication.current
    return Modifier.clickable(null, indication, true, role = Role.Button, onClick = onClick)
}

/**
 * Toggleable modifier using the current [LocalIndication], enabled, with the switch role.
 */
@Composable
fun toggleableModifier(checked: Boolean, onCheckedChange: (Boolean) -> Unit): Modifier {
    val indication = LocalIndication.current
    // Role.Switch makes accessibility services announce a switch; the indication comes from the
    // nearest provider, as in onClickModifier.
    return Modifier.toggleable(checked, null, indication, true, Role.Switch, onCheckedChange)
}
