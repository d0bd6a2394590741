/*
 * Node class combining h_2.c_2 with w0_2 and adding no members.
 */
package androidx.compose.foundation.lazy.layout

internal class k_2 :
    androidx.compose.ui.h_2.c_2(),
    androidx.compose.ui.node.w0_2
