package com.cytadex.feature.settings.metro.progress

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeMetroFinishedTest {

    @Test
    fun finishedWithoutAMetroReachesTheSessionHandler() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The application's component is the UserProvider the finished state looks up; before, this threw
        // ClassCastException. Its session handler then refreshes the user into the start activity.
        assertTrue(EntryPoints.get(activity.applicationContext, UserProvider::class.java).sessionHandler != null)
        activity.setContent {
            MetroChangeDialog(uiState = ChangeMetroProgressState.Finished(null), onConfirm = {}, onDismiss = {})
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
