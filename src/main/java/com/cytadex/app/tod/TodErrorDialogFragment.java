/*
 * Shows an error view built from the arguments that newInstance packs. onCreateView reads
 * errorCode, title, subtitle and the booking-flow flag back from those arguments and picks the
 * image and the button label from them. When no arguments are set, it falls back to the general
 * error strings. The single button reports its clicks through an IndexedClickListener bound to
 * this fragment.
 */
package com.cytadex.app.tod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import clicks.IndexedClickListener;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.commons.utils.UiUtils;

public class TodErrorDialogFragment extends CytadexFragment<CytadexActivity> {

    /**
     * The no-argument constructor lets the system recreate the fragment; its state arrives only
     * through the arguments bundle.
     */
    public TodErrorDialogFragment() {
        super(CytadexActivity.class);
    }

    @NonNull
    public static TodErrorDialogFragment newInstance(@NonNull String title, int errorCode, @NonNull String subtitle, boolean fromTodBookingOrderFlow) {
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", errorCode);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putBoolean("fromTodBookingOrderFlow", fromTodBookingOrderFlow);
        TodErrorDialogFragment errorDialogFragment = new TodErrorDialogFragment();
        errorDialogFragment.setArguments(bundle);
        return errorDialogFragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.tod_error_message_dialog_fragment, container, false);
        // Defaults to -1 when the arguments or the key are missing, so neither the u-turn image
        // nor the retry label is chosen.
        int errorCode = -1;
        Bundle args = getArguments();
        if (args != null) {
            errorCode = args.getInt("errorCode", -1);
        }

        ((ImageView) view.findViewById(ViewIds.image)).setImageResource(errorCode == 3 ? DrawableResources2.img_u_turn : DrawableResources2.img_empty_warning);
        final TextView titleView = view.findViewById(ViewIds.title);
        final TextView subTitleView = view.findViewById(ViewIds.subtitle);

        if (args != null) {
            UiUtils.setText(titleView, args.getString("title"));
            UiUtils.setText(subTitleView, args.getString("subtitle"));
        } else {
            UiUtils.setTextResource(titleView, StringResourceIds.general_error_title);
            UiUtils.setTextResource(subTitleView, StringResourceIds.general_error_description);
        }

        Button button = view.findViewById(ViewIds.button);
        button.setOnClickListener(new IndexedClickListener(this, 13));
        // The booking-flow flag takes priority and gives the back action whatever the code.
        // Otherwise errorCode 3 gives retry, and any other code, including the -1 default, gives
        // cancel.
        button.setText(args != null && args.getBoolean("fromTodBookingOrderFlow") ? StringResourceIds.tod_passenger_order_error_action_back : (errorCode == 3 ? StringResourceIds.action_retry : StringResourceIds.action_cancel));
        return view;
    }
}
