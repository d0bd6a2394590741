namespace java com.telmezo.cytadex.protocol.search
include "common.thrift"

enum MVSearchResultType {
  STOP = 0
}

struct MVSearchRequest {
  1: required string query
  2: required i32 metroId
  3: required i16 revision
}

struct MVLocationByPlaceResponse {
  1: required common.MVLatLon location
}
