package com.cytadex.app.linedetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.app.R
import com.cytadex.design.view.list.ListItemView
import kotlinx.coroutines.launch

/**
 * The line detail content: the line group's number and caption, and one row per line of the group
 * (its destination and origin); the line shown is activated, and tapping another line shows that
 * one. The host is told each time the shown line detail changes.
 */
class LineDetailFragment : Fragment() {

    /** A host told when the line detail shown changes. */
    interface LineDetailListener {
        fun onLineDetailChanged()
    }

    private val viewModel: LineDetailViewModel
        get() = ViewModelProvider(requireActivity())[LineDetailViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.line_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.state.collect { bind(view, it) }
            }
        }
    }

    private fun bind(view: View, state: LineDetailViewModel.State) {
        val header = view.requireViewById<ListItemView>(R.id.line_detail_header)
        val message = view.requireViewById<TextView>(R.id.line_detail_message)
        val lines = view.requireViewById<LinearLayout>(R.id.line_detail_lines)
        lines.removeAllViews()
        when (state) {
            is LineDetailViewModel.State.Loading -> {
                header.visibility = View.GONE
                message.visibility = View.GONE
            }
            is LineDetailViewModel.State.Failed -> {
                header.visibility = View.GONE
                message.visibility = View.VISIBLE
                message.text = state.error.message
            }
            is LineDetailViewModel.State.Loaded -> {
                message.visibility = View.GONE
                header.visibility = View.VISIBLE
                val group = state.lineGroup
                header.title = group.lineNumber
                header.subtitle = group.primaryCaption ?: group.agency.name
                for (line in group.lines) {
                    val row = ListItemView(view.context)
                    row.title = line.destination
                    row.subtitle = line.origin
                    row.isActivated = line == state.line
                    row.setOnClickListener { viewModel.selectLine(line) }
                    lines.addView(row)
                }
                (activity as? LineDetailListener)?.onLineDetailChanged()
            }
        }
    }
}
