/*
 * Wraps one value, a, whose meaning depends on which member is called. It can be a carpool leg
 * used to pick a provider badge image, a growable list that collects elements, an array for
 * indexed lookup, or a continuation that is resumed when a task fails. Each member casts a to the
 * type it needs, so an instance only works for the members that match the value it was built with.
 * The secondary constructors build the list and array forms.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import app.res3.MiscResourceIds
import carpool.dialogs.CarpoolProviderNames
import com.google.android.gms.tasks.OnFailureListener
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import image.ImageModel
import image.ImageProvider
import kotlinx.coroutines.k_2
import leg.CarpoolLeg2
import java.util.ArrayList

class k2_2(@JvmField val a: Any?) : q_2, ImageProvider, OnFailureListener {

    /**
     * Starts with an empty list presized to capacity, ready for b and c to fill.
     */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity))

    /**
     * Builds one f0_2 per index up to animations.b(), pairing init1 and init2 with
     * animations.a(i). For example, an AnimationVector1D source yields a one-element array holding
     * its value.
     */
    constructor(init1: Float, init2: Float, animations: o_2) : this(Array(animations.b()) { i -> f0_2(init1, init2, animations.a(i)) })

    @Composable
    override fun carpoolProviderImage(): ImageModel {
        // Each provider maps to the same resource with four string arguments, one of which is the
        // provider's name; BLABLALINES and BLABLA get identical arguments.
        val provider = (a as CarpoolLeg2).provider
        val image: ResourceImage
        when (provider) {
            CarpoolProvider.CYTADEX -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("ff6400", "-1000005", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.WAZE -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("1ee592", "-1000020", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.KLAXIT -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("ff9d00", "-1000021", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.KAROS -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("e40101", "-1000022", CarpoolProviderNames.providerName(provider), "ffffff"))
            }
            CarpoolProvider.BLABLALINES -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("07d8a7", "-1000023", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.BLABLA -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("07d8a7", "-1000023", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.MOBICOOP -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("2C79BF", "-1000028", CarpoolProviderNames.providerName(provider), "ffffff"))
            }
            CarpoolProvider.CILIGO -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("14D652", "-1000029", CarpoolProviderNames.providerName(provider), "292a30"))
            }
            CarpoolProvider.PADAM -> {
                image = ResourceImage(MiscResourceIds.mvf_carpool_suggested_routes, arrayOf<String>("131428", "-1000031", CarpoolProviderNames.providerName(provider), "ffffff"))
            }
        }
        // Whichever image the provider selected is returned wrapped as a badge.
        return ImageModel.ImageBadge(image)
    }

    /**
     * Appends element as a single item, even when it is null or itself a collection.
     */
    fun b(element: Any?) {
        (a as ArrayList<Any?>).add(element)
    }

    // Adds the items of an array, collection, iterable or iterator to the list
    fun c(element: Any?) {
        val list = a as ArrayList<Any?>
        // A null element adds nothing and doesn't throw.
        if (element == null) {
            return
        }
        if (element is Array<*>) {
            // Empty arrays are skipped; otherwise capacity grows once before the copy.
            if (element.size > 0) {
                list.ensureCapacity(list.size + element.size)
                list.addAll(element)
            }
            return
        }
        if (element is Collection<*>) {
            list.addAll(element)
            return
        }
        // Other iterables are walked item by item. The Collection check must come first, because
        // every Collection is also an Iterable and would otherwise lose the bulk add.
        if (element is Iterable<*>) {
            val iterator = element.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                list.add(item)
            }
            return
        }
        if (element is Iterator<*>) {
            while (element.hasNext()) {
                val next = element.next()
                list.add(next)
            }
            return
        }
        // Any other non-null type, such as a single plain object, throws instead of being added.
        throw UnsupportedOperationException("Don't know how to spread " + element.javaClass)
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): e0_2 {
        return (a as Array<f0_2>)[index]
    }

    override fun onFailure(e: Exception) {
        val continuation = a as k_2<Any?>
        // The task's exception is passed to the continuation held in a as a failed Result.
        continuation.resumeWith(Result.failure(e))
    }
}
