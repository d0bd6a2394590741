namespace java com.telmezo.cytadex.protocol.metroinfo

struct MVAck {
  1: optional string title
  2: optional string desc
  3: optional i32 image
}

struct MVAckResponse {
  1: optional list<MVAck> acks
}
