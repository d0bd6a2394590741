package carpool.dialogs

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import analytics.flow.PopupFlowContent
import app.ui.dialogs.AlertDialog
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.data.tripplan.itinerary.toAnalyticsSource
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

@Composable
fun showCarpoolPopup(provider: CarpoolProvider, uri: Uri?, onActionClick: () -> Unit, onDismiss: () -> Unit) {
    // Remembered per provider so the dispatcher keeps its identity across recompositions. It adds
    // the provider as the source on this popup's analytics events.
    val dispatcher = remember(provider) {
        { builder: AnalyticsEvent.AnalyticsEventBuilder ->
            builder.put(AnalyticsAttributeKey.SOURCE, provider.toAnalyticsSource().name)
            Unit
        }
    }
    PopupFlowContent(
        popupName = "popup_ride_hailing_preview",
        dispatcher = dispatcher,
    ) {
        // Dismissing only calls onDismiss. The button logs an open_app click before calling
        // onActionClick.
        AlertDialog(
            onDismissRequest = onDismiss,
            image = CarpoolProviderImage(provider),
            content = CarpoolDialogMessage(provider),
            buttons = CarpoolDialogContent(uri, provider, onActionClick, analyticsEventListener),
        )
    }
}
