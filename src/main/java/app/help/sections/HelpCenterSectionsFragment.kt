/*
 * Lists help center sections inside its host activity and adds a search action to the toolbar. The
 * view model comes from the activity scope, so a section list that already loaded successfully is
 * reused, and only a missing or failed result starts a new load. Results arrive through LiveData
 * in onSectionsLoaded. That method switches the single BaseAdapter2 between the sections adapter,
 * a retry view and a delayed progress mode. onCreateView must run before the observer fires,
 * because onSectionsLoaded reads the recycler's adapter.
 */
package app.help.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import helpcenter.HelpCenterViewModel
import app.recycler.BaseAdapter2
import app.recycler.ItemAdapterBase
import app.recycler.TicketDividerDecoration
import app.util3.AppUtils
import app.util3.LoadResult
import com.cytadex.BaseFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.help.helpcenter.HelpCenterActivity
import com.cytadex.design.view.AlertMessageView

/**
 * [HelpCenterSectionsFragment] is a Screen for [HelpCenterActivity] that lists the help center
 * sections and also shows a [MenuItem] to open the `Search` Screen.
 */
open class HelpCenterSectionsFragment : BaseFragment<HelpCenterActivity>(HelpCenterActivity::class.java), HelpCenterAdapter.Listener {

    /*
     * * *
     * * * * * CLASS PROPERTIES
     * * * * *
     * * *
     */

    lateinit var viewModel: HelpCenterViewModel
    lateinit var recyclerView: RecyclerView

    /*
     * * *
     * * * * * CALLBACKS
     * * * * *
     * * *
     */

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so other screens of the same activity share it
        // and its loaded sections.
        viewModel = ViewModelProvider(requireActivity()).get(HelpCenterViewModel::class.java)
        val sectionsLiveData = viewModel.sections
        // Reloading is skipped when a successful result is already held, for example after coming
        // back from search; a null or failed value starts a load.
        if (sectionsLiveData.value?.isSuccess != true) {
            viewModel.loadHelpRequests()
        }
        // Using the view lifecycle owner stops updates once the view is destroyed. LiveData hands
        // over the latest value once the view is started, so a held result binds without waiting.
        sectionsLiveData.observe(viewLifecycleOwner) { onSectionsLoaded(it) }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item id comes from View.generateViewId in the companion, so it does not clash with
        // other generated ids.
        menu.add(Menu.NONE, searchMenuItemId, Menu.NONE, R.string.help_center_search_hint).apply {
            setIcon(R.drawable.ic_search_24_control_normal)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.help_center_sections_fragment, container, false)
        recyclerView = view.findViewById(R.id.recycler)
        recyclerView.adapter = BaseAdapter2()
        recyclerView.addItemDecoration(TicketDividerDecoration(recyclerView.context, R.drawable.divider_horizontal_full))
        return view
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            searchMenuItemId -> {
                // Search opens with no preset arguments, and returning true marks the click as
                // handled.
                hostActivity.showSearch(null, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    final override fun onStart() {
        super.onStart()

        /* Report analytics event `Content Shown` */
        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .addAttribute(AnalyticsAttributeKey.TYPE, "help_center_select_section_impression")
            .putAttribute(AnalyticsAttributeKey.LOCALE, AppUtils.getLocale(requireContext()))
            .build()
        submitEvent(event)

        hostActivity.setTitle(R.string.help_center_screen_header)
    }

    /*
     * * *
     * * * * * MEMBERS
     * * * * *
     * * *
     */

    val loadFailedAdapter = object : ItemAdapterBase(R.layout.loader_failed_general_view) {
        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            val holder = super.onCreateViewHolder(parent, type)
            // The cast expects the root of loader_failed_general_view to be an AlertMessageView.
            // The listener is attached once, when the holder is created.
            val alertMessageView = holder.itemView as AlertMessageView
            // The retry button calls loadHelpRequests again, and the new result reaches
            // onSectionsLoaded through the same observer.
            alertMessageView.setNegativeButtonClickListener {
                /* Retry loading */
                viewModel.loadHelpRequests()
            }
            return holder
        }
    }

    private fun onSectionsLoaded(sections: LoadResult<HelpSectionsCollection>) {
        val baseAdapter = recyclerView.adapter as BaseAdapter2
        // process takes a success, a failure and a loading branch. The first two replace the
        // adapter list so only one state shows at a time, while the loading branch only switches
        // the progress mode.
        sections.process({
            /* Bind `Sections` Adapter */
            val adapter = HelpCenterAdapter(this, it)
            baseAdapter.setAdapters(adapter)
        }, {
            /* Bind `Load Failed` Adapter */
            baseAdapter.setAdapters(loadFailedAdapter)
        }, {
            /* Show progress while loading */
            baseAdapter.progressMode = BaseAdapter2.ProgressMode.DELAYED
        })
    }

    /*
     * * *
     * * * * * NESTED TYPES
     * * * * *
     * * *
     */

    /**
     * [HelpCenterSectionsFragment.Companion] is a singleton class holding static members
     *
     * @see [HelpCenterSectionsFragment]
     */
    companion object {

        /**
         * A static [Int] holding the `Id` of the search [MenuItem].
         */
        val searchMenuItemId = View.generateViewId()
    }
}
