/*
 * Tests the service alert details screen for alert id a7. The user repository runs over a
 * DataStore in a new temp file. The alert repository records each id it is asked for and answers
 * with one fixed alert. A ServiceAlertDetailsViewModel over both is installed in the activity's
 * store before setup. The test polls until the state leaves Loading, then checks the single
 * lookup's metro and alert ids and the texts of the title, status, affected lines and message
 * views.
 */
package com.cytadex.app.dordenex

import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.servicealert.ServiceAlert2
import app.styledtext.PlainStyledText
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
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.network.model.ServerId
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The service alert details screen, opened for an alert id as the lines list opens it, shows the
 * alert of that id in the user's metro: headline, status, affected lines and message.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceAlertDetailsActivityTest {

    @Test
    fun showsTheAlertOfTheGivenId() {
        val app = RuntimeEnvironment.getApplication()
        // SupervisorJob keeps a failing child from cancelling the scope that the DataStore and the
        // repository share.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val user = UserEntity("u1", "token", 3, "5", "1.0", "5", UtcTime(1000))
        val users = userRepository(scope, DefaultUserLocalDataSource(DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(UserEntity.SERIALIZER, UserEntity.SERIALIZER, user),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("user").toFile(), "user") },
        )))
        // Records every lookup, so the test can check both how many lookups ran and which ids they
        // used.
        val asked = mutableListOf<MetroEntityId>()
        val alerts = object : ServiceAlertRepository {
            override suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2 {
                asked += alertId
                // The alert has one affected line group, line "12" in metro "5", and a plain-text
                // message; the remaining fields are left null.
                return ServiceAlert2(
                    alertId, ServiceAlertStatus(ServiceAlertCategory.MODIFIED, "Detour"), "Line 12 detoured",
                    UtcTime(1_700_000_000_000), null, null, null,
                    arrayListOf(ServiceAlertAffectedTransitLineGroup(MetroEntityId("5", "12"), "12", null)),
                    "Road works", PlainStyledText("Line 12 skips Centrum until Friday."), null, null,
                )
            }
        }

        // The intent carries line ServerId(121) and alert id "a7"; only "a7" is checked below.
        val intent = ServiceAlertDetailsActivity.createStartIntent(app, ServerId(121), "a7")
        val controller = Robolectric.buildActivity(ServiceAlertDetailsActivity::class.java, intent)
        // The screen's view model, over this repository, is in place before the screen asks for it.
        ViewModelProvider(controller.get().viewModelStore, viewModelFactory {
            // The same "a7" is passed straight to the view model.
            initializer { ServiceAlertDetailsViewModel(UserMetroIdStreamUseCase(users), alerts, "a7") }
        })[ServiceAlertDetailsViewModel::class.java]
        val activity = controller.setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper and sleeps 5 ms, for at most 10 s before the checks
        // run.
        while (activity.viewModel.state.value is ServiceAlertDetailsViewModel.State.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle so the UI updates posted after loading run before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The view model's only inputs are the metro id use case over users, the repository and
        // "a7", so metro "5" comes from the stored user; a single entry means the repository was
        // asked once.
        assertEquals(listOf(MetroEntityId("5", "a7")), asked)
        // Reads a view's text as a String by id and fails if the view is missing.
        fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        assertEquals("Line 12 detoured", text(R.id.service_alert_details_title))
        // The status view shows the status's text, "Detour", not its category.
        assertEquals("Detour", text(R.id.service_alert_details_status))
        // The affected lines view shows the header string, a newline, then the line name "12".
        assertEquals(app.getString(R.string.service_alert_affected_lines_header) + "\n12", text(R.id.service_alert_details_affected_lines))
        assertEquals("Line 12 skips Centrum until Friday.", text(R.id.service_alert_details_message))
    }
}
