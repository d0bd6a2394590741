namespace java com.telmezo.cytadex.protocol.directsales

struct MVDalviVik {
}
