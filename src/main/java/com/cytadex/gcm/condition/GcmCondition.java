package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * When a push message may be shown: satisfied now, or expired for good. One that is neither is
 * pending and may become satisfied later.
 */
public interface GcmCondition extends Parcelable {

    boolean isExpired(@NonNull Context context);

    boolean isSatisfied(@NonNull Context context);
}
