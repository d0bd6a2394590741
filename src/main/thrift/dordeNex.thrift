namespace java com.telmezo.cytadex.protocol.dordeNex

struct MVGetDordeNexByLinesRequest {
  1: required list<i32> lineIds
}
