/*
 * Turns a click on a vehicle marker into a trip selection by looking up its id in vehicleIndices
 * with source vehicle_selection; other items and unknown ids are ignored.
 */
package com.cytadex.app.melrerex

import com.cytadex.map.MapFragment
import com.cytadex.util.time.TimeVehicleLocation

class VehicleSelectionListener(private val controller: MelreRexMapController) : MapFragment.MapItemClickListener {

    override fun onMapItemClick(fragment: MapFragment, item: Any?) {
        if (item is TimeVehicleLocation) {
            val viewModel = controller.viewModel
            viewModel.tripsUpdate.value?.run {
                vehicleIndices[item.vehicleId]?.let { viewModel.selectTrip(it, "vehicle_selection") }
            }
        }
    }
}
