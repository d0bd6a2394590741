namespace java com.telmezo.cytadex.protocol.checkin

// Field ids are chosen in the order the users read the fields; no user shows one.

// A stretch of a navigation leg and the stops along it.
struct MVShape {
  1: optional list<i32> shapeStopIds
}
