/*
 * Converts fenteTix integration items and their flow types between the protocol model and the app
 * model, in both directions. Flow conversion maps the DEEP_LINK, RESERVE and UNLOCK constants
 * one-to-one and throws IllegalStateException for any other value. Decoding an item returns null
 * when it is incomplete. Encoding always builds a protocol item and copies the deep link only when
 * one is present.
 */
package fentetix;

import collections.CollectionUtils;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;
import app.util3.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.convert.ProtocolConvertersKt;
import app.core.model.AppDeepLink2;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow;
import com.telmezo.cytadex.protocol.tripplanner.MVFenteTixIntegrationItem;

import java.util.List;

public final class FenteTixIntegrations {

    /**
     * Called for each protocol flow by toIntegrationItem, so a single unmapped constant aborts the
     * whole item conversion.
     */
    @NonNull
    private static FenteTixIntegrationItem.FlowType toIntegrationFlow(@NonNull MVFenteTixIntegrationFlow protocolFlow) {
        switch (protocolFlow) {
            case DEEP_LINK:
                return FenteTixIntegrationItem.FlowType.DEEP_LINK;
            case RESERVE:
                return FenteTixIntegrationItem.FlowType.RESERVE;
            case UNLOCK:
                return FenteTixIntegrationItem.FlowType.UNLOCK;
            default:
                throw new IllegalStateException("failed to decode micro-mobility integration flow");
        }
    }

    /**
     * Used by toProtocolItem. It mirrors toIntegrationFlow, so converting a flow and back gives
     * the same constant.
     */
    @NonNull
    public static MVFenteTixIntegrationFlow toProtocolFlow(@NonNull FenteTixIntegrationItem.FlowType kotlinFlow) {
        switch (kotlinFlow) {
            case DEEP_LINK:
                return MVFenteTixIntegrationFlow.DEEP_LINK;
            case RESERVE:
                return MVFenteTixIntegrationFlow.RESERVE;
            case UNLOCK:
                return MVFenteTixIntegrationFlow.UNLOCK;
            default:
                throw new IllegalStateException("failed to encode micro-mobility integration flow");
        }
    }

    @Nullable
    public static FenteTixIntegrationItem toIntegrationItem(@NonNull MVFenteTixIntegrationItem protocolItem) {
        final String serviceId = protocolItem.serviceId;
        final String itemId = protocolItem.itemId;
        final List<MVFenteTixIntegrationFlow> protocolFlows = protocolItem.flows;

        // An item whose service id or item id fails StringUtils2.isEmpty, or whose flow list is
        // empty, cannot be used. For example, an item with two flows but an empty itemId returns
        // null instead of a partial object.
        if ((StringUtils2.isEmpty(serviceId)) || (StringUtils2.isEmpty(itemId)) || (CollectionUtils.isEmpty(protocolFlows))) {
            return null;
        }

        // Each protocol flow is mapped with toIntegrationFlow, and null is passed as the
        // transform's second argument.
        final List<FenteTixIntegrationItem.FlowType> kotlinFlows = ListTransformer.transform(protocolFlows,null, FenteTixIntegrations::toIntegrationFlow);

        // The deep link is optional: it is converted only when the protocol field is set and is
        // null otherwise.
        final AppDeepLink2 deepLink = protocolItem.isSetDeepLink() ? ProtocolConvertersKt.toExternalAppData(protocolItem.deepLink) : null;

        return new FenteTixIntegrationItem(serviceId, itemId, kotlinFlows, deepLink);
    }

    @NonNull
    public static MVFenteTixIntegrationItem toProtocolItem(@NonNull FenteTixIntegrationItem kotlinItem) {

        final String serviceId = kotlinItem.getServiceId();
        final String itemId = kotlinItem.getItemId();
        final List<FenteTixIntegrationItem.FlowType> kotlinFlows = kotlinItem.getFlowTypes();
        final AppDeepLink2 deepLink = kotlinItem.getDeepLink();

        final List<MVFenteTixIntegrationFlow> protocolFlows = ListTransformer.transform(kotlinFlows,null, FenteTixIntegrations::toProtocolFlow);
        final MVFenteTixIntegrationItem protocolItem = new MVFenteTixIntegrationItem(serviceId, itemId, protocolFlows);
        // A null deep link leaves the protocol field unset, so toIntegrationItem's isSetDeepLink
        // check reads it back as null.
        if (deepLink != null) {
            protocolItem.deepLink = AppDeepLinkConverter.toProtocolDeepLink(deepLink);
        }

        return protocolItem;
    }
}
