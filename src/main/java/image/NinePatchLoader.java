package image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.cytadex.core.model.image.ImageData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Decodes nine-patch images. A compiled nine-patch carries its chunk; a plain one carries the
 * stretch and padding marks in a one-pixel black border, which is read into a chunk and cut off.
 * It is its own provider.
 */
public final class NinePatchLoader implements NinePatchLoaderProvider {
    private static final int NO_COLOR = 0x00000001;
    private static final int MARK = 0xFF000000;

    @NonNull
    public final Resources resources;
    @NonNull
    public final BitmapPool bitmapPool;
    @NonNull
    public final Downsampler downsampler;

    public NinePatchLoader(@NonNull Resources resources, @NonNull BitmapPool bitmapPool, @NonNull Downsampler downsampler) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
        this.downsampler = downsampler;
    }

    @NonNull
    @Override
    public Object get() {
        return this;
    }

    /**
     * The drawable and the bitmap it draws; both null when the bytes are no image, the drawable
     * null when the image has no nine-patch marks.
     */
    @NonNull
    public Pair<NinePatchDrawable, Bitmap> load(@NonNull ImageData imageData, @NonNull Options options) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData.data, 0, imageData.data.length);
        if (bitmap == null) {
            return new Pair<>(null, null);
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        Rect padding = new Rect();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            Bitmap bordered = bitmap;
            chunk = chunkFromBorder(bordered, padding);
            if (chunk == null) {
                return new Pair<>(null, bitmap);
            }
            bitmap = Bitmap.createBitmap(bordered, 1, 1, bordered.getWidth() - 2, bordered.getHeight() - 2);
            bitmapPool.put(bordered);
        } else {
            ByteBuffer header = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
            padding.set(header.getInt(12), header.getInt(20), header.getInt(16), header.getInt(24));
        }
        NinePatchDrawable drawable = new NinePatchDrawable(resources, bitmap, chunk, padding, imageData.id);
        return new Pair<>(drawable, bitmap);
    }

    /** The chunk of a plain nine-patch's border, or null when the top or left border has no mark. */
    private static byte[] chunkFromBorder(Bitmap bitmap, Rect padding) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            return null;
        }
        int[] top = new int[width - 2];
        int[] left = new int[height - 2];
        int[] bottom = new int[width - 2];
        int[] right = new int[height - 2];
        bitmap.getPixels(top, 0, width - 2, 1, 0, width - 2, 1);
        bitmap.getPixels(bottom, 0, width - 2, 1, height - 1, width - 2, 1);
        bitmap.getPixels(left, 0, 1, 0, 1, 1, height - 2);
        bitmap.getPixels(right, 0, 1, width - 1, 1, 1, height - 2);
        List<Integer> xDivs = marks(top);
        List<Integer> yDivs = marks(left);
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            return null;
        }
        List<Integer> xPadding = marks(bottom);
        List<Integer> yPadding = marks(right);
        padding.set(
                xPadding.isEmpty() ? 0 : xPadding.get(0),
                yPadding.isEmpty() ? 0 : yPadding.get(0),
                xPadding.isEmpty() ? 0 : width - 2 - xPadding.get(xPadding.size() - 1),
                yPadding.isEmpty() ? 0 : height - 2 - yPadding.get(yPadding.size() - 1));
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1);
        chunk.put((byte) xDivs.size());
        chunk.put((byte) yDivs.size());
        chunk.put((byte) colors);
        // The x divs, y divs and colours follow the 32-byte header; the header holds their offsets.
        int yDivsOffset = 32 + 4 * xDivs.size();
        chunk.putInt(32);
        chunk.putInt(yDivsOffset);
        chunk.putInt(padding.left);
        chunk.putInt(padding.right);
        chunk.putInt(padding.top);
        chunk.putInt(padding.bottom);
        chunk.putInt(yDivsOffset + 4 * yDivs.size());
        for (int x : xDivs) chunk.putInt(x);
        for (int y : yDivs) chunk.putInt(y);
        for (int i = 0; i < colors; i++) chunk.putInt(NO_COLOR);
        return chunk.array();
    }

    /** Where each run of black marks starts and ends, in pairs. */
    private static List<Integer> marks(int[] line) {
        List<Integer> divs = new ArrayList<>();
        boolean inMark = false;
        for (int i = 0; i < line.length; i++) {
            boolean mark = line[i] == MARK;
            if (mark != inMark) {
                divs.add(i);
                inMark = mark;
            }
        }
        if (inMark) {
            divs.add(line.length);
        }
        return divs;
    }
}
