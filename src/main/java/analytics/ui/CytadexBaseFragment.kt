package analytics.ui

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.CytadexBaseFragmentInjector

/**
 * Base of the app's injected fragments: owns the fragment component, built under the host
 * activity's component, and hands out view models through Hilt's factory. Subclasses call
 * [inject] once they are attached.
 */
abstract class CytadexBaseFragment : BaseComposeFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        (generatedComponent() as CytadexBaseFragmentInjector).injectCytadexBaseFragment(this)
    }
}
