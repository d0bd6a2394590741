/*
 * Runs the home activity's intent handling once, at the first onStart after registration, then
 * unregisters itself so that later starts do not handle the same intent again.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.app.home.HomeActivity;

public final class HomeStartObserver implements DefaultLifecycleObserver {
    public final HomeActivity activity;

    public HomeStartObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        HomeActivity homeActivity = this.activity;
        homeActivity.handleIntent(homeActivity.getIntent(), null);
        owner.getLifecycle().removeObserver(this);
    }
}
