/*
 * A vertical list with one TextView row per turn instruction, each showing a direction word and a
 * street name. setInstructions copies the given list, matches the child count to it through
 * UiUtils.ensureChildViews and fills each row. The saved state stores that copy, so restoring it
 * rebuilds the same rows. Orientation is set through super in init because the overridden setter
 * always throws.
 */
package com.cytadex.app.itinerary2.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cytadex.app.R
import com.cytadex.commons.extension.getParcelableArrayListCompat
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.commons.utils.UiUtils
import com.cytadex.data.tripplan.model.TurnInstruction
import drawables.DrawableUtils

class TurnInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, 0) {

    /**
     * The view keeps its own copy, so changes to the caller's list after setInstructions affect
     * neither the rows nor the saved state.
     */
    private val instructions = ArrayList<TurnInstruction>(0)

    init {
        super.setOrientation(VERTICAL)

        dividerDrawable = DrawableUtils.getDrawable(context, R.drawable.divider_horizontal_full_8_transparent)
        // Dividers appear only between rows, so a single row has none.
        showDividers = SHOW_DIVIDER_MIDDLE

        // The sample rows appear only in the layout editor preview.
        if (isInEditMode) {
            setInstructions(
                listOf(
                    TurnInstruction(TurnInstruction.Direction.NORTH, "Broadway"),
                    TurnInstruction(TurnInstruction.Direction.SLIGHTLY_LEFT, "5th Avenue"),
                    TurnInstruction(TurnInstruction.Direction.EAST, "23rd street"),
                )
            )
        }
    }

    /**
     * Passing null leaves the copy empty and asks for zero child views.
     */
    fun setInstructions(newInstructions: List<TurnInstruction>?) {
        instructions.clear()

        if (newInstructions != null) {
            instructions.ensureCapacity(newInstructions.size)
            instructions.addAll(newInstructions)
        }

        UiUtils.ensureChildViews(this, R.layout.wdg_turn_instructions_view_item, 0, instructions.size)

        instructions.forEachIndexed { index, instruction ->
            val direction = instruction.direction

            // No source gives each direction's icon, so the rows are text only.
            val view = getChildAt(index) as TextView

            val res = context.resources
            // The format receives the localized direction string first and the street name second.
            view.text = res.getString(
                core.R.string.walk_direction_format, res.getString(direction.resId), instruction.streetName
            )
        }
    }

    /**
     * The keys "super" and "instructions" must match those read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle(2).apply {
            putParcelable("super", super.onSaveInstanceState())
            putParcelableArrayList("instructions", instructions)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle is passed straight to super without restoring any rows.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.getParcelableCompat("super", Parcelable::class.java))
        // The restored list goes through setInstructions so the rows are rebuilt; a missing list
        // produces no rows.
        setInstructions(state.getParcelableArrayListCompat("instructions", TurnInstruction::class.java))
    }

    /**
     * Always throws; init calls super.setOrientation directly to get around this override.
     */
    override fun setOrientation(orientation: Int) {
        throw UnsupportedOperationException("TurnInstructionView orientation change does not supported!")
    }
}
