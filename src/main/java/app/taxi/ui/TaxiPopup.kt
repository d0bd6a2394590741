package app.taxi.ui

import about.CytadexButtonColors
import about.cachedColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.cytadex.core.common.util.format2
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import com.cytadex.feature.tripplan.ui.TripPlanContentLambda
import popup.PopupFlowContent

@Composable
fun showTaxiPopup(
    onDismiss: () -> Unit,
    onDownloadClick: () -> Unit,
    taxiPopupConfig: TaxiPopupConfig,
    modifier: Modifier = Modifier
) {
    with(taxiPopupConfig) {
        // Parsed once per config. A null or empty promo code leaves the text as is; otherwise
        // format2 inserts the code before the HTML parsing.
        val text = remember(taxiPopupConfig) {
            val popupText = taxiPopupConfig.text
            val promoCode = taxiPopupConfig.promoCode
            val html = when {
                promoCode.isNullOrEmpty() -> popupText
                else -> format2(popupText, promoCode)
            }
            AnnotatedString.fromHtml(html)
        }
        val defaultColors = cachedColors()
        // Keyed only on buttonSpec, so the disabled and border colors stay as the defaults read
        // when this spec was first composed.
        val buttonColors = remember(taxiPopupConfig.buttonSpec) {
            defaultColors.let {
                CytadexButtonColors(
                    containerColor = Color(taxiPopupConfig.buttonSpec.backgroundColor),
                    contentColor = Color(taxiPopupConfig.buttonSpec.textColor),
                    disabledContainerColor = it.disabledContainerColor,
                    disabledContentColor = it.disabledContentColor,
                    borderStrokeColor = it.borderStrokeColor,
                    disabledBorderStrokeColor = it.disabledBorderStrokeColor,
                )
            }
        }

        // Here this is taxiPopupConfig, supplied by the enclosing with block.
        PopupFlowContent(
            logTag = "taxi_popup",
            content = TripPlanContentLambda(onDismiss, this, text, onDownloadClick, buttonColors)
        )
    }
}
