/*
 * Routes screen events to the activity. EnvironmentConfig becomes a setEnvironment call on its
 * view model, and ChangeDeveloperOptionsUiEvent starts its restartIntent.
 */
package com.cytadex.feature.environment

internal class EnvironmentActivityUiEventHandler(

    private val receiver: EnvironmentActivity

) : (UiEvent) -> Unit {

    fun handleUiEvent(
        uiEvent: UiEvent,
    ) {
        when (uiEvent) {
            is EnvironmentConfig -> {
                receiver.viewModel.setEnvironment(
                    uiEvent.environmentOption,
                    uiEvent.userTypeOption,
                    uiEvent.customFileName
                )
            }

            // Does nothing when no installed app opens the developer options link.
            ChangeDeveloperOptionsUiEvent -> receiver.restartIntent?.let {
                receiver.startActivity(it)
            }
        }
    }

    /**
     * Lets the handler be passed wherever a (UiEvent) -> Unit is expected.
     */
    override fun invoke(event: UiEvent): Unit {
        handleUiEvent(event)
    }
}
