namespace java com.telmezo.cytadex.protocol.zalririx

struct MVZalririxSdkConnectionInfo {
}
