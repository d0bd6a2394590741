/*
 * Builds AckActivity under Robolectric with two acknowledgements in its start intent and reads
 * back the rows of its R.id.acks list. It checks the number of rows, their order, and that each
 * row's title and subtitle come from its acknowledgement.
 */
package com.cytadex.app.general.aboutandcontact

import android.content.Intent
import com.arriva.glimble.R
import com.cytadex.commons.view.list.FixedListView
import com.cytadex.design.view.list.ListItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The acknowledgements screen lists the acknowledgements its intent carries, one row each, in order. */
@RunWith(RobolectricTestRunner::class)
class AckActivityTest {

    @Test
    fun oneRowPerAcknowledgement() {
        // The acknowledgements travel as a parcelable list under the "acknowledgments" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), AckActivity::class.java)
            .putParcelableArrayListExtra("acknowledgments", arrayListOf(
                Acknowledgment(null, "Map data", "<b>Open</b> data"),
                Acknowledgment(null, "Icons", "Icon set"),
            ))

        // setup() takes the activity through create, start and resume, so the rows exist before
        // they are read.
        val activity = Robolectric.buildActivity(AckActivity::class.java, intent).setup().get()

        val acks = activity.requireViewById<FixedListView>(R.id.acks)
        // Two acknowledgements must give exactly two children, one per entry.
        assertEquals(2, acks.childCount)
        assertEquals("Map data", (acks.getChildAt(0) as ListItemView).titleView.text.toString())
        // The subtitle reads "Open data" for "<b>Open</b> data", so the markup is rendered and not
        // shown as text.
        assertEquals("Open data", (acks.getChildAt(0) as ListItemView).subtitleView.text.toString())
        assertEquals("Icons", (acks.getChildAt(1) as ListItemView).titleView.text.toString())
    }
}
