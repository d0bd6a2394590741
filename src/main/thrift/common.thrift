// Shared structs of the app's server protocol: only the fields the app reads and writes.
namespace java com.telmezo.cytadex.protocol.common

struct MVLatLon {
  1: required i32 latitude
  2: required i32 longitude
}

struct MVEmptyRequest {
}

// The body of an error answer: the server's error code and the texts to show.
struct MVErrorMessage {
  1: i32 code
  2: string title
  3: string text
}
