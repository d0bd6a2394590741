namespace java com.telmezo.cytadex.protocol.ptb.activations

struct MVPTBExternalAccountInfoRequest {
}

struct MVPtbGetNearByTransitTypesRequest {
}
