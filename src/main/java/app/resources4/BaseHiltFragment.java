/*
 * Gives fragments a Hilt setup. It lazily creates a FragmentComponentManager and wraps the
 * fragment's context and layout inflater with Hilt's context wrapper. It also sends default
 * ViewModel creation through Hilt's factories. On the first attach, through either onAttach
 * overload, it casts its generated component to BaseFragmentInjector and itself to BaseFragment to
 * inject the permission tracker, so every subclass must be a BaseFragment. The wrapped
 * componentContext is created once and reused, and getContext returns it in place of the host's
 * context.
 */
package app.resources4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import permission.BaseFragmentInjector;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object>
{

    public boolean componentInjected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean injected = false;

    public BaseHiltFragment()
    {
    }

    public BaseHiltFragment(int contentLayoutId)
    {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Once the wrapper exists, this rejects attaching to a different activity, because the
        // wrapper was built around the first one.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag limits injection to a single run, even when both onAttach overloads
        // run for one attach.
        if (!injected)
        {
            injected = true;
            ((BaseFragmentInjector) this.generatedComponent()).injectPermissionTracker((BaseFragment) this);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            ((BaseFragmentInjector) this.generatedComponent()).injectPermissionTracker((BaseFragment) this);
        }
    }

    @Override
    public final Context getContext()
    {
        // Before attach this returns null unless componentInjected is set. In that case it returns
        // whatever wrapper is stored, which is still null if it was never created.
        if (super.getContext() == null && !componentInjected)
        {
            return null;
        } else
        {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but swaps its context for the Hilt wrapper, so
        // views inflated here see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent()
    {
        // This is double-checked locking: componentManager is volatile and componentLock is held,
        // so concurrent first calls create only one manager.
        if (componentManager == null)
        {
            Object lock = componentLock;
            synchronized(lock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext()
    {
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only once, together with the wrapper. It records FragmentGetContextFix's
            // disabled flag, which getContext reads.
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
