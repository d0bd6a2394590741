/*
 * Turns the app's barcode formats into the format constants of the ML Kit barcode library, for
 * code that sets up ML Kit scanning.
 */
package com.cytadex.barcode.scan.engines

import com.cytadex.barcode.BarcodeFormat
import com.google.mlkit.vision.barcode.common.Barcode

/** ML Kit's format flag of each barcode format. */
object MLKitFormats {
    /**
     * The when is an expression over the enum, so it must be exhaustive: a new BarcodeFormat
     * constant does not compile until it is mapped here.
     */
    fun toInt(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.AZTEC -> Barcode.FORMAT_AZTEC
        BarcodeFormat.CODABAR -> Barcode.FORMAT_CODABAR
        BarcodeFormat.CODE_39 -> Barcode.FORMAT_CODE_39
        BarcodeFormat.CODE_93 -> Barcode.FORMAT_CODE_93
        BarcodeFormat.CODE_128 -> Barcode.FORMAT_CODE_128
        BarcodeFormat.DATA_MATRIX -> Barcode.FORMAT_DATA_MATRIX
        BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
        BarcodeFormat.EAN_13 -> Barcode.FORMAT_EAN_13
        BarcodeFormat.ITF -> Barcode.FORMAT_ITF
        BarcodeFormat.PDF_417 -> Barcode.FORMAT_PDF417
        BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
        BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
        BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
    }
}
