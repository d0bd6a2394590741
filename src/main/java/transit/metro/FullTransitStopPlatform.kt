/*
 * Names a platform and the line elements that serve it.
 */
package transit.metro

data class FullTransitStopPlatform(val name: String, val lines: ArrayList<TransitLineElement>)
