namespace java com.telmezo.cytadex.protocol.tripplanner

struct MVGetTripPlanInformationRequest {
  1: required string id
}
