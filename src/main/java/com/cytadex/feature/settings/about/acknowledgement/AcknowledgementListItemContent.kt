package com.cytadex.feature.settings.about.acknowledgement

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.acknowledgements.Acknowledgement
import app.ui.compose.ImageContent

// Slot contents of an acknowledgement's list item: the title as headline, the optional icon as leading content.
internal class AcknowledgementListItemContent(
	private val item: Acknowledgement
) {

	val headlineContent: @Composable () -> Unit = {
		Text(item.title)
	}

	/**
	 * With no icon nothing is emitted and the leading slot stays empty.
	 */
	val leadingContent: @Composable () -> Unit = {
		item.icon?.let { ImageContent(it) }
	}
}
