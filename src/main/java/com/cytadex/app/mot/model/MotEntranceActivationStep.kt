package com.cytadex.app.mot.model

import android.os.Parcelable

/**
 * The step the station entrance activation shows after the station answer: choose a stop
 * ([MotStopSelectionStep]) or confirm the nearest one ([MotConfirmationStep]).
 */
sealed interface MotEntranceActivationStep : Parcelable
