/*
 * Converter that returns a TransitLineGroup's id; any other input throws ClassCastException.
 */
package app.upgrade;

import com.cytadex.transit.TransitLineGroup;

import app.functions.Converter;

public final class TransitLineGroupConverter implements Converter {
    @Override
    public final Object convert(Object o) throws Exception {
        return ((TransitLineGroup) o).id;
    }
}
