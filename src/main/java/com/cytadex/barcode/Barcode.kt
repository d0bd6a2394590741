package com.cytadex.barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A scanned barcode's text, as the scanner hands it back to its caller. */
@Parcelize
class Barcode(val content: String) : Parcelable
