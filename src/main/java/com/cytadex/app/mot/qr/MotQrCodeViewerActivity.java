package com.cytadex.app.mot.qr;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.network.model.ServerId;

/**
 * The QR code of the user's activations. Written only as far as its callers need: its start
 * intent, which carries the activation's id (null when the caller names none) and its QR code. The
 * screen's fragments and the request that loads the user's activations are in no source, so it
 * shows only its title.
 */
public class MotQrCodeViewerActivity extends CytadexAppActivity {

    @NonNull
    public static Intent createStartIntent(@NonNull Context context, @Nullable ServerId activationId, @Nullable String qrCode) {
        Intent intent = new Intent(context, MotQrCodeViewerActivity.class);
        intent.putExtra("activationId", activationId);
        intent.putExtra("qrCode", qrCode);
        return intent;
    }
}
