/*
 * Lifecycle observer that sends each change to one of six handlers chosen by the kind a fixed at
 * construction, casting the stored target b and the new value to the types that kind expects. Kind
 * 0 watches camera state, 1 sets a time picker, 2 rebuilds the cart list, 3 draws drop-off zones
 * or shows an error, 4 re-requests payment, and any other kind reacts to a Boolean on a payment
 * summary. Pairing a kind with the wrong target type throws ClassCastException on the first
 * change.
 */
package androidx.camera.core.impl;

import android.view.View;

import androidx.camera.core.CameraState;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SectionAdapter;
import camera.surface.Camera;
import camera.surface.Logger;
import collections.CollectionUtils;

import com.cytadex.app.Drawables;
import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffInformation;
import com.cytadex.app.tod.bookingflow.model.TodZoneShape;
import com.cytadex.map.MapFragment;
import com.cytadex.payment.confirmation.options.PaymentOptions;
import com.cytadex.payment.confirmation.summary.PaymentSummaryFragment;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.payment.gateway.PaymentGatewayInfo;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.cytadex.ticketing.purchase.cart.CartItem;
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.InfoBoxData;

import app.util3.LoadResult;
import app.payment.confirmation.PaymentRequester;
import app.runnables2.TaskRunnable;
import runnables.ViewRunnable;
import app.resources9.InfoBoxAdapter;
import app.resources9.Layouts;
import app.resources9.ViewIds;
import timepicker.TimePickerView;
import app.tod.TodBookingFragment;
import app.prefs2.TodPickupMapController;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Observer that hands each change to the handler selected by its kind.
 */
public final class b0_2 implements Observer {
    public final int a;
    public final Object b;

    /**
     * The tag is not read; this constructor always selects kind 0.
     */
    public b0_2(d0_2 provider, String tag) {
        this.a = 0;
        this.b = provider;
    }

    public b0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.a;
        Object target = this.b;

        switch (kind) {
            case 0:
                final d0_2 provider = (d0_2) target;
                CameraState cameraState = (CameraState) obj;
                // With h false the change is only logged. A null state takes the empty branch, as
                // does a state with no error whose type is not CLOSED. Only a non-null state that
                // carries an error or is CLOSED reaches the last branch, which logs and calls a()
                // on e when e is set.
                if (!provider.h.get()) {
                    Logger.debug("CameraPresencePrvdr");

                } else if ((cameraState != null ? cameraState.getError() : null) == null && (cameraState != null ? cameraState.getType() : null) != CameraState.Type.CLOSED) {

                } else {
                    Objects.toString(cameraState.getType());
                    Logger.debug("CameraPresencePrvdr");

                    Observable<List<Camera>> observable = provider.e;
                    if (observable != null) {
                        observable.a();
                    }
                }
                return;

            case 1:
                TimePickerView clock = (TimePickerView) target;
                clock.setTime((Calendar) obj, false);
                return;

            case 2:
                final PurchaseCartConfirmationActivity purchaseCartConfirmationActivity = (PurchaseCartConfirmationActivity) target;
                CartInfo cartInfo = (CartInfo) obj;
                int flags = PurchaseCartConfirmationActivity.FLAGS;
                // The payment method fragment is reloaded only if one is attached under that id.
                PaymentGatewayFragment paymentGatewayFragment = (PaymentGatewayFragment) purchaseCartConfirmationActivity.getSupportFragmentManager().findFragmentById(ViewIds.payment_method_view);
                if (paymentGatewayFragment != null) {
                    paymentGatewayFragment.loadPaymentGatewayInfo();
                }
                RecyclerView recyclerView = purchaseCartConfirmationActivity.recyclerView;
                SectionAdapter adapter = purchaseCartConfirmationActivity.sectionAdapter;
                List<CartItem> cartItems = cartInfo.cartItems;
                RecyclerView.Adapter<?> result;
                // When the cart items are reported empty, the list shows emptyAdapter alone and
                // neither the info box nor the section adapter.
                if (CollectionUtils.isEmpty(cartItems)) {
                    result = purchaseCartConfirmationActivity.emptyAdapter;
                } else {
                    PurchaseCartConfirmationActivity.CartItemsAdapter cartItemsAdapter = purchaseCartConfirmationActivity.new CartItemsAdapter(cartItems);
                    InfoBoxData infoBox = cartInfo.infoBoxData;
                    if (infoBox != null) {
                        int layoutId = Layouts.info_box_list_item;

                        // ConcatAdapter shows its adapters in array order: cart items, then the
                        // info box row when present, then the section adapter.
                        result = new ConcatAdapter(new RecyclerView.Adapter[]{cartItemsAdapter, new InfoBoxAdapter(new int[]{layoutId}, infoBox), adapter});

                    } else {
                        result = new ConcatAdapter(new RecyclerView.Adapter[]{cartItemsAdapter, adapter});

                    }
                }
                recyclerView.setAdapter(result);
                return;

            case 3:
                TodBookingFragment todBookingFragment = (TodBookingFragment) target;
                LoadResult loadResult = (LoadResult) obj;
                // A null result is ignored without touching the map or the details.
                if (loadResult == null) {
                    return;
                }

                // Only a successful result with non-null data is drawn; failure, or success with
                // null data, opens the error dialog under the tag given.
                if (loadResult.success && (loadResult.data != null)) {
                    TodBookingDropOffInformation dropOffInformation = (TodBookingDropOffInformation) loadResult.data;
                    TodPickupMapController todPickupMapController = todBookingFragment.getMapController();
                    todPickupMapController.getClass();

                    List<TodZoneShape> zoneShapes = dropOffInformation.zoneShapes;
                    MapFragment mapFragment = todPickupMapController.mapFragment;
                    // Old shapes are cleared first, so each result replaces the drawn zones
                    // instead of adding to them.
                    mapFragment.clearShapes();
                    for (TodZoneShape zoneShape : zoneShapes) {
                        mapFragment.addShape(zoneShape.geometry, todPickupMapController.zoneStyle);
                    }

                    List<LocationDescriptor> locationDescriptors = dropOffInformation.dropOffLocations;
                    todPickupMapController.showLocations(Drawables.img_tod_map_drop_off_stop_24, locationDescriptors);

                    todBookingFragment.showDetails(dropOffInformation.details);
                } else {
                    todBookingFragment.showErrorDialog("request_error_dialog_fragment", loadResult.error);
                }
                return;

            case 4:
                PaymentRequester paymentRequester = (PaymentRequester) target;
                PaymentGatewayInfo gatewayInfo = (PaymentGatewayInfo) obj;
                // The other three inputs are read from their holders when the gateway info
                // changes, so the request uses their current values.
                paymentRequester.updatePayment(gatewayInfo, (PaymentOptions) paymentRequester.paymentOptionsData.d(), (CurrencyAmount) paymentRequester.amountData.d(), (String) paymentRequester.contextData.d());
                return;

            default:
                PaymentSummaryFragment paymentSummaryFragment = (PaymentSummaryFragment) target;
                // Unboxing a null Boolean here throws NullPointerException.
                boolean needsAuthenticate = (Boolean) obj;
                // ViewRunnable with 2 is posted when the summary view is GONE or authentication is
                // needed; TaskRunnable with 1 is posted only for a visible summary with
                // needsAuthenticate false.
                if (paymentSummaryFragment.summaryView.getVisibility() == View.GONE) {
                    View view = paymentSummaryFragment.actionView;
                    view.getClass();
                    view.post(new ViewRunnable(view, 2));
                } else {
                    if (needsAuthenticate) {
                        View view2 = paymentSummaryFragment.actionView;
                        view2.getClass();
                        view2.post(new ViewRunnable(view2, 2));
                    } else {
                        View view3 = paymentSummaryFragment.actionView;
                        view3.getClass();
                        view3.post(new TaskRunnable(view3, 1));
                    }
                }
                return;

        }
    }
}
