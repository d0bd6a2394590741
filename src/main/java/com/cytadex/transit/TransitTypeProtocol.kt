package com.cytadex.transit

import com.telmezo.cytadex.protocol.common.MVRouteType

/**
 * The protocol's route type of a transit type: a metro's transit types take their ids from the
 * route types of its metro data answer, so the id's value is the route type's value. Null for a
 * value the protocol does not define.
 */
fun TransitType.toMVRouteType(): MVRouteType? = MVRouteType.findByValue(id.value)
