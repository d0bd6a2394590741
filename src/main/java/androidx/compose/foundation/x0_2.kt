/*
 * Implements g by calling G1 on the given scope and nothing else.
 */
package androidx.compose.foundation

class x0_2(
    @JvmField val a: f1_2
) : androidx.compose.ui.draw.i_2 {
    override fun g(scope: androidx.compose.ui.node.z_2) {
        scope.G1()
    }
}
