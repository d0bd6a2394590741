package com.cytadex.data.accessibility

import kotlinx.coroutines.flow.Flow

/** Streams the accessibility preference types that a metro's configuration offers. */
interface AccessibilityConfigRepository {
    fun getAccessibilityTypes(metroId: String): Flow<List<AccessibilityType>>
}
