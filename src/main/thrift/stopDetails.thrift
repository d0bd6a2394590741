namespace java com.telmezo.cytadex.protocol.stopDetails
include "common.thrift"

struct MVGetStopImageUploadUrlRequest {
  1: required common.MVLatLon location
  2: required i32 stopId
  3: required i64 lastModified
  4: required i32 width
  5: required i32 length
  6: required string fileExtension
}

struct MVGetStopImageUploadUrlResponse {
  1: required string url
}

// Asks for a stop's images (field id chosen).
struct MVStopImageRequest {
  1: required i32 stopId
}
