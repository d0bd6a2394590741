/*
 * Copies the raw bytes behind a c_2 resource into a byte resource. It takes a read-only view of
 * the buffer reached through the drawable's nested fields. It then returns either that buffer's
 * backing array or a new array holding its contents up to the limit.
 */
package app.glide.transcode;

import androidx.annotation.NonNull;

import ab.a_2;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import ra.c_2;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<c_2, byte[]> {
    @Override // app.glide.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<c_2> resource, @NonNull Options decodeOptions) {
        ByteBuffer byteBufferAsReadOnlyBuffer = resource.get().a.a.a.d.asReadOnlyBuffer();
        AtomicReference bufferRef = a_2.a;
        a_2.b_2 arrayInfo;
        if (!byteBufferAsReadOnlyBuffer.isReadOnly() && byteBufferAsReadOnlyBuffer.hasArray()) {
            arrayInfo = new a_2.b_2(byteBufferAsReadOnlyBuffer.array(), byteBufferAsReadOnlyBuffer.arrayOffset(), byteBufferAsReadOnlyBuffer.limit());
        } else {
            arrayInfo = null;
        }
        byte[] bytes;
        // Reuse the backing array only when it covers the whole buffer, otherwise copy
        if (arrayInfo != null && arrayInfo.a == 0 && arrayInfo.b == arrayInfo.c.length) {
            bytes = byteBufferAsReadOnlyBuffer.array();
        } else {
            // A fresh view reset to position 0 copies bytes 0 through limit minus 1. A limit of
            // 1024 therefore yields a 1024-byte array, whatever position the source buffer had.
            ByteBuffer byteBufferSlice = byteBufferAsReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[byteBufferSlice.limit()];
            ((Buffer) byteBufferSlice).position(0);
            byteBufferSlice.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
