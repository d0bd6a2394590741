namespace java com.telmezo.cytadex.protocol.users

struct MVGetMetroAreasByIdRequest {
}
