package com.cytadex.feature.settings.about

import androidx.compose.foundation.lazy.j0_2
import androidx.compose.runtime.internal.composableLambdaInstance

internal object AboutScreenPreviewComposables {
    /**
     * Built once when the object loads, so every caller reuses one lambda.
     */
    val previewContent = composableLambdaInstance(-691112600, false, j0_2(14))
}
