/*
 * Shows a promotion banner that invites the user to join, and records analytics events for its
 * impression, click and dismissal. The banner id is read from the app configuration once the
 * CONFIGURATION component is ready. That id is attached to the click and dismiss events and passed
 * to the registration screen that a click opens. After its view is created, the fragment notifies
 * WalletSectionFragment through notifyCallback.
 */
package com.cytadex.payment.wallet.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder;
import app.resources.LayoutIds;
import ticketing.TicketingKeys;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.suggestedroutes.CytadexMultiFragmentAdapter;
import com.cytadex.payment.registration.PaymentRegistrationActivity;
import com.cytadex.payment.registration.PaymentRegistrationType;
import com.cytadex.view.PromotionBannerView;

import java.util.Collections;
import java.util.Set;

import config.AppConfiguration;

public class WalletJoinBannerFragment extends AbstractWalletFragment implements PromotionBannerView.PromotionBannerListener
{
    /**
     * Filled in onComponentsReady from the configuration. Until then it is null.
     */
    public String bannerId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final PromotionBannerView bannerView = (PromotionBannerView)inflater.inflate(LayoutIds.wallet_widget_join_banner_view, container, false);
        // The fragment itself receives the banner's click and dismiss callbacks.
        bannerView.setListener(this);
        return bannerView;
    }

    @Override
    public void onBannerClicked() {
        // While the component holder is not ready, the click is ignored entirely: no event is sent
        // and no screen is opened.
        if (!componentHolder.isReady()) {
            return;
        }

        final AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "wallet_section_join_banner_clicked");
        analyticsEventBuilder.put(AnalyticsAttributeKey.ID, bannerId);
        submit(analyticsEventBuilder.build());

        // Opens payment registration in REGISTRATION mode and passes the banner id along, so the
        // registration flow knows which banner led there.
        startActivity(PaymentRegistrationActivity.createStartIntent(requireContext(), PaymentRegistrationType.REGISTRATION, bannerId));
    }

    @Override
    public void onBannerDismissed() {
        // The same readiness guard as for a click; a dismissal before components are ready sends
        // nothing.
        if (!componentHolder.isReady()) {
            return;
        }

        final AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "wallet_section_join_banner_dismissed");
        analyticsEventBuilder.put(AnalyticsAttributeKey.ID, bannerId);
        submit(analyticsEventBuilder.build());
    }

    @Override
    public void onComponentsReady() {
        super.onComponentsReady();
        final AppConfiguration configuration = componentHolder.getComponent("CONFIGURATION");
        bannerId = configuration.get(TicketingKeys.WALLET_JOIN_BANNER_ID);
    }

    @NonNull
    @Override
    public Set<String> getRequiredComponents() {
        // Declaring CONFIGURATION as required lets onComponentsReady fetch it from
        // componentHolder.
        return Collections.singleton("CONFIGURATION");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to the screen counts as a new impression. Unlike the
        // click and dismiss events, it carries no banner id and does not wait for components.
        final AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "wallet_section_join_banner_impression");
        submit(analyticsEventBuilder.build());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifyCallback(WalletSectionFragment.class, new CytadexMultiFragmentAdapter(2));
    }
}
