@file:JvmName("HomeStart")

package com.cytadex.app.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.ViewIds
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Builds the home screen for [intent] as after the first run (a user is stored, of metro "1" unless
 * the test stored one) and waits until it is ready: it waits for the USER_CONTEXT part.
 */
@JvmOverloads
fun startHome(intent: Intent? = null): ActivityController<HomeActivity> {
    val users = ((RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
    if (runBlocking { users.user.first() } == null) {
        storeUser("1")
    }
    val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    waitFor(10_000) { controller.get().isReady }
    return controller
}

/** Runs the main looper until [condition] holds or [millis] pass, counted in 20 ms sleeps (Robolectric's clock may stand still), and tells whether it holds. */
fun waitFor(millis: Long = 15_000, condition: () -> Boolean): Boolean {
    var steps = millis / 20
    while (!condition() && steps-- > 0) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return condition()
}

/**
 * Moves the main looper's clock 100 ms at a time, at most [tries] times, until [condition] holds, and tells whether it holds:
 * for screens whose frames never let the looper idle (the trip plan's progress), where [waitFor] would not end.
 */
fun within(tries: Int = 300, condition: () -> Boolean): Boolean {
    repeat(tries) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return condition()
}

/** The home page's dashboard [section] on the started home screen [activity], once the page has added it. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> homeSection(activity: HomeActivity, section: HomepageSections): T {
    val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
    val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
    waitFor { page.childFragmentManager.findFragmentByTag(section.name) != null }
    return page.childFragmentManager.findFragmentByTag(section.name) as T
}

/** Taps the home page's chip labelled [label] on the started home screen [activity] once it shows, and tells whether it showed. */
fun tapHomeChip(activity: HomeActivity, label: String): Boolean {
    val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
    val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
    val chips = page.childFragmentManager.findFragmentById(ViewIds.home_chips_fragment)!!.requireView()
    fun chip() = ComposeTree.findRoot(chips)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    if (!waitFor { chip() != null }) return false
    chip()!!.config[SemanticsActions.OnClick].action!!.invoke()
    return true
}

/** The texts of the text views under [view], in layout order. */
fun viewTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}
