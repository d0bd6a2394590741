/*
 * Reads a color stored as one int and wraps it in a Color; the int is what ColorWriter writes from
 * argb.
 */
package app.util3;

import com.cytadex.commons.utils.Color;

import app.serialization.ParcelReader;
import app.serialization.SparseArrayReader;

import java.io.IOException;

public final class ColorReader implements SparseArrayReader {
    @Override
    public final Object read(ParcelReader reader) throws IOException {
        return new Color(reader.readInt());
    }
}
