namespace java com.telmezo.cytadex.protocol.dordeNex

struct MVGetDordeNexByLinesRequest {
  1: required list<i32> lineIds
}

struct MVGetMetroNonGoodDordeNexCountResponse {
  1: required i32 count
}
