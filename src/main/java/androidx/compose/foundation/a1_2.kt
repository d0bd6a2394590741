/*
 * Extends u0_2 with a, which maps a j_2 interaction source to an e_2.
 */
package androidx.compose.foundation

public interface a1_2 : u0_2 {
    public fun a(interactionSource: androidx.compose.foundation.interaction.j_2): androidx.compose.ui.node.e_2

    override fun hashCode(): Int
}
