/*
 * Writes a Color as the single int of its argb field, the exact layout ColorReader reads back into
 * a Color.
 */
package app.util3;

import com.cytadex.commons.utils.Color;

import app.serialization.BinaryWriter;
import app.serialization.SparseArrayWriter;

import java.io.IOException;

public final class ColorWriter implements SparseArrayWriter {
    @Override
    public final void write(Object object, BinaryWriter writer) throws IOException {
        writer.writeInt(((Color) object).argb);
    }
}
