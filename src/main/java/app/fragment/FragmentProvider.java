package app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * An abstract {@link androidx.fragment.app.Fragment} provider
 */
public abstract class FragmentProvider {

    /**
     * Provides a {@link androidx.fragment.app.Fragment }
     *
     * @return a {@link androidx.fragment.app.Fragment }
     */
    @NonNull
    public abstract Fragment createFragment();
}
