package com.cytadex.app.reports.requests

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.cytadex.app.reports.service.CreateReportRequestData
import app.request.ErrorCodes
import app.resources4.SimpleFragment

open class ReportRequestFragment : SimpleFragment() {

    private var requestListener: Listener? = null

    companion object {
        const val REPORT_REQUEST_DATA_EXTRA = "reportRequestDataExtra"
    }

    /** Report Request Listener. */
    interface Listener {

        /**
         * Called when the send state changes.
         * @param loading whether the report request is being sent.
         */
        fun onSendStateChanged(loading: Boolean)
    }

    /**
     * The listener is taken only from the host context; if it doesn't implement Listener,
     * send-state changes are not reported.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            requestListener = context
        }
    }

    private val viewModel by viewModels<ReportRequestViewModel>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() throws if the fragment has no arguments bundle; a missing extra
        // yields null, which is passed on unchanged.
        val createReportRequestData = requireArguments().getParcelable<CreateReportRequestData>(REPORT_REQUEST_DATA_EXTRA)

        // Forwards the view model's loading state to the host listener, when one is attached; a
        // failed send is first shown once, in the app's error dialog.
        viewModel.loading.observe(this) { loading ->
            val error = viewModel.error
            if (!loading && error != null) {
                viewModel.error = null
                ErrorCodes.createErrorDialogBuilder(requireContext(), null, error).build().show(childFragmentManager, null)
            }
            requestListener?.onSendStateChanged(loading)
        }

        if (savedInstanceState == null) {
            submitRequestData(createReportRequestData)
        }
    }

    fun submitRequestData(createReportRequestData: CreateReportRequestData?) {
        viewModel.setReportRequestData(createReportRequestData)
    }

}
