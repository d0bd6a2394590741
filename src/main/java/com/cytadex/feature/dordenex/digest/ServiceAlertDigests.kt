/*
 * Renders service alert digests as list items, either one at a time or stacked in a modal bottom
 * sheet. Each card builds its supporting text by joining styled segments (plain text, HTML, or
 * icons as inline placeholders) into one annotated string, cached per subtitle. A tap passes the
 * card's own digest to the supplied callback, and dismissing the sheet is left to the caller
 * through onDismissRequest.
 */
package com.cytadex.feature.dordenex.digest

import androidx.collection.ArrayMap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.em
import app.styledtext.HtmlStyledText
import app.styledtext.IconStyledText
import app.styledtext.PlainStyledText
import app.ui.compose.ImageContent
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigestsDialog(digests: TransitLineGroupDordeNexDigests, onDigestClick: (TransitLineGroupDordeNexDigest) -> Unit, onDismissRequest: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(Modifier.fillMaxWidth()) {
            // Cards appear in list order, each followed by a divider, so the last card gets one
            // too.
            digests.digests.forEach { digest ->
                DigestCard(digest, onDigestClick, Modifier.fillMaxWidth())
                HorizontalDivider(Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun DigestCard(digest : TransitLineGroupDordeNexDigest, onClick : (TransitLineGroupDordeNexDigest) -> Unit, modifier: Modifier) {
    // A null icon or title leaves that slot null. The headline lambda then draws nothing, while a
    // null leadingContent lets ListItem omit the slot.
    val leadingContent: (@Composable () -> Unit)? =
        digest.icon?.let { image -> { ImageContent(image) } }
    val titleContent: (@Composable () -> Unit)? =
        digest.title?.let { title -> { Text(title) } }
    // Each segment is followed by a space; icon segments become inline content keyed by their index.
    val styledText = remember(digest.subtitle) {
        // remember is keyed on the description, so the text is rebuilt whenever this card
        // receives a different one. A null description gives no supporting slot.
        digest.subtitle?.let { segments ->
            val inlineContent = ArrayMap<String, InlineTextContent>()
            val builder = AnnotatedString.Builder()
            segments.forEachIndexed { index, segment ->
                when (segment) {
                    is PlainStyledText -> builder.append(segment.text)
                    is HtmlStyledText -> builder.append(AnnotatedString.fromHtml(segment.html))
                    is IconStyledText -> {
                        // The id comes from the segment's index, so it is unique within one
                        // subtitle. For example, an icon as the third segment gets styled_icon_2,
                        // the key that links the placeholder to its image.
                        val id = "styled_icon_$index"
                        // The box is 1em square, so it scales with the surrounding font and is
                        // centered on the line.
                        val placeholder = Placeholder(1.em, 1.em, PlaceholderVerticalAlign.Center)
                        inlineContent[id] = InlineTextContent(placeholder) { ImageContent(segment.icon) }
                        builder.appendInlineContent(id)
                    }
                }
                // A space is added only once the builder holds something, so nothing precedes the
                // first non-empty segment, though the last segment is still followed by a space.
                if (builder.length > 0) {
                    builder.append(" ")
                }
            }
            // The text and its inline map are returned together, because the placeholders in the
            // string resolve only against this map.
            builder.toAnnotatedString() to inlineContent
        }
    }
    val supportingContent: (@Composable () -> Unit)? =
        styledText?.let { (text, inlineContent) -> { Text(text, inlineContent = inlineContent) } }
    ListItem(
        headlineContent = { titleContent?.invoke() },
        modifier = modifier.clickable { onClick(digest) },
        supportingContent = supportingContent,
        leadingContent = leadingContent,
    )
}
