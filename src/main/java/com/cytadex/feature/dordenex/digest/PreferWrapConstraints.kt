package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.t_2

/**
 * Implements the function type, so an instance can be passed wherever an (f_2) -> Unit block is
 * expected.
 */
class PreferWrapConstraints(val target: g_2) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        scope.b(t_2("preferWrap"))
        c0_2.a(scope.f, scope.c.f, 10f, 4)
        f_2.a(scope, target)
    }
}
