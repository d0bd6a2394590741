/*
 * Checks that the transit type bridge, given a GTFS transit type chip, returns an intent that
 * opens the line search pager on the metro's transit type with the same id. The app data manager's
 * METRO_CONTEXT part is replaced by a loader that returns a metro context holding a single bus
 * type. isTransitTypeVisible suspends. It is started with async, and the test pumps the main
 * looper until it completes.
 */
package com.cytadex.app.transit

import android.content.Context
import android.os.Looper
import androidx.core.content.IntentCompat
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.model.image.PersistentLocalImage
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitType
import component.GeneratedComponentOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cytadex.data.gtfs.TransitType as GtfsTransitType

/** The home page's transit type chip opens the line search on the metro's transit type of that id. */
@RunWith(RobolectricTestRunner::class)
class InterimTransitTypeBridgeTest {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aTransitTypeChipOpensTheLineSearchOnThatType() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        // Server id 3 matches the chip's id string "3"; that match is how the chip finds this
        // type.
        val bus = TransitType(ServerId(3), "Bus", R.string.transit_type_default_bus, TransitType.VehicleType.BUS, TransitType.ViewType.DEFAULT)
        // loadLocal hands the bridge this metro context, with the bus as its only transit type.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                MetroContext(MetroDescriptor(ServerId(1), 5L), emptyList(), listOf(bus))
        }
        val bridge = ((app as GeneratedComponentOwner).generatedComponent() as AppComponent).transitTypeBridgeProvider.get()

        val chip = GtfsTransitType("3", "Bus", GtfsTransitType.VehicleType.BUS, PersistentLocalImage("1", null))
        // The part is handed over on the main thread, which the test runs on.
        val loading = CoroutineScope(Dispatchers.Unconfined).async { bridge.isTransitTypeVisible(app, chip, true, false) }
        // Waits up to 10 s, sleeping 20 ms between main looper idles so that the part's hand-over
        // can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!loading.isCompleted && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // getCompleted throws if the deadline passed first, which fails the test.
        val intent = loading.getCompleted()

        assertEquals(SearchLinePagerActivity::class.java.name, intent.component!!.className)
        // The extra holds a TransitType equal to the one in the metro context.
        assertEquals(bus, IntentCompat.getParcelableExtra(intent, "transitType", TransitType::class.java))
        assertTrue(intent.getBooleanExtra("showPager", false))
    }
}
