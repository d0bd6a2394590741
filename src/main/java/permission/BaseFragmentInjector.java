package permission;

import app.resources4.BaseFragment;

/**
 * BaseHiltFragment casts its fragment component to this type and injects the permission tracker
 * once, on attach.
 */
public interface BaseFragmentInjector {
    void injectPermissionTracker(BaseFragment fragment);
}
