/*
 * Observer that passes each changed string to the view model's updateOrder, together with the
 * current value of a second observed source.
 */
package app.prefs2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.a0_2;

import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;

public final class BookingOrderObserver implements Observer {

    public final TodBookingOrderViewModel viewModel;
    public final a0_2 liveData;

    public BookingOrderObserver(TodBookingOrderViewModel viewModel, a0_2 liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object object) {
        // The changed value is cast to String, and liveData.d() is cast to Long, so a value of any
        // other type throws ClassCastException.
        String value = (String) object;
        viewModel.updateOrder((Long) liveData.d(), value);
    }

}
