package com.cytadex.feature.settings.metro.progress

/**
 * Wraps a selected metro ID in a [ChangeMetroProgressIntent] and hands it to the view model.
 */
internal class MetroIdChangeHandler(
    val viewModel: ChangeMetroProgressViewModel,
) : (String) -> Unit {
    /**
     * Each call builds a new intent, so the same ID passed twice is sent twice.
     */
    override fun invoke(metroId: String) {
        val intent = ChangeMetroProgressIntent(metroId)
        viewModel.onChangeMetroProgressIntent(intent)
    }
}
