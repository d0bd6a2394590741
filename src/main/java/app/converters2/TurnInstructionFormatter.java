/*
 * Turns a turn instruction into a localized walking direction by loading the direction's own
 * string resource and inserting it, with the street name, into a shared format string.
 */
package app.converters2;

import android.content.Context;

import com.cytadex.data.tripplan.model.TurnInstruction;

import app.resources4.StringResources;

import utils.CaptureFilter;

/**
 * Formats a turn instruction as a localized walking direction.
 */
public final class TurnInstructionFormatter implements CaptureFilter {

    public final Context context;

    public TurnInstructionFormatter(Context context) {
        this.context = context;
    }

    @Override
    public final Object convert(Object x) throws Exception {
        final TurnInstruction inst = (TurnInstruction) x;

        // The resolved direction text fills the first format argument and the street name the
        // second.
        return context.getResources().getString(StringResources.walk_direction_format,
                context.getResources().getString(inst.direction.getResId()), inst.streetName);
    }
}
