/*
 * Renders the metro-change flow by collecting the ViewModel's state with lifecycle awareness and
 * crossfading to one screen per state. Confirmation, InProgress and Completed go to the first,
 * second and third step screens. Failure goes to a failure screen built from the origin area, and
 * Initializing draws nothing. Finished draws no UI; it runs a one-shot effect that ends the
 * activity, either restarting the app task with the new metro id or returning RESULT_OK to the
 * caller.
 */
package com.cytadex.feature.settings.metro.progress

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal object ChangeMetroProgressComposables {
    val content: @Composable () -> Unit = {
        val viewModel = hiltViewModel<ChangeMetroProgressViewModel>()
        val navController = activityNavController
        val state by viewModel.state.collectAsStateWithLifecycle()

        AppTheme {
            // Crossfade compares whole state objects, so a change in any field of a data-class
            // state also fades, not only a change of step.
            Crossfade(state) { navigationState ->
                when (navigationState) {
                    ChangeMetroProgressState.Initializing -> Unit
                    is ChangeMetroProgressState.Failure -> {
                        ChangeMetroFailureProgressComposables.Content(navigationState.fromMetroArea)
                    }

                    is ChangeMetroProgressState.Confirmation -> {
                        ChangeMetroProgressStepComposables.FirstStepContent(
                            navigationState.fromMetroArea,
                            navigationState.toMetroAreaId,
                            navigationState.toMetroArea
                        )
                    }

                    is ChangeMetroProgressState.InProgress -> {
                        ChangeMetroProgressStepComposables.SecondStepContent(
                            navigationState.fromMetroArea,
                            navigationState.toMetroAreaId,
                            navigationState.toMetroArea
                        )
                    }

                    is ChangeMetroProgressState.Completed -> {
                        ChangeMetroProgressStepComposables.ThirdStepContent(
                            newMetroId = navigationState.newMetroId,
                            newMetroArea = navigationState.newMetroArea
                        )
                    }

                    is ChangeMetroProgressState.Finished -> {
                        // A non-null id means a new metro was chosen. Null, which the ViewModel
                        // sets when it has no intent, means leaving without switching.
                        if (navigationState.newMetroId != null) {
                            // Keyed on navController, the effect starts once when Finished enters
                            // composition and is not relaunched on recomposition.
                            LaunchedEffect(navController) {
                                logger("finished, newMetroId=${navigationState.newMetroId}")
                                val longSettingKey = SelectedMetroAreaIdKey.longSettingKey
                                // NEW_TASK with CLEAR_TASK makes the started activity the root of
                                // a fresh task and discards the existing back stack.
                                val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                // The new id travels as an extra under the setting key's name,
                                // where the started activity can read it.
                                val extras = bundleOf(
                                    longSettingKey.name to navigationState.newMetroId
                                )

                                currentActivity { activity ->
                                    val intent = activity.Intent(CytadexProvider, flags, extras)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            LaunchedEffect(navController) {
                                logger("createFinishIntent, newMetroId=${navigationState.newMetroId}")
                                currentActivity {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
