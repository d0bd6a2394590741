/*
 * Hosts the environment picker. It shows EnvironmentScreen, sends the screen's events to
 * EnvironmentViewModel through EnvironmentActivityUiEventHandler, and reacts to the view model's
 * state. An error shows a toast and leaves the screen open. Success relaunches any Intent carried
 * in the relaunchIntent extra as a new, cleared task, then finishes. The view model reports
 * success at once when the stored configuration is not editable, so the activity can finish
 * without offering a choice.
 */
package com.cytadex.feature.environment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.cytadex.core.common.extension.collectWithLifecycle
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.SystemBarStyle
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import analytics.ui.DarkModeConfigs
import app.userconfig.AppConfig

@AndroidEntryPoint
public class EnvironmentActivity : Hilt_EnvironmentActivity() {

    @Inject
    public lateinit var environmentAnalytics: AppConfig

    public override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    /**
     * viewModels scopes the view model to this activity, so it survives configuration changes; the
     * handler reaches it through its receiver.
     */
    internal val viewModel: EnvironmentViewModel by viewModels<EnvironmentViewModel>()

    /**
     * The developer options link, computed once without locking, and null when no installed app
     * opens it.
     */
    internal val restartIntent: Intent? by lazy(LazyThreadSafetyMode.NONE) {
        Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://developer_options")).takeIf { it.resolveActivity(packageManager) != null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCytadexContent {
            // The flag tells the screen whether the developer options link resolves; reading it
            // here triggers the lazy lookup on the first composition.
            EnvironmentScreen(restartIntent != null, EnvironmentActivityUiEventHandler(this@EnvironmentActivity))
        }

        // Collection runs only while the activity is at least STARTED.
        viewModel.uiStateFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            uiState ->
            when (uiState) {
                InitializationState.InitializationRequired -> Unit
                InitializationState.InitializationError -> {
                    Toast.makeText(
                        this,
                        "Unable to save environment",
                        Toast.LENGTH_LONG
                    ).show()
                }
                InitializationState.InitializationSuccess -> {
                    val hostIntent = getIntent()?.apply {
                        // The class loader is set on both the host Intent and the unpacked one, so
                        // their Parcelable extras are read with this app's classes.
                        setExtrasClassLoader(classLoader)
                    }?.let {
                        IntentCompat.getParcelableExtra(it, "relaunchIntent", Intent::class.java)
                    }?.apply { setExtrasClassLoader(classLoader) }

                    if (hostIntent != null) {
                        val recreateIntent = Intent(hostIntent).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            )
                        }
                        // relaunch in a fresh task
                        startActivities(arrayOf(recreateIntent), null)
                    }
                    // The activity finishes whether or not a relaunch Intent was found.
                    finish()
                }
            }
        }
    }
}
