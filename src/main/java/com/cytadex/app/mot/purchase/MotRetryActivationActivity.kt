/*
 * Shows the contacts whose activation failed, lets the user retry or cancel, and always hands an
 * activations list back to the caller. The view model's state flow drives the screen. Loading
 * shows a wait dialog. Data and Error rebind the cancel actions to the lists they carry: Data also
 * logs an impression and redraws the list, and Error shows a toast. Finished returns the result.
 * Cancel and back both go through finishWithCancel, which logs a click and finishes. createIntent
 * supplies the starting lists as extras.
 */
package com.cytadex.app.mot.purchase

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.addCallback
import collections.CollectionUtils
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact
import com.cytadex.braze.BrazeScreen
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.showLoadingWaitDialog
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.extension.collectWithLifecycle
import app.resource.TypeMarker
import ticketholder.SparseViewHolder

@BrazeScreen
@TypeMarker
class MotRetryActivationActivity : CytadexActivity2(), AnalyticsRecordable {
    /**
     * Events from the impression and the cancel click are added to this recorder, which is scoped
     * to the retry-activation flow key.
     */
    override val analyticsRecorder = createFlowAnalyticsRecorder { AnalyticsFlowKey.MOT_RETRY_ACTIVATION_ACTIVITY }

    private val viewModel: MotRetryActivationViewModel by viewModels()

    /**
     * Assigned in onCreate before the state is collected, so the Data branch can always set its
     * adapter.
     */
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(R.layout.mot_retry_activation_activity)

        initializeDefaultActionBar()

        // The !! makes a layout without this view fail at once instead of later.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The click only starts the retry; its outcome reaches the screen as a new state in the
        // collector below.
        findViewById<Button>(R.id.retry)!!.setOnClickListener {
            viewModel.retryActivation()
        }

        viewModel.state.collectWithLifecycle(this) { state ->
            when (state) {
                is MotRetryActivationState.Loading -> {
                    showLoadingWaitDialog()
                }
                is MotRetryActivationState.Error -> {
                    dismissWaitDialog()
                    // Cancel is rebound to the lists held by the error state, so cancelling after
                    // a failed retry returns the last known activations.
                    bindCancelActions(state.activations, state.failedContacts)

                    Toast.makeText(
                        this@MotRetryActivationActivity,
                        getString(R.string.multi_payment_incomplete_error_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is MotRetryActivationState.Finished -> {
                    // The caller reads the result under the "activations" key, the same key
                    // finishWithCancel uses.
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putParcelableArrayListExtra("activations", CollectionUtils.toArrayList(state.activations))
                        }
                    )
                    finish()
                }
                is MotRetryActivationState.Data -> {
                    dismissWaitDialog()
                    bindCancelActions(state.activations, state.failedContacts)
                    // Logged on every Data state, with the ids of the contacts that are still
                    // failing.
                    analyticsRecorder.addEvent(
                        AnalyticsEvent.Builder(
                            AnalyticsEventKey.CONTENT_SHOWN
                        ).putString(
                            AnalyticsAttributeKey.TYPE,
                            "mot_failed_contacts_impression"
                        ).putCollection(
                            AnalyticsAttributeKey.CONTACT_ID,
                            state.failedContacts.map { it.contactId }
                        ).build()
                    )
                    // Each Data state installs a new adapter, so the list always shows the latest
                    // failed contacts.
                    recyclerView.adapter = FailedContactsAdapter(state.failedContacts)
                }
            }
        }
    }

    /**
     * The lambdas capture the lists passed at call time. Each call adds another back callback, and
     * the dispatcher runs the newest enabled one, so the latest lists take effect.
     */
    private fun bindCancelActions(
        currentActivations: List<MotActivation>,
        currentFailedContacts: List<MotActivationFailedContact>,
    ) {
        onBackPressedDispatcher.addCallback {
            finishWithCancel(currentActivations, currentFailedContacts)
        }
        // setOnClickListener replaces any earlier listener on this button.
        findViewById<Button>(R.id.cancel)!!.setOnClickListener {
            finishWithCancel(currentActivations, currentFailedContacts)
        }
    }

    /**
     * Cancelling also finishes with RESULT_OK and an "activations" extra, so the caller gets a
     * list whichever way the screen closes.
     */
    private fun finishWithCancel(
        currentActivations: List<MotActivation>,
        currentFailedContacts: List<MotActivationFailedContact>,
    ) {
        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(
                AnalyticsEventKey.BUTTON_CLICK
            ).putString(
                AnalyticsAttributeKey.TYPE,
                "mot_retry_activation_cancel_clicked"
            ).putCollection(
                AnalyticsAttributeKey.CONTACT_ID,
                currentFailedContacts.map { it.contactId }
            ).build()
        )
        setResult(
            RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra("activations", CollectionUtils.toArrayList(currentActivations))
            }
        )
        finish()
    }

    /**
     * Shows one row per failed contact, titled with the contact's name.
     */
    class FailedContactsAdapter(private val failedContacts: List<MotActivationFailedContact>) :
        RecyclerView.Adapter<SparseViewHolder>() {

        override fun getItemCount(): Int = failedContacts.size
        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val view: ListItemView = holder.findView(R.id.failed_contact_view)
            view.setTitle(failedContacts[position].name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return SparseViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.mot_activation_failed_contact_item,
                    parent,
                    false
                )
            )
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            activations: List<MotActivation>,
            failedContacts: List<MotActivationFailedContact>,
        ): Intent =
            Intent(context, MotRetryActivationActivity::class.java).apply {
                // These extra keys are the same keys the retry writes to the view model's saved
                // state handle.
                putParcelableArrayListExtra("currentActivations", CollectionUtils.toArrayList(activations))
                putParcelableArrayListExtra("currentFailedContacts", CollectionUtils.toArrayList(failedContacts))
            }
    }
}
