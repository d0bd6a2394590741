package com.cytadex.feature.tripplan.preferences.walking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.cytadex.core.design.component.picker.WheelPickerContent
import dialog.AlertDialogScope

/** Alert dialog content that shows a picker of [items] labelled with [label], inside the dialog's content padding. */
internal fun walkingPickerContent(
    items: ArrayList<String>,
    pagerState: PagerState,
    label: String
): @Composable AlertDialogScope.(PaddingValues) -> Unit = { paddingValues ->
    WheelPickerContent(items, pagerState, Modifier.padding(paddingValues), AnnotatedString(label))
}
