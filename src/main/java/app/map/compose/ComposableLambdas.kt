/*
 * Holds three singleton composable lambdas, each built once by ComposableLambdaImpl from a fixed
 * integer and a body object picked by a small index, so they are reused across compositions.
 */
package app.map.compose

import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.foundation.pager.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ui.compose.DispatchFunction2

internal object ComposableLambdas {
  val pagerContentLambda = ComposableLambdaImpl(
    false,
    -1818077909,
    b_2(10)
  )
  val listContentLambda = ComposableLambdaImpl(
    false,
    -1489373740,
    g1_2(17)
  )
  val itemContentLambda = ComposableLambdaImpl(
    false,
    -1043836429,
    DispatchFunction2(
      18, 0.toByte()
    )
  )
}
