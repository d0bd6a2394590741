namespace java com.telmezo.cytadex.protocol.paymentaccountcontacts

enum MVPaymentAccountContactStatus {
  ACTIVE = 0,
  DENIED = 1,
  PENDING = 2
}
