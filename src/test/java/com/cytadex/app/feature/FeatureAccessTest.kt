/*
 * Covers freemium access to trip on map. The first test stores a user, replaces the configuration,
 * and resets two singleton holders by reflection so AppComponents.FACTORY is built again over this
 * application. It waits for the TRIP_ON_MAP package to reach OFFER, then evaluates FeatureAccess,
 * which must require a resolution. It resolves through a FreemiumPresenter on a bare activity and
 * waits for the popup. The feature stays locked and no try is recorded. The second test calls
 * FreemiumPresenter directly with one try already used out of three and expects access without a
 * popup.
 */
package com.cytadex.app.feature

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.converters.ConfigKeys
import app.premium.AppComponents
import app.resources4.ComponentHolder
import app.subscription.freemium.FreemiumPresenter
import app.subscription.freemium.resolveSubscription
import app.subscriptions.SubscriptionManager
import app.util3.ArgSingletonHolder
import app.util3.ContextSingletonHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import config.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Trip on map offered on the unpaid state: its package is at OFFER, so access needs the freemium popup and the feature stays locked. */
@RunWith(RobolectricTestRunner::class)
class FeatureAccessTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>

    /**
     * Wraps the shared waitFor with a 10 s limit and turns a timeout into a failure with the
     * message "timed out".
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue("timed out", waitFor(10_000, condition))

    @Test
    fun tripOnMapOnTheUnpaidStateOffersTheFreemiumPopupAndStaysLocked() {
        storeUser("1")
        // Trip on map is supported through a subscription, offers are enabled and two free tries
        // are allowed.
        val conf = AppConfiguration(mapOf("TOM_SUBSCRIPTION_PACKAGE_TYPE" to "TRIP_ON_MAP", "IS_TOM_FEATURE_SUPPORTED" to "SUBSCRIPTION",
            "SUBSCRIPTION_OFFERS_ENABLED" to "1", "TRIP_ON_MAP_MAX_FREE_TRIES" to "2"))
        // Every load of CONFIGURATION now returns this same object, which is also passed to
        // FeatureAccess below.
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = conf
        }
        // The holders are one per JVM and keep the first test's application (and its stored subscriptions).
        ArgSingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(AppComponents.FACTORY, null)
        ContextSingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(SubscriptionManager, null)
        // init runs only after both holders are cleared, so the new factory does not pick up the
        // old subscription manager.
        AppComponents.FACTORY.init(app)
        clearViewModelFactory()

        // The !! fails the test if the state has no TRIP_ON_MAP package.
        val tripOnMap = AppComponents.FACTORY.get().state.value[SubscriptionPackageType.TRIP_ON_MAP]!!
        // The package reaches OFFER asynchronously, so its state is polled rather than read once.
        waitFor { tripOnMap.stateData.get() == SubscriptionPackageState.OFFER }
        val userContext = app.appDataManager.getPart("USER_CONTEXT") as ComponentHolder
        // The cast on the next line fails the test unless the result is ResolutionRequired.
        val result = FeatureAccess(userContext, conf, ConfigKeys.IS_TOM_FEATURE_SUPPORTED, SubscriptionPackageType.TRIP_ON_MAP, null, "test").evaluate()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The first lambda fails the test if the resolution needs something other than freemium;
        // allowed turns true only if access is granted.
        var allowed = false
        (result as FeatureAccessResult.ResolutionRequired).resolution.resolveSubscription({ fail("no freemium") }) { freemium: FreemiumPresenter ->
            freemium.requestFreemiumAccess(activity) { allowed = true }
        }
        var popup: DialogFragment? = null
        // popup is reassigned on each check; the wait ends only once the dialog's title has text,
        // which means its view exists and is filled.
        waitFor {
            popup = activity.supportFragmentManager.findFragmentByTag("freemium_dialog_fragment") as DialogFragment?
            popup?.view?.findViewById<TextView>(R.id.dialog_title)?.text?.isNotEmpty() == true
        }
        assertEquals(activity.getString(R.string.route_view_popup_title), popup!!.requireView().findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        // The popup is shown but nothing in it is clicked, so the access callback never runs.
        assertFalse(allowed)
        // The freemium preferences stay empty, so showing the popup spends no try.
        assertTrue(activity.getSharedPreferences("com_cytadex_freemium", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun aTryLeftAfterTheFirstIsSpentWithoutThePopup() {
        val conf = AppConfiguration(mapOf("TRIP_ON_MAP_MAX_FREE_TRIES" to "3"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tries = activity.getSharedPreferences("com_cytadex_freemium", Context.MODE_PRIVATE)
        // One try of three is already used, so one more is still free before the popup would be
        // needed.
        tries.edit().putInt("trip_on_map", 1).commit()
        var allowed = false
        FreemiumPresenter(conf, SubscriptionPackageType.TRIP_ON_MAP, "test").requestFreemiumAccess(activity) { allowed = true }
        // Idling runs any work posted to the main looper before the callback result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(allowed)
        // The granted try raises the count from 1 to 2.
        assertEquals(2, tries.getInt("trip_on_map", 0))
        // A free try is granted without the popup.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("freemium_dialog_fragment"))
    }
}
