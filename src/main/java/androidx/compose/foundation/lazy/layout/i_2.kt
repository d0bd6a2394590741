package androidx.compose.foundation.lazy.layout

internal object i_2 : y0_2.b_2 {
    /**
     * Both calls do nothing, so this object can be completed or cancelled any number of times.
     */
    override fun c() {}
    override fun cancel() {}
}
