/*
 * Shows a section fragment whose root is hidden each time refresh runs; refresh then fetches the
 * payment account and passes the result to KindedCallback along with this fragment. refresh runs
 * when the view is created, on every start, and on each broadcast the receiver gets between
 * onStart and onStop, where PaymentAccountManager registers and unregisters it. It does nothing
 * while BusItaliaTodConfig reports the feature off or no view exists.
 */
package app.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.converter.PaymentAccountManager;
import app.onboarding.ActionClickListener;
import app.payment.ui.KindedCallback;

import com.cytadex.CytadexFragment2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.ViewIds;

public class BusItaliaTodFragment extends CytadexFragment2<CytadexAppActivity> {
    public ViewGroup rootView;

    public BusItaliaTodFragment() {
        super(CytadexAppActivity.class);
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public final void refresh() {
        // The getView check also keeps rootView, which is set only in onCreateView, from being
        // used before inflation.
        if (!BusItaliaTodConfig.isEnabled() || getView() == null) {
            return;
        }

        rootView.setVisibility(View.GONE);

        PaymentAccountManager.getInstance().fetchAccount(false)
                .addOnSuccessListener(requireActivity(), new KindedCallback(this, 14));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(LayoutIds.bus_italia_tod_section_fragment, container, false);
        View listItem = rootView.findViewById(ViewIds.list_item_view);
        listItem.setOnClickListener(new ActionClickListener(this, 4));

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On a first start this runs after onViewCreated has already called refresh, so two
        // fetches may overlap.
        refresh();
        PaymentAccountManager.registerReceiver(requireContext(), receiver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        PaymentAccountManager.unregisterReceiver(requireContext(), receiver);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }
}
