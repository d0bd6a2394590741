/*
 * Reads an animation XML resource into a VectorAnimation. parseVector opens the resource's parser
 * and moves to the root tag. It then passes the parser, resources, theme and attributes to c_2.e
 * for a set root or to c_2.f for an objectAnimator root. The shared helper instances and the table
 * from platform interpolator ids to Compose easings are kept on this object.
 */
package app.compose.animation

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.graphics.vector.compat.c_2
import animator.VectorAnimation
import org.xmlpull.v1.XmlPullParserException
import xmlutil.XmlParsers
import java.io.IOException

/**
 * Parser to parse an XML file that contains a vector animation resource
 */
object VectorAnimationParser {

    val resourceParser: ResourceParser = ResourceParser()

    val keyframeParser: KeyframeParser = KeyframeParser()

    val bounceEasing: BounceEasing = BounceEasing(BounceInterpolator())

    val pathEasing: PathEasingParser = PathEasingParser()

    /* mapping of android interpolator -> compose Easing */
    val interpolatorMap = hashMapOf(
        android.R.anim.linear_interpolator to LinearEasing,
        android.R.interpolator.fast_out_linear_in to FastOutLinearInEasing,
        android.R.interpolator.fast_out_slow_in to FastOutSlowInEasing,
        android.R.interpolator.linear to LinearEasing,
        android.R.interpolator.linear_out_slow_in to LinearOutSlowInEasing,
        android.R.interpolator.fast_out_linear_in to FastOutLinearInEasing,
        android.R.interpolator.fast_out_slow_in to FastOutSlowInEasing,
        android.R.interpolator.linear_out_slow_in to LinearOutSlowInEasing,
    )

    /**
     * Apart from the unknown-tag case, read errors reach the caller as these two exceptions.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseVector(
        resId: Int,
        theme: Resources.Theme?,
        resources: Resources,
    ): VectorAnimation {
        resources.getXml(resId).run {
            // The attribute set reads through this same parser, so after the skip below it
            // reflects the root tag's attributes.
            val attributes = Xml.asAttributeSet(this)
            XmlParsers.skipToStartTag(this)
            return when (name) {
                "set" -> c_2.e(this, resources, theme, attributes)
                "objectAnimator" -> c_2.f(this, resources, theme, attributes)
                else -> {
                    // Any other root, such as a plain vector tag, ends here with its name in the
                    // message.
                    throw XmlPullParserException("Unknown tag: $name")
                }
            }
        }
    }
}
