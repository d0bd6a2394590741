package qrcode.writer;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import qrmatrix.ModuleMatrix;

import raster.BitGrid;

/**
 * This object renders a QR Code as a {@link BitGrid}.
 */
public final class QrCodeWriter implements BarcodeWriter {

    private static final int QUIET_ZONE_SIZE = 4;

    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {

        // Empty contents are rejected before any encoding work starts.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed, because the output is never made smaller than the symbol plus its quiet
        // zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // The defaults are level L and a four-module quiet zone. Hints override either from their
        // string form, so a malformed value throws from valueOf or parseInt.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = QUIET_ZONE_SIZE;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        ModuleMatrix input = com.google.zxing.qrcode.encoder.a_2.b(contents, errorCorrectionLevel, hints).e;
        return renderResult(input, width, height, quietZone);
    }

    private static BitGrid renderResult(ModuleMatrix input, int width, int height, int quietZone) {
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.width;
        int inputHeight = input.height;
        // The quiet zone is added on both sides, so the shift doubles it: 25 + (4 << 1) = 33.
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // This is a whole-number scale per module, and the tighter axis wins so the modules stay
        // square. Output is at least the padded size, so the multiple is at least 1.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested dimensions. For example, if input is 25x25 the
        // QR will be 33x33 including the quiet zone. If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitGrid output = new BitGrid(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only dark modules (value 1) are painted, and every other cell keeps its initial
                // state.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
