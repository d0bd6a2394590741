/*
 * Hosts the wallet section: a header plus a child container that holds a join widget while the
 * payment account is unregistered. refreshUnregisteredState compares the registration state with
 * the presence of the child fragment tagged wallet_unregistered_state. It then adds or removes
 * that fragment through setContentFragment. The check runs on each start and on each
 * payment-account state broadcast. The receiver is registered in onStart and unregistered in
 * onStop, so broadcasts are handled only while the fragment is started.
 */
package com.cytadex.payment.wallet.widget;

import app.converter.PaymentAccountManager;
import app.clicks2.DispatchingClickListener;
import app.dispatch3.MultiConverter;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.adapter.plugins.WalletManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.design.view.list.ListItemView;

/**
 * Switch between content fragment according to state
 */
public class WalletSectionFragment extends CytadexFragment2<CytadexActivity>
{
    public ListItemView header;

    /**
     * Kept in a final field so the same instance is passed to both the register call in onStart
     * and the unregister call in onStop.
     */
    @NonNull
    public final WalletStateReceiver stateReceiver = new WalletStateReceiver();

    @NonNull
    public final DispatchingClickListener headerClickListener = new DispatchingClickListener(this, 13);

    public WalletSectionFragment() {
        super(CytadexActivity.class);
    }

    /**
     * A non-null fragment is placed in the container under the wallet_unregistered_state tag,
     * which refreshUnregisteredState later looks up. Passing null removes whatever fragment
     * occupies the container.
     */
    public final void setContentFragment(AbstractWalletFragment contentFragment) {
        final FragmentManager fm = getChildFragmentManager();

        if (contentFragment != null) {
            BackStackRecord ft = MultiConverter.newFragmentTransaction(fm, fm);
            ft.g(ViewIds.container, contentFragment, "wallet_unregistered_state");
            ft.e();
        } else {
            final Fragment oldFragment = fm.findFragmentById(ViewIds.container);
            // An empty container needs no removal, so a null request does nothing then.
            if (oldFragment == null) {
                return;
            }

            final BackStackRecord ft = new BackStackRecord(fm);
            ft.q(oldFragment);
            ft.h(false, new w0_2(this, 8));
            ft.l(true, true);
        }
    }

    public final void refreshUnregisteredState() {
        // Each branch acts only when the tagged fragment's presence disagrees with the
        // registration state. Repeated calls, from onStart and from broadcasts, therefore never
        // add a second widget or remove twice.
        if (PaymentAccountManager.getInstance().isRegistered()) {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag("wallet_unregistered_state");
            if (fragment != null) {
                setContentFragment(null);
            }
        } else {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag("wallet_unregistered_state");
            if (fragment == null) {
                // The widget is built by the factory held in the wallet manager's configuration.
                setContentFragment(WalletManager.getInstance().config.walletWidgetFactory.createWidget());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(LayoutIds.wallet_section, container, false);
        header = rootView.findViewById(ViewIds.header);
        // Only the header's accessory view is made clickable, routed to headerClickListener.
        header.getAccessoryView().setOnClickListener(headerClickListener);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        PaymentAccountManager.registerStateReceiver(requireContext(), stateReceiver);
        // Refreshes on each start because broadcasts sent while stopped were not received.
        refreshUnregisteredState();
    }

    @Override
    public void onStop() {
        super.onStop();
        PaymentAccountManager.unregisterStateReceiver(requireContext(), stateReceiver);
    }

    /**
     * Handles changes to payment account state
     */
    private final class WalletStateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            refreshUnregisteredState();
        }
    }
}
