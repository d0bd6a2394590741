package carpool.dialogs

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import analytics.flow.AnalyticsEventComposables
import analytics.flow.AnalyticsFlowComposables.PopupFlowContent
import app.ui.dialogs.DialogComposables
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.data.tripplan.itinerary.ItineraryConverters
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

@Composable
fun showCarpoolPopup(provider: CarpoolProvider, uri: Uri?, onActionClick: () -> Unit, onDismiss: () -> Unit) {
    // Remembered per provider so the dispatcher keeps its identity across recompositions. It adds
    // the provider as the source on this popup's analytics events.
    val dispatcher = remember(provider) {
        { builder: AnalyticsEvent.AnalyticsEventBuilder ->
            builder.put(AnalyticsAttributeKey.SOURCE, ItineraryConverters.toSource(provider).name)
            Unit
        }
    }
    PopupFlowContent(
        popupType = "popup_ride_hailing_preview",
        configure = dispatcher,
    ) {
        val analyticsEventListener = AnalyticsEventComposables.listenerLocal.current
        // Dismissing only calls onDismiss. The button logs an open_app click before calling
        // onActionClick.
        // The provider's image heads the dialog, the message is its body and the open-app button
        // its confirm place.
        DialogComposables.Dialog(
            onDismissRequest = onDismiss,
            headerContent = CarpoolProviderImage(provider),
            bodySlot = CarpoolDialogMessage(provider),
            actionsSlot = null,
            footerSlot = CarpoolDialogContent(uri, provider, onActionClick, analyticsEventListener),
        )
    }
}
