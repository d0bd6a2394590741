package androidx.compose.animation.core

import com.cytadex.feature.tripplan.history.TripPlanUiEvent
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanContentUiEvent

// Wraps the argument and forwards it to the function in b, chosen by the selector in a.
class g1_2(@JvmField val a: Int, @JvmField val b: (Any?) -> Any?) : (Any?) -> Any? {
    /**
     * Every case except 0 discards b's result. The last case feeds each byte to b until the buffer
     * is drained, then returns true.
     */
    override fun invoke(arg: Any?): Any? = when (a) {
        0 -> b(arg as Long)
        1 -> { val event = arg as TripPlanContentUiEvent; b(TripPlanUiEvent.ContentUiEvent(event)); Unit }
        2 -> { val data = arg as TripPlanAction.TodBannerActionData; b(TripPlanContentUiEvent.TripPlanItemClicked(data)); Unit }
        else -> { val buffer = arg as yg0.a_2; while (!buffer.n()) { b(buffer.readByte()) }; true }
    }
}
