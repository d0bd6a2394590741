package gcmcoders;

import com.cytadex.gcm.condition.AlwaysValidGcmCondition;
import com.cytadex.gcm.condition.GcmClientVersionCondition;
import com.cytadex.gcm.condition.GcmCompoundCondition;
import com.cytadex.gcm.condition.GcmCondition;
import com.cytadex.gcm.condition.GcmMetroCondition;
import com.cytadex.gcm.condition.GcmTimePeriodCondition;

import serialization.ObjectSerializer;

/**
 * The push conditions' family serializer: each kind is written under its number before its own
 * serializer's form. Keep the numbers; a new kind takes a new one.
 */
public final class GcmCoders {

    private GcmCoders() {
    }

    public static final ObjectSerializer<GcmCondition> conditionCoder = new ObjectSerializer.Builder<GcmCondition>()
            .register(0, AlwaysValidGcmCondition.class, AlwaysValidGcmCondition.serializer, AlwaysValidGcmCondition.serializer)
            .register(1, GcmTimePeriodCondition.class, GcmTimePeriodCondition.writer, GcmTimePeriodCondition.serializer)
            .register(2, GcmMetroCondition.class, GcmMetroCondition.writer, GcmMetroCondition.serializer)
            .register(3, GcmClientVersionCondition.class, GcmClientVersionCondition.writer, GcmClientVersionCondition.serializer)
            .register(4, GcmCompoundCondition.class, GcmCompoundCondition.writer, GcmCompoundCondition.serializer)
            .build();
}
