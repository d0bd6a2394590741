namespace java com.telmezo.cytadex.protocol.mapitems

struct MVCommercialDetailsRequest {
}
