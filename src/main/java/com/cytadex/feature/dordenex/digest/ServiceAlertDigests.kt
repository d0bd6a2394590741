package com.cytadex.feature.dordenex.digest

import androidx.collection.ArrayMap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.em
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import app.compose.widgets.CompactTextSection
import listitem.ListItem
import richtext.HtmlSegment
import richtext.IconSegment
import richtext.PlainSegment
import richtext.StyledIcon
import uicomponents.AnnotatedText
import uicomponents.ImageIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigestsDialog(digests: TransitLineGroupDordeNexDigests, onDigestClick: (TransitLineGroupDordeNexDigest) -> Unit, onDismissRequest: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        digests.digests.forEach { digest ->
            DigestCard(digest, onDigestClick, Modifier)
        }
    }
}

@Composable
fun DigestCard(digest : TransitLineGroupDordeNexDigest, onClick : (TransitLineGroupDordeNexDigest) -> Unit, modifier: Modifier) {
    val leadingContent: (@Composable CompactTextSection.() -> Unit)? =
        digest.image?.let { image -> { ImageIcon(image) } }
    val titleContent: (@Composable CompactTextSection.() -> Unit)? =
        digest.title?.let { title -> { Text(title) } }
    // Each segment is followed by a space; icon segments become inline content keyed by their index.
    val styledText = remember {
        // remember has no keys, so the text is built once and kept even if this card later
        // receives a different digest. A null description gives no supporting slot.
        digest.description?.let { segments ->
            val inlineContent = ArrayMap<String, InlineTextContent>()
            val builder = AnnotatedString.Builder()
            segments.forEachIndexed { index, segment ->
                when (segment) {
                    is PlainSegment -> builder.append(segment.text)
                    is HtmlSegment -> builder.append(AnnotatedString.fromHtml(segment.html))
                    is IconSegment -> {
                        // The index keeps ids unique within one description, since a repeated id
                        // would overwrite the earlier icon in the map.
                        val id = "styled_icon_$index"
                        // A one-em square, so the icon scales with the surrounding font size.
                        val placeholder = Placeholder(1.em, 1.em, PlaceholderVerticalAlign.Center)
                        inlineContent[id] = InlineTextContent(placeholder) { StyledIcon(segment) }
                        builder.appendInlineContent(id)
                    }
                }
                // This tests the whole builder, not the segment. Nothing is added before the first
                // non-empty text, but afterwards even an empty segment adds a space, and non-empty
                // text ends with one.
                if (builder.length > 0) {
                    builder.append(" ")
                }
            }
            AnnotatedText(builder.toAnnotatedString(), inlineContent)
        }
    }
    val supportingContent: (@Composable CompactTextSection.() -> Unit)? =
        styledText?.let { styled -> { Text(styled.text, inlineContent = styled.inlineContent) } }
    ListItem(
        modifier.clickable { onClick(digest) },
        leadingContent,
        titleContent,
        supportingContent
    )
}
