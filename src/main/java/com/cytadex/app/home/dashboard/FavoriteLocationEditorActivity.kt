package com.cytadex.app.home.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.cytadex.app.StringResourceIds

/**
 * The editor that adds the home or the work location. Picking a location needs the location
 * search, which is not in the build, so the screen shows which location it adds and returns no
 * result.
 */
class FavoriteLocationEditorActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(
            if (intent.getStringExtra(EXTRA_TYPE) == TYPE_WORK) StringResourceIds.dashboard_favorites_work
            else StringResourceIds.dashboard_favorites_home
        )
    }

    companion object {
        private const val EXTRA_TYPE = "favorite_location_type"
        private const val TYPE_HOME = "home"
        private const val TYPE_WORK = "work"

        @JvmStatic
        fun createAddHomeIntent(context: Context): Intent =
            Intent(context, FavoriteLocationEditorActivity::class.java).putExtra(EXTRA_TYPE, TYPE_HOME)

        @JvmStatic
        fun createAddWorkIntent(context: Context): Intent =
            Intent(context, FavoriteLocationEditorActivity::class.java).putExtra(EXTRA_TYPE, TYPE_WORK)
    }
}
