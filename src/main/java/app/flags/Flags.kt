package app.flags

/**
 * The app's developer switches. Nothing in the app sets one, so each keeps the value it is
 * declared with; a switch's value is read as the type its reader casts it to.
 */
object Flags {

    /** One switch and its current value. */
    class Flag(@JvmField @Volatile var value: Any?)

    /** Makes the subscription manager report a subscription whatever is stored. */
    @JvmField
    val FORCE_SUBSCRIBED = Flag(false)
}
