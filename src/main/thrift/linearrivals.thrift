namespace java com.telmezo.cytadex.protocol.linearrivals

// One requested stop line: the stop point's line group and the line.
struct MVStopLineIds {
  1: required i32 lineGroupId
  2: required i32 lineId
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One arrival of a line at a stop; its users hand it on whole and read no field.
struct MVArrival {
}

// The answer to the arrivals request (V4/Arrivals); its users hand it on whole and read no field.
struct MVArrivalsResponse {
}

// How crowded a stop is, when that was reported and on which platform. Ids 1 and 2 are left
// for its level and its source, whose enums no user names.
struct MVStopCongestionStatus {
  3: optional i64 reportTimeUtc
  4: optional string platformName
}
