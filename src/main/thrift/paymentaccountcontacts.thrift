namespace java com.telmezo.cytadex.protocol.paymentaccountcontacts
include "common.thrift"
include "paymentaccountcontacts_handwritten.idl"

enum MVPaymentAccountContactStatus {
  ACTIVE = 0,
  DENIED = 1,
  PENDING = 2
}

enum AddContactPersonalInfoType {
  NICKNAME = 0,
  FIRST_NAME = 1,
  LAST_NAME = 2,
  PHONE = 3,
  PHONE_WITH_DISCLAIMER = 4,
  DATE_OF_BIRTH = 5,
  IDENTITY_NUMBER = 6
}

enum ContactAdditionalInfoType {
  PROFILE = 0
}

struct MVPaymentAccountAddContactProperties {
  1: required list<AddContactPersonalInfoType> personalInfoType
  2: required list<AddContactPersonalInfoType> optionalInfoType
  3: optional list<ContactAdditionalInfoType> additionalInfoType
  4: optional common.MVInfoBoxData disclaimer
  // read by PaymentAccountContactMapper; the id and the struct's name are chosen
  5: optional MVPaymentAccountAddContactTermsOfUse termsOfUse
}

// The terms a contact's adding asks to accept (name and id chosen: no source names them).
struct MVPaymentAccountAddContactTermsOfUse {
  1: required string message
}

struct MVPaymentAccountContactPersonalInfo {
  1: optional string nickname
  2: optional string firstName
  3: optional string lastName
  4: optional string callingCode
  5: optional string phoneNumber
  6: optional i64 dateOfBirth
}

// A contact of the payment account; its additional info (MVPaymentAccountContactAdditionalInfo, the
// contact's profiles) is a hand-written struct (its id, 4, chosen: PaymentAccountContactMapper reads it).
struct MVPaymentAccountContact {
  1: required string id
  2: required MVPaymentAccountContactPersonalInfo personalInfo
  3: required MVPaymentAccountContactStatus status
  4: optional paymentaccountcontacts_handwritten.MVPaymentAccountContactAdditionalInfo additionalInfo
}
