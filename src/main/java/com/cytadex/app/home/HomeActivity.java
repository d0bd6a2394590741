package com.cytadex.app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.MenuIds;
import com.cytadex.app.R;
import com.cytadex.app.ViewIds;
import com.cytadex.app.general.settings.SettingsActivity;
import com.cytadex.app.home.tab.HomeTab;
import com.cytadex.app.home.tab.HomeTabSpec;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.feature.settings.about.AboutAndContactActivity;
import com.cytadex.feature.settings.metro.select.SelectMetroActivity;
import com.cytadex.network.model.ServerId;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.home.HomeStartObserver;
import app.home.HomeToolbarFragment;
import app.update.AppUpdatePrompt;
import ct.AppUserContextLoader;

/**
 * The launcher screen: hosts the home tabs, one fragment each, under a tab bar. A start intent may
 * name the tab to show, or carry a link that one of the tabs handles.
 */
public class HomeActivity extends CytadexAppActivity {

    /** The {@link HomeTab} a start intent opens. */
    public static final String EXTRA_TAB = "com.cytadex.app.home.HOME_TAB";

    /** The tabs in the order they are shown. */
    public static final List<HomeTab> TABS = Collections.unmodifiableList(Arrays.asList(
            HomeTab.DASHBOARD_MAP, HomeTab.TRANSIT_TYPE_LINES, HomeTab.EXPLORE, HomeTab.UNIFIED_WALLET, HomeTab.ZALRIRIX));

    /** The shown tabs: those of {@link #TABS} whose fragment is part of the app. */
    @NonNull
    public final ArrayList<HomeTabSpec> tabs = new ArrayList<>();

    public BottomNavigationView tabBar;

    @Nullable
    public AppUpdatePrompt appUpdatePrompt;

    @Nullable
    public HomeTab currentTab;

    /** A start intent that arrived before the tabs were set up; handled once they are. */
    @Nullable
    private Intent pendingIntent;

    @NonNull
    public static Intent createStartIntent(@NonNull Context context, @Nullable Uri data, @Nullable HomeTab tab, int flags) {
        Intent intent = new Intent(context, HomeActivity.class).setData(data).addFlags(flags);
        if (tab != null) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen's start intent was handled when the screen first started.
        if (savedInstanceState == null) {
            getLifecycle().addObserver(new HomeStartObserver(this));
        }
    }

    /** The user, created on the first run; the tabs' parts need it. */
    @NonNull
    @Override
    public Set<String> getAppDataPartDependencies() {
        Set<String> parts = super.getAppDataPartDependencies();
        parts.add("USER_CONTEXT");
        return parts;
    }

    /**
     * No metro was found for the new user: the user picks one, for result 1042, as the user
     * creation failure screen (in no source) offers it. Any other failure takes the base's way.
     */
    @Override
    public void onAppDataPartLoadFailed(@Nullable Object result, @NonNull String requestKey) {
        if ("USER_CONTEXT".equals(requestKey) && result instanceof AppDataPartLoadFailedException
                && ((AppDataPartLoadFailedException) result).reason instanceof UserContextLoader.FailureReason) {
            startActivityForResult(new Intent(this, SelectMetroActivity.class), 1042);
            return;
        }
        super.onAppDataPartLoadFailed(result, requestKey);
    }

    /** The picked metro ("selected_metro") is the new user's metro; no pick leaves the app. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1042) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            ((AppUserContextLoader) appDataManager.parts.get("USER_CONTEXT")).setServerId(ServerId.parse(data.getStringExtra("selected_metro")));
            appDataManager.loadPart("USER_CONTEXT", this);
        } else {
            finish();
        }
    }

    @Override
    public void onReady(@Nullable Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(R.layout.home_activity);
        tabBar = findViewById(R.id.home_tabs);
        // The in-app update prompt follows Play's update state while the screen is started.
        appUpdatePrompt = new AppUpdatePrompt(this);
        getLifecycle().addObserver(appUpdatePrompt);
        Menu menu = tabBar.getMenu();
        for (HomeTab tab : TABS) {
            Class<?> fragmentClass = fragmentClass(tab);
            if (fragmentClass != null) {
                menu.add(Menu.NONE, itemId(tab), tabs.size(), tabTitle(tab));
                tabs.add(new HomeTabSpec(tab, fragmentClass, null));
            }
        }
        tabBar.setOnItemSelectedListener(item -> {
            showTab(HomeTab.values()[item.getItemId() - 1]);
            return true;
        });
        HomeTab restored = savedInstanceState != null ? (HomeTab) savedInstanceState.getSerializable(EXTRA_TAB) : null;
        if (restored != null) {
            selectTab(restored);
        } else if (!tabs.isEmpty()) {
            selectTab(tabs.get(0).tab);
        }
        if (pendingIntent != null) {
            Intent intent = pendingIntent;
            pendingIntent = null;
            handleIntent(intent, null);
        }
    }

    @Override
    public void onNewIntentReady(@NonNull Intent intent) {
        super.onNewIntentReady(intent);
        handleIntent(intent, null);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_TAB, currentTab);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(MenuIds.home_activity_menu, menu);
        return true;
    }

    /** The menu's settings and about items open their screens. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == ViewIds.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == ViewIds.menu_about) {
            startActivity(new Intent(this, AboutAndContactActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the tab the intent names; else, when the intent carries a link, the first tab whose
     * fragment handles it, the home page last.
     */
    public void handleIntent(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        if (intent == null) {
            return;
        }
        if (tabBar == null) {
            pendingIntent = intent;
            return;
        }
        HomeTab tab = IntentCompat.getSerializableExtra(intent, EXTRA_TAB, HomeTab.class);
        if (tab != null) {
            selectTab(tab);
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // The home page opens the line search or the wallet screen for a link that no tab of its
        // own shows, so it is asked last.
        List<HomeTabSpec> order = new ArrayList<>(tabs);
        order.sort((a, b) -> Boolean.compare(a.tab == HomeTab.DASHBOARD_MAP, b.tab == HomeTab.DASHBOARD_MAP));
        for (HomeTabSpec spec : order) {
            Fragment fragment = tabFragment(spec);
            if (fragment instanceof HomeToolbarFragment && ((HomeToolbarFragment) fragment).handleUri(uri)) {
                selectTab(spec.tab);
                return;
            }
        }
    }

    /** Selects the tab in the tab bar, which shows it; a tab not shown leaves the selection. */
    public void selectTab(@NonNull HomeTab tab) {
        if (tabBar.getMenu().findItem(itemId(tab)) != null) {
            tabBar.setSelectedItemId(itemId(tab));
            showTab(tab);
        }
    }

    private void showTab(@NonNull HomeTab tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (HomeTabSpec spec : tabs) {
            Fragment fragment = tabFragment(spec);
            // Only the shown tab is resumed, so only it owns the action bar and runs its analytics
            // flow; the hidden ones stay started.
            if (spec.tab == tab) {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        transaction.commitNow();
        currentTab = tab;
    }

    /** The tab's item in the tab bar; item ids start at 1, as 0 means no id. */
    private static int itemId(@NonNull HomeTab tab) {
        return tab.ordinal() + 1;
    }

    /** The tab's fragment, added to the screen, hidden and not resumed, the first time it is asked for. */
    @NonNull
    private Fragment tabFragment(@NonNull HomeTabSpec spec) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = spec.tab.name();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), spec.fragmentClass.getName());
            fragment.setArguments(spec.args);
            fragmentManager.beginTransaction().add(R.id.home_tab_container, fragment, tag).hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        }
        return fragment;
    }

    /** The class of the tab's fragment, or null when that fragment is not part of the app. */
    @Nullable
    private Class<?> fragmentClass(@NonNull HomeTab tab) {
        if (tab.fragmentClassName == null) {
            return null;
        }
        try {
            return Class.forName(tab.fragmentClassName, false, getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @NonNull
    private CharSequence tabTitle(@NonNull HomeTab tab) {
        switch (tab) {
            case TRANSIT_TYPE_LINES:
                return getString(R.string.home_tab_lines);
            case EXPLORE:
                return getString(R.string.home_tab_explore);
            case UNIFIED_WALLET:
                return getString(R.string.home_tab_wallet);
            case ZALRIRIX:
                return getString(R.string.home_tab_zalririx);
            default:
                return getString(R.string.home_tab_dashboard);
        }
    }
}
