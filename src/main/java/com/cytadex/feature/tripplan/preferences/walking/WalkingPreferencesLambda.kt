package com.cytadex.feature.tripplan.preferences.walking

import androidx.compose.animation.core.d2_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.t_2
import dialog.AlertDialogScope

/** Alert dialog content that shows [text] inside the dialog's content padding. */
internal fun walkingPreferencesTextContent(text: String): @Composable AlertDialogScope.(PaddingValues) -> Unit =
    { paddingValues ->
        Text(
            text = text,
            modifier = t_2.a(Modifier.padding(paddingValues), remember { d2_2(22) })
        )
    }
