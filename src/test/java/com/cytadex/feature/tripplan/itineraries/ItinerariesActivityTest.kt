/*
 * Launches ItinerariesActivity under Robolectric with ItinerariesArgs in the "itinerariesListArgs"
 * extra. It then walks the window's view tree, and each Compose root's unmerged semantics tree, to
 * collect every text shown, and asserts that the section title is among them.
 */
package com.cytadex.feature.tripplan.itineraries

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.model.ItineraryId
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The itineraries screen, opened as show more opens it, shows the section's title. */
@RunWith(RobolectricTestRunner::class)
class ItinerariesActivityTest {

    @Test
    fun showsTheSectionTitle() {
        // One section titled "More routes" for plan "plan", with one itinerary id and an empty
        // config.
        val args = ItinerariesArgs("plan", "More routes", TripPlanConfig(emptyList()), persistentListOf(ItineraryId("r", "a")))
        val intent = Intent(RuntimeEnvironment.getApplication(), ItinerariesActivity::class.java)
            .putExtra("itinerariesListArgs", args)
        val activity = Robolectric.buildActivity(ItinerariesActivity::class.java, intent).setup().get()

        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        assertTrue(texts.toString(), "More routes" in texts)
    }

    /**
     * Descends into every child view and, at each Compose root, into its semantics tree; the two
     * checks are independent.
     */
    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        // Text holds a list of annotated strings; the unmerged tree keeps each node's own text
        // rather than text merged into parents.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }
}
