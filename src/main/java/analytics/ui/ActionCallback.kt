package analytics.ui

/**
 * A callback that runs a single action.
 */
interface ActionCallback {
    /**
     * Takes no arguments and returns nothing to the caller.
     */
    fun run()
}
