namespace java com.telmezo.cytadex.protocol.ridesharing
include "common.thrift"

struct MVSetUserInfoRequest {
  1: optional string paymentContext
  2: optional string firstName
  3: optional string lastName
  4: optional string email
  5: optional common.MVUserAddress address
}
