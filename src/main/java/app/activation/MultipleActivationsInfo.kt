package app.activation

/**
 * Data class containing the number of activations recorded.
 */
data class MultipleActivationsInfo(val numberOfActivations: Int)
