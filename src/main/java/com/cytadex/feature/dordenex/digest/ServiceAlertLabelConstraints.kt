package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e0_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.v_2

class ServiceAlertLabelConstraints(val label: String?, val reference: g_2) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Only null counts as no label here; an empty string still takes the first branch.
        scope.d(if (label != null) e0_2.b else e0_2.c)
        val parent = scope.c
        v_2.a(scope.e, reference.g, 0f, 0f, 6)
        // Both calls pass 8f with 4, where the spread variant passes 0f with 6.
        c0_2.a(scope.d, parent.d, 8f, 4)
        c0_2.a(scope.f, parent.f, 8f, 4)
    }
}
