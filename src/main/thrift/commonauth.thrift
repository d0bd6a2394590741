namespace java com.telmezo.cytadex.protocol.commonauth

// The user the server created; handed on whole by its users. No source reads its fields: they are the
// ones the stored user (UserEntity) takes from the server, with ids and names chosen here.
struct MVCreateUser {
  1: required string userId
  2: required string userToken
  3: required i32 userPercentageBucket
  4: required i32 metroId
  5: required i64 creationTime
}

struct MVRefreshToken {
  1: required i64 issueTime
  2: required i64 expirationTime
  3: required string token
}
