/*
 * An editor screen that picks a location and saves it as one of the user metro's favourites: the
 * home, the work, or a named one. The intent's type extra chooses the title, whether a name field
 * is shown, and which store call saving makes. The location comes from the intent, from saved
 * state, or from the search launcher. All of these go through onLocationPicked, and saving runs in
 * a coroutine that first waits for the user's metro.
 */
package com.cytadex.app.home.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.StringResourceIds
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.search.SearchLocationActivity
import com.cytadex.transit.LocationDescriptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The editor that saves a favourite location of the user's metro: the home, the work, or a named
 * one. Its location is picked in the location search (or comes in the intent); saving stores it
 * with the favourite locations and closes with RESULT_OK.
 */
class FavoriteLocationEditorActivity : ComponentActivity() {

    /** The location to save; null until one is picked. */
    var location: LocationDescriptor? = null
        /**
         * Only onLocationPicked sets it, so the label, the suggested name and the value that gets
         * saved stay in step.
         */
        private set

    private lateinit var locationView: TextView
    private lateinit var nameView: EditText

    /**
     * Registered as a field initializer, before the screen is created, as the result API requires.
     * Only the search's own result code with a location extra counts, so backing out of the search
     * keeps the current pick.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == SearchLocationActivity.RESULT_CODE) {
            result.data?.getParcelableExtra<LocationDescriptor>(SearchLocationActivity.EXTRA_RESULT)?.let(::onLocationPicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null type comes from createIntent's named favourite. It falls to the else branches
        // here and when saving.
        val type = intent.getStringExtra(EXTRA_TYPE)
        setTitle(
            when (type) {
                TYPE_HOME -> StringResourceIds.dashboard_favorites_home
                TYPE_WORK -> StringResourceIds.dashboard_favorites_work
                else -> StringResourceIds.new_favorite_label
            }
        )
        setContentView(R.layout.favorite_location_editor_activity)
        locationView = requireViewById(R.id.location)
        nameView = requireViewById(R.id.favorite_name_edit_text)
        // Home and work are named by their type.
        if (type == TYPE_HOME || type == TYPE_WORK) nameView.visibility = TextView.GONE
        locationView.setOnClickListener { openLocationSearch() }
        requireViewById<Button>(R.id.save).setOnClickListener { onSaveLocationClicked() }
        (savedInstanceState?.getParcelable<LocationDescriptor>(EXTRA_LOCATION)
            ?: intent.getParcelableExtra<LocationDescriptor>(EXTRA_LOCATION))?.let(::onLocationPicked)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pick across recreation. onCreate reads this before the intent's starting
        // location, so a later pick wins over the starting one.
        outState.putParcelable(EXTRA_LOCATION, location)
    }

    fun openLocationSearch() {
        searchLauncher.launch(
            SearchLocationActivity.createIntent(
                this,
                AppSearchLocationCallback(0, 0, true, true, false, false),
                "favorite_location_editor",
                SearchLocationActivity::class.java,
            )
        )
    }

    fun onLocationPicked(location: LocationDescriptor) {
        this.location = location
        locationView.text = location.getTitle() ?: location.subtitle
        // Fills the name only while it is empty, so a name typed before picking survives. For
        // example, typing "Gym" and then picking "Central Station" keeps "Gym".
        if (nameView.text.isEmpty()) nameView.setText(location.getTitle())
    }

    /** Saves the picked location as the home, the work or a named favourite of the user's metro. */
    fun onSaveLocationClicked() {
        // A pick without coordinates cannot be stored, so it reopens the search just as having no
        // pick does.
        val picked = location
        val coordinates = picked?.location
        if (picked == null || coordinates == null) {
            openLocationSearch()
            return
        }
        // The injected component supplies both the user repository and the favourite locations
        // store used below.
        val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        val type = intent.getStringExtra(EXTRA_TYPE)
        lifecycleScope.launch {
            // first suspends until the user flow emits, then takes that single value. A user with
            // no metro stops the save and leaves the screen open.
            val metroId = component.userRepositoryProvider.get().user.first()?.metroId
            if (metroId == null) {
                Logger.warn(TAG, "No user metro to save the favourite location in")
                return@launch
            }
            // For example, the title "Central Station" with an empty subtitle gives the single
            // address line "Central Station"; null and empty parts are dropped.
            val addressLines = listOfNotNull(picked.getTitle(), picked.subtitle).filter { it.isNotEmpty() }
            // Home and work save no name. A name of only spaces is stored as null rather than
            // kept.
            val name = if (type == TYPE_HOME || type == TYPE_WORK) null else nameView.text.toString().ifBlank { null }
            val favorite = FavoriteLocation2(UtcTime.now(), coordinates, addressLines, FavoriteSource.MANUAL, name, null)
            val favorites = component.favoriteLocationsDaoProvider.get()
            // Home and work each have their own setter for the metro; any other type is added as a
            // new location.
            when (type) {
                TYPE_HOME -> favorites.setHome(metroId, favorite)
                TYPE_WORK -> favorites.setWork(metroId, favorite)
                else -> favorites.addLocation(metroId, favorite)
            }
            // Runs only after the store call returns, so the caller gets RESULT_OK only when the
            // save path reached its end.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val TAG = "FavoriteLocationEditorActivity"
        /**
         * These keys are private, so callers choose the favourite's kind and starting location
         * only through the factories below.
         */
        private const val EXTRA_TYPE = "favorite_location_type"
        private const val EXTRA_LOCATION = "favorite_location"
        private const val TYPE_HOME = "home"
        private const val TYPE_WORK = "work"

        @JvmStatic
        fun createAddHomeIntent(context: Context): Intent =
            Intent(context, FavoriteLocationEditorActivity::class.java).putExtra(EXTRA_TYPE, TYPE_HOME)

        @JvmStatic
        fun createAddWorkIntent(context: Context): Intent =
            Intent(context, FavoriteLocationEditorActivity::class.java).putExtra(EXTRA_TYPE, TYPE_WORK)

        /** A new named favourite at the location. */
        @JvmStatic
        fun createIntent(context: Context, location: LocationDescriptor?): Intent =
            Intent(context, FavoriteLocationEditorActivity::class.java).putExtra(EXTRA_LOCATION, location)
    }
}
