namespace java com.telmezo.cytadex.protocol.linearrivals

// One requested stop line: the stop point's line group and the line.
struct MVStopLineIds {
  1: required i32 lineGroupId
  2: required i32 lineId
}
