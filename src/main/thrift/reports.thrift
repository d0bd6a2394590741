namespace java com.telmezo.cytadex.protocol.reports

enum MVReportMode {
  Always = 0
}
