package app.taxi.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.dialogs.PreferenceActionButton

/** Body of the taxi popup dialog: the popup text, inset by the dialog's content padding. */
class TaxiPopupTextContent(private val text: AnnotatedString) {

    /**
     * Only the padding shapes the layout: the text sits inside the dialog's content inset, with
     * its annotated spans kept as given.
     */
    @Composable
    operator fun invoke(alertDialog: PreferenceActionButton, padding: PaddingValues) {
        Text(
            text = text,
            modifier = Modifier.padding(padding)
        )
    }
}
