package com.cytadex.feature.dordenex.digest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import listitem.MenuListItemScope

/** Menu list item text whose own semantics are cleared. */
internal fun menuListItemText(text: String): @Composable MenuListItemScope.() -> Unit = {
    Text(text, Modifier.clearAndSetSemantics { })
}
