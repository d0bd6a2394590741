package com.cytadex.app.dordenex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.servicealert.ServiceAlert2
import com.cytadex.app.R
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.alerts.ServiceAlertRepository
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.data.user.userRepository
import com.cytadex.data.user.local.DefaultUserLocalDataSource
import com.cytadex.data.user.local.UserEntity
import com.cytadex.design.view.AlertMessageView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.dordenex.ServiceAlertAffectedLine
import com.cytadex.network.model.ServerId
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The alert selection screen, opened as the alerts list opens it for a line with several alerts,
 * lists each alert by headline, and a row opens that alert's details.
 */
@RunWith(RobolectricTestRunner::class)
class LineServiceAlertSelectionActivityTest {

    private fun open(alerts: ServiceAlertRepository): LineServiceAlertSelectionActivity {
        val app = RuntimeEnvironment.getApplication()
        // SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val user = UserEntity("u1", "token", 3, "5", "1.0", "5", UtcTime(1000))
        // Each call gets a new temp directory, so no user file from an earlier test or run is
        // read.
        val users = userRepository(scope, DefaultUserLocalDataSource(DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(UserEntity.SERIALIZER, UserEntity.SERIALIZER, user),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("user").toFile(), "user") },
        )))
        // The intent matches the one the alerts list sends: the affected line and the ids of its
        // alerts.
        val intent = Intent(app, LineServiceAlertSelectionActivity::class.java)
            .putExtra("affected_line", ServiceAlertAffectedLine("12", null, ServerId(12)))
            .putExtra("alert_ids", arrayListOf("a7", "a8"))
        val controller = Robolectric.buildActivity(LineServiceAlertSelectionActivity::class.java, intent)
        // controller.get() gives the activity before onCreate, so its view model store can be
        // filled before setup runs.
        ViewModelProvider(controller.get().viewModelStore, viewModelFactory {
            // The ids are passed to the view model directly, as well as in the intent.
            initializer { LineServiceAlertSelectionViewModel(UserMetroIdStreamUseCase(users), alerts, listOf("a7", "a8")) }
        })[LineServiceAlertSelectionViewModel::class.java]
        val activity = controller.setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper and sleeps 5 ms; after 10 s the loop stops and the
        // checks run on whatever state was reached.
        while (activity.viewModel.state.value is LineServiceAlertSelectionViewModel.State.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A last idle runs the UI updates posted after the state left Loading.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listsTheLineAlertsAndOpensTheChosenOne() {
        val activity = open(object : ServiceAlertRepository {
            // Each alert's headline is "Alert " plus its id, so the rows show which alert each one
            // was built from.
            override suspend fun getServiceAlert(alertId: MetroEntityId) = ServiceAlert2(
                alertId, ServiceAlertStatus(ServiceAlertCategory.MODIFIED, "Detour"), "Alert ${alertId.id}",
                null, null, null, null, null, "", null, null, null,
            )
        })
        val rows = activity.requireViewById<LinearLayout>(R.id.line_service_alert_selection_alerts)
        // Rows appear in the order of the given ids.
        assertEquals(listOf("Alert a7", "Alert a8"), (0 until rows.childCount).map { (rows.getChildAt(it) as ListItemView).title.toString() })
        // Index 1 is the second row, the alert a8.
        rows.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceAlertDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("a8", opened.getStringExtra(ServiceAlertDetailsActivity.EXTRA_ALERT_ID))
        // The line id goes out as an int, 12, taken from ServerId(12) in the affected line.
        assertEquals(12, opened.getIntExtra(ServiceAlertDetailsActivity.EXTRA_LINE_ID, 0))
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseButtonCloses() {
        val activity = open(object : ServiceAlertRepository {
            // Every lookup throws, so the load fails and the screen shows its error view.
            override suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2 = throw IllegalStateException("offline")
        })
        val error = activity.requireViewById<AlertMessageView>(R.id.error_view)
        // single fails if no visible Close button, or more than one, is among the error view's
        // direct children.
        val close = (0 until error.childCount).map { error.getChildAt(it) }
            .single { it is Button && it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.close) }
        close.performClick()
        assertTrue(activity.isFinishing)
    }
}
