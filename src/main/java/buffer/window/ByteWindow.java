package buffer.window;

/**
 * Fixed-size byte buffer holding 1 to 256 bytes.
 */
public final class ByteWindow {

    /**
     * Size of the buffer
     */
    public final int size;

    /**
     * Buffer.
     */
    public final byte[] data;

    public ByteWindow(int size) {
        // Sizes outside 1 to 256 are rejected, so data always holds between 1 and 256 bytes.
        if (size < 1 || size > 256) {
            throw new IllegalArgumentException(com.google.android.gms.internal.mlkit_common.a_2.h(size, "Invalid distance: "));
        }
        this.size = size;
        this.data = new byte[size];
    }
}
