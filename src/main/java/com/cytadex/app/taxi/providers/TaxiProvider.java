package com.cytadex.app.taxi.providers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.Image;
import com.cytadex.data.taxiconfig.model.TaxiAnimationConfig;
import com.cytadex.data.taxiconfig.model.TaxiAppInfo;
import com.cytadex.data.taxiconfig.model.TaxiDashboardConfig;
import com.cytadex.data.taxiconfig.model.TaxiFabConfig;
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration;
import com.cytadex.data.taxiconfig.model.TaxiTripPlanConfig;
import com.cytadex.network.model.ServerId;

/**
 * A taxi or on-demand provider of the user's metro, as the screens read it: its server id, name and
 * image, the key analytics events name it by, its app, and the parts of the app it shows in (trip
 * plan, dashboard, map button, animations), each null where the provider is not shown there.
 */
public final class TaxiProvider {

    @NonNull
    public final ServerId serverId;
    @NonNull
    public final String name;
    @NonNull
    public final Image image;
    /** The provider's colour, e.g. its leg's line in the itinerary. */
    public final Color color;
    @NonNull
    public final String analyticsKey;
    @NonNull
    public final TaxiAppInfo appInfo;
    @NonNull
    public final TaxiTripPlanConfig tripPlanConfig;
    @Nullable
    public final TaxiDashboardConfig dashboardConfig;
    @Nullable
    public final TaxiFabConfig fabConfig;
    @Nullable
    public final TaxiAnimationConfig animationConfig;

    /** The provider a metro's taxi configuration describes; its id there is the server's taxi id. */
    public TaxiProvider(@NonNull TaxiProviderConfiguration configuration) {
        this.serverId = ServerId.parse(configuration.getMetroEntityId().getId());
        this.name = configuration.getAssets().getName();
        this.image = configuration.getAssets().getImage();
        this.color = new Color(configuration.getAssets().getColor());
        this.analyticsKey = configuration.getAnalytic();
        this.appInfo = configuration.getAppInfo();
        this.tripPlanConfig = configuration.getTripPlanConfig();
        this.dashboardConfig = configuration.getDashboardConfig();
        this.fabConfig = configuration.getFabConfig();
        this.animationConfig = configuration.getAnimationConfig();
    }

    @NonNull
    @Override
    public String toString() {
        return "TaxiProvider{" + serverId + ", " + name + "}";
    }
}
