package app.resources4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextcheck.ComponentInjectionCheck;
import entrypoint.ServiceLocator2;
import fragmentcomponent.ComponentContextWrapper;
import fragmentcomponent.ComponentManager;
import generated.GeneratedComponentOwner;
import viewmodel.HiltViewModelFactory;
import viewmodel.ViewModelComponents;
import viewmodel.ViewModelEntryPoint;

import java.util.Objects;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentOwner
{

    public boolean componentInjected = false;

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public ComponentContextWrapper componentContext;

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
        ComponentContextWrapper contextWrapper = componentContext;
        // The component context is built once. Reattaching to a different Activity than the one it
        // wraps is rejected.
        androidx.compose.foundation.gestures.snapping.e_2.l(contextWrapper == null
                || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Fragment.onAttach(Context) also calls onAttach(Activity), so this flag keeps injection
        // to a single run.
        if (!injected)
        {
            injected = true;
            ((ComponentEntryPoint) this.generatedComponent()).injectFragment((FragmentInjector) this);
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
            ((ComponentEntryPoint) this.generatedComponent()).injectFragment((FragmentInjector) this);
        }
    }

    @Override
    public final Context getContext()
    {
        // super.getContext() is null before attach and after detach. The cached wrapper is then
        // returned only if its base context was found injected.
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
        // Views inflated by this fragment get the component context instead of the plain host
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelComponents components = ((ViewModelEntryPoint) ServiceLocator2.getEntryPoint(ViewModelEntryPoint.class, this)).getViewModelComponents();
        // Fails fast if the default factory is null.
        return new HiltViewModelFactory(components.keys, Objects.requireNonNull(defaultFactory), components.componentBuilder);
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager, created only once.
        if (componentManager == null)
        {
            Object lock = componentLock;
            synchronized(lock)
            {
                if (componentManager == null)
                {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext()
    {
        // Runs only once; later calls keep the first context, which is why onAttach checks the
        // Activity.
        if (componentContext == null)
        {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            componentInjected = ComponentInjectionCheck.isInjected(super.getContext());
        }
    }
}
