namespace java com.telmezo.cytadex.protocol.ridesharing

struct MVUserAddress {
  1: required string streetAddress1
  2: required string city
  3: required string zipCode
  4: required string countryCode
  5: optional string streetAddress2
  6: optional string stateCode
}

struct MVSetUserInfoRequest {
  1: optional string paymentContext
  2: optional string firstName
  3: optional string lastName
  4: optional string email
  5: optional MVUserAddress address
}
