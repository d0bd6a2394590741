package com.cytadex.barcode;

import serialization.EnumCoder;

/** The barcode symbologies the app shows on tickets and receipts, and scans. */
public enum BarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    UPC_A,
    UPC_E;

    public static final EnumCoder<BarcodeFormat> CODER = new EnumCoder<>(BarcodeFormat.class, values());
}
