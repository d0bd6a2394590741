/*
 * Shows a taxi promo popup described by a TaxiPopupConfig. showTaxiPopup turns the config's
 * subtitle into styled text and builds button colours from its button spec. Both are remembered,
 * so they are rebuilt only when their keys change. It then places TaxiPopupDialog inside the popup
 * analytics flow. The dialog shows the config's image, message and text, and a download button
 * that sends a click event through the composition-local listener before onDownloadClick runs.
 */
package app.taxi.ui

import about.AppButtonColors
import about.FilledButtonColors
import about.StyledButton
import analytics.flow.AnalyticsEventComposables
import analytics.flow.AnalyticsFlowComposables.PopupFlowContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import app.ui.compose.ImageContent
import app.ui.dialogs.DialogComposables
import carpool.dialogs.TaxiPopupMessage
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.cytadex.core.common.util.format
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig

@Composable
fun showTaxiPopup(
    onDismiss: () -> Unit,
    onDownloadClick: () -> Unit,
    taxiPopupConfig: TaxiPopupConfig,
    modifier: Modifier = Modifier
) {
    // The config becomes the receiver, so the bare this handed to TaxiPopupDialog below is this
    // config.
    with(taxiPopupConfig) {
        // Parsed once per config. A null or empty promo code leaves the text as is; otherwise
        // format inserts the code before the HTML parsing.
        val text = remember(taxiPopupConfig) {
            val popupText = taxiPopupConfig.subtitle
            val promoCode = taxiPopupConfig.promoCode
            val html = when {
                promoCode.isNullOrEmpty() -> popupText
                else -> format(popupText, promoCode)
            }
            // The subtitle, with any promo code already inserted, is read as HTML, and its markup
            // becomes styling in the AnnotatedString.
            AnnotatedString.fromHtml(html)
        }
        // Read outside remember and captured on first use. A later change to the default colours
        // alone does not rebuild buttonColors, since only buttonSpec is the key.
        val defaultColors = FilledButtonColors.cachedColors
        val buttonColors = remember(taxiPopupConfig.buttonSpec) {
            defaultColors.let {
                // Only the enabled container and content colours come from the spec; the disabled
                // and border colours keep the defaults.
                AppButtonColors(
                    containerColor = Color(taxiPopupConfig.buttonSpec.backgroundColor),
                    contentColor = Color(taxiPopupConfig.buttonSpec.textColor),
                    disabledContainerColor = it.disabledContainerColor,
                    disabledContentColor = it.disabledContentColor,
                    borderStrokeColor = it.borderStrokeColor,
                    disabledBorderStrokeColor = it.disabledBorderStrokeColor,
                )
            }
        }

        // Tags the analytics flow for this dialog with the popup type "taxi_popup".
        PopupFlowContent(popupType = "taxi_popup") {
            TaxiPopupDialog(onDismiss, this, text, onDownloadClick, buttonColors)
        }
    }
}

/**
 * The taxi popup's dialog: the config's image as header, its title as body, the popup text, and
 * the download button in the spec's colours, which logs its click before onConfirm runs.
 */
@Composable
private fun TaxiPopupDialog(
    onDismiss: () -> Unit,
    taxiPopupConfig: TaxiPopupConfig,
    text: AnnotatedString,
    onConfirm: () -> Unit,
    buttonColors: AppButtonColors,
) {
    // Read during composition, because the click lambda cannot read a CompositionLocal. The lambda
    // is keyed on listener and onConfirm, so a new value of either gives a new handler.
    val listener = AnalyticsEventComposables.listenerLocal.current
    DialogComposables.Dialog(
        onDismissRequest = onDismiss,
        headerContent = { padding ->
            ImageContent(taxiPopupConfig.image, Modifier.padding(padding), ContentScale.FillWidth)
        },
        bodySlot = TaxiPopupMessage(taxiPopupConfig),
        actionsSlot = { padding -> TaxiPopupTextContent(text)(this, padding) },
        footerSlot = { padding ->
            val onClick = remember(listener, onConfirm) {
                {
                    listener.onEvent(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .put(AnalyticsAttributeKey.TYPE, "download_taxi_clicked")
                            .build()
                    )
                    onConfirm()
                }
            }
            StyledButton(onClick, Modifier.fillMaxWidth().padding(padding), colors = buttonColors) {
                Text(taxiPopupConfig.buttonSpec.text)
            }
        },
    )
}
