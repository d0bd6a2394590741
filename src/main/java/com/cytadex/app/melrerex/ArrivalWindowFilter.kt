/*
 * Keeps an arrival only when its time minus the constructor's windowMillis is between zero and the
 * view model's windowMillis, inclusive.
 */
package com.cytadex.app.melrerex

class ArrivalWindowFilter(
    private val viewModel: MelreRexViewModel,
    private val windowMillis: Long
) : Function1<StopArrival, Boolean> {

    override fun invoke(p1: StopArrival): Boolean {
        val windowMillis = viewModel.windowMillis
        val delta = p1.arrival.toMillis() - this.windowMillis
        return delta in 0..windowMillis
    }
}
