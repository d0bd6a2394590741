namespace java com.telmezo.cytadex.protocol.mapitems

struct MVCommercialDetailsRequest {
}

enum MVDocklessVehicleType {
  BIKE = 0,
  CAR = 1,
  ELECTRIC_BIKE = 2,
  ELECTRIC_SCOOTER = 3,
  KICK_SCOOTER = 4,
  MOPED = 5
}

struct MVCommercialData {
  1: optional string title
  2: optional string commercialText
}
