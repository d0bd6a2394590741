package markers

/** Marks a class as one of the app's screens. */
annotation class ScreenMarker
