/*
 * Preloads animation assets as an app data part, once the configuration and taxi providers manager
 * parts are available. loadPart first checks the preload flag in the configuration. It then
 * resolves every LocalAnimation through the default AnimationPlayer and hands each result to
 * m_2.g. For each taxi provider that has an animation config, it repeats this with that provider's
 * player, covering both the local animations and the provider's own animation list. The returned
 * Boolean records whether preloading ran.
 */
package com.cytadex.app.tod;

import android.content.Context;

import androidx.annotation.NonNull;

import appdata.BaseAppDataPart;

import com.airbnb.lottie.m_2;
import com.cytadex.app.animation.Animation;
import com.cytadex.app.animation.AnimationPlayer;
import com.cytadex.app.animation.LocalAnimation;
import com.cytadex.app.taxi.providers.TaxiAnimationConfig;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.app.taxi.providers.TaxiProvidersManager;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import java.io.IOException;
import java.util.HashSet;

/**
 * App data part that preloads the local animations and those of the taxi providers.
 */
public final class TodAppDataPart extends BaseAppDataPart {

    @NonNull
    @Override
    public final HashSet<String> getDependencies(@NonNull Context context) {
        // Adds both named parts to the parent's dependency set, so the manager loads them before
        // loadPart reads them with appData.get.
        HashSet<String> deps = super.getDependencies(context);
        deps.add("CONFIGURATION");
        deps.add("TAXI_PROVIDERS_MANAGER");
        return deps;
    }

    @Override
    public final Object loadPart(@NonNull Context context, @NonNull AppDataManager appData, @NonNull String id) throws IOException, AppDataPartLoadFailedException, ServerException {
        AppConfiguration config = (AppConfiguration) appData.get("CONFIGURATION");
        // A missing configuration or a disabled preload flag ends loading with false, and nothing
        // is resolved.
        if (config == null || !config.get(ConfigKeys.PRELOAD_ANIMATIONS)) {
            return false;
        }

        AnimationPlayer player = AnimationPlayer.DEFAULT;
        for (LocalAnimation local : LocalAnimation.values()) {
            m_2.g(context, player.resolve(local.getAnimation()));
        }

        TaxiProvidersManager providersManager = (TaxiProvidersManager) appData.get("TAXI_PROVIDERS_MANAGER");
        for (TaxiProvider taxiProvider : providersManager.providers) {
            TaxiAnimationConfig taxiAnimationConfig = taxiProvider.animationConfig;
            // Providers without an animation config contribute nothing to the preload.
            if (taxiAnimationConfig == null) {
                continue;
            }

            // Each provider's player resolves the shared local animations as well as the
            // provider's own list.
            player = taxiAnimationConfig.player;
            for (LocalAnimation local : LocalAnimation.values()) {
                m_2.g(context, player.resolve(local.getAnimation()));
            }

            for (Animation animation : taxiAnimationConfig.animations) {
                m_2.g(context, player.resolve(animation));
            }
        }

        return true;
    }
}
