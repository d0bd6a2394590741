/*
 * Bundles many unrelated single-method callbacks into one class, and the constructor's type code
 * picks the branch used by convert, accept and the SuccessContinuation then. Most convert branches
 * turn a protocol object into an app model. They read each optional field only when its isSet
 * check passes and leave it null otherwise. The other members stand alone: one parses streaming
 * key parameters, one reads a JSON report file, one toggles a wallet widget container, one formats
 * the installer package name and one chains a config load into a further task. A type code that no
 * when branch matches falls into that when's else branch, so each instance must be built with the
 * code its caller expects.
 */
package com.cytadex.app.suggestedroutes

import android.content.Context
import android.util.Base64
import android.util.JsonReader
import android.view.View
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.FirebaseCommonRegistrar
import com.cytadex.app.animation.Animation
import com.cytadex.app.animation.AnimationFormat
import com.cytadex.app.tod.bookingflow.model.TodLocation
import com.cytadex.app.tripplanner.TripPlannerTask
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.commons.request.ServerException
import com.cytadex.data.dordenex.MultiTypeFunction
import com.cytadex.image.ImageUtils
import com.cytadex.core.model.image.Image
import com.cytadex.inputfields.InputFieldValue
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.actions.model.PaymentProduct
import com.cytadex.payment.history.Transaction
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateCityIdentifier
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateStreetIdentifier
import com.cytadex.payment.wallet.widget.WalletWidgetContentFragment
import com.cytadex.payment.wallet.widget.WalletWidgetFragment
import com.cytadex.transit.BicycleProvider
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitStop
import com.cytadex.tripplanner.TripPlannerRouteSequence
import com.cytadex.tripplanner.TripPlannerTransportType
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.PriceInfo
import com.telmezo.cytadex.protocol.gtfs.MVBicycleProvider
import com.telmezo.cytadex.protocol.paymentaccount.MVPaymentAccountPaymentProduct
import com.telmezo.cytadex.protocol.payments.MVAccountProfileRequiredInfo
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep
import com.telmezo.cytadex.protocol.taxi.MVTaxiAnimation
import com.telmezo.cytadex.protocol.ticketingV2.MVTransaction
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSnapshot
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingInstruction
import conditions.Condition
import configresults.ConfigurationResult
import configs.ConfigurationData
import functions.Callback
import functions.Converter
import functions.Filter
import jsonparsing.JsonParser
import keyparsing.ParametersParser
import keyparsing.ProtoParametersSerialization
import keys.KeyParameters
import legs.LegUtils
import lineitems.DashLineItem
import lineitems.DotLineItem
import lineitems.GapLineItem
import lineitems.LineItem
import mobilityprotocol.FenteTixProtocol
import paymentresources.R
import payments.PaymentProtocol
import protocol.ProtocolConverters
import remoteconfig.ConfigManager
import remoteconfig.ConfigSnapshot
import reportmodel.ReportFile
import requests.ResponseHolder
import routesequence.RouteSequenceFilter
import streaming.StreamingParametersConverter
import tinkproto.StreamingKeyFormatProto
import utils.ErrorHandler
import app.util3.ImmutablePair
import versioninfo.LibraryVersion
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1

/**
 * Shared implementation of several callback interfaces; [type] selects the behaviour.
 */
class MultiTypeAdapter(@JvmField val type: Int) :
    Converter<Any?, Any?>,
    ErrorHandler,
    Continuation<Any?, Any?>,
    Filter<Any?>,
    ParametersParser.ParsingFunction<ProtoParametersSerialization>,
    Callback<Any?>,
    JsonParser.ObjectParser<Any>,
    LibraryVersion.Extractor<Context>,
    SuccessContinuation<Any?, Any?>,
    Condition {

    /**
     * Static string and reflection helpers exposed to Java through JvmStatic; none of them reads
     * an instance's type code.
     */
    companion object {

        @JvmStatic
        fun propertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: ReflectionFactory,
        ): KProperty1<*, *> {
            // Wraps the owner, name, signature and flags in a PropertyReference1Impl and passes it
            // through the factory, so the returned KProperty1 is whatever the factory builds from
            // that reference.
            return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun concat(first: Int, second: Int, prefix: String, infix: String): String {
            // For example, first 3, second 7, prefix "a" and infix "-" give "a3-7"; the numbers
            // are written in decimal.
            return StringBuilder(prefix).append(first).append(infix).append(second).toString()
        }

        @JvmStatic
        fun appendClassName(obj: Any, prefix: String): String {
            // Uses the runtime class, not the declared type, so a subclass instance yields the
            // subclass's simple name.
            return prefix + obj.javaClass.simpleName
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            // Mutates the caller's builder and returns its whole contents, including anything
            // written before this call, not just the two new strings.
            return builder.toString()
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String, suffix: String, builder: StringBuilder) {
            // Writes prefix, the decimal value and suffix into the caller's builder in that order;
            // nothing is returned, so the caller reads the builder afterwards.
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String) {
            // Appends the three strings in argument order to the caller's builder, with no
            // separator between them.
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }
    }

    /**
     * Swallows every reported exception, so callers that pass this handler get no logging or
     * rethrow.
     */
    override fun onException(e: Exception) {}

    override fun extract(context: Context): String {
        // getInstallerPackageName returns null when the platform records no installer for the
        // package, and this method then returns the empty string without calling the formatter.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName)
        }
        return ""
    }

    override fun convert(o: Any?): Any? {
        // Each branch casts the argument to the class it expects, so an argument of the wrong
        // class fails with ClassCastException rather than giving a null result.
        return when (type) {
            0 -> (o as FavoriteRoute).route
            5 -> FenteTixProtocol.convertFlow(o as FenteTixIntegrationItem.FlowType)
            7 -> {
                val fileName = (o as MVTaxiAnimation).fileName
                Animation(AnimationFormat.LOTTIE, fileName)
            }
            8 -> {
                val product = o as MVPaymentAccountPaymentProduct
                // An unset title, subtitle or price info stays null in PaymentProduct instead of
                // taking the protocol's default value.
                val title = if (product.isSetTitle()) product.title else null
                val subtitle = if (product.isSetSubtitle()) product.subtitle else null
                var priceInfo: PriceInfo? = null
                if (product.isSetPriceInfo()) {
                    priceInfo = ProtocolConverters.convertPriceInfo(product.priceInfo)
                }
                PaymentProduct(title, subtitle, priceInfo)
            }
            // Keeps only the routes that RouteSequenceFilter.INSTANCE accepts, maps each through
            // MultiTypeFunction(9) and collects them into an eager list, so the lazy sequence is
            // fully consumed here.
            10 -> (o as TripPlannerRouteSequence).routes.asSequence()
                .filter(RouteSequenceFilter.INSTANCE)
                .map(MultiTypeFunction(9))
                .toList()
            12 -> {
                val lineItem = o as LineItem
                // Maps line items to map pattern items: a dot maps to Dot, a dash to Dash built
                // with length 0, and a gap to Gap with the gap's own length; any other LineItem
                // subclass throws with its class in the message.
                val item: PatternItem = when (lineItem) {
                    is DotLineItem -> Dot()
                    is DashLineItem -> Dash(0.0f)
                    is GapLineItem -> Gap(lineItem.length)
                    else -> throw IllegalStateException(
                        "Unsupported line item type: " + lineItem.javaClass.toString()
                    )
                }
                item
            }
            13 -> {
                val step = o as MVPaymentRegistrationStep
                // Maps protocol steps one to one, apart from ID_VERFICATION to ID_VERIFICATION and
                // MOT_PROFILE to PROFILE; any value not listed throws with the step in the
                // message.
                when (step) {
                    MVPaymentRegistrationStep.TERMS_OF_USE -> PaymentRegistrationStep.TERMS_OF_USE
                    MVPaymentRegistrationStep.PHONE -> PaymentRegistrationStep.PHONE
                    MVPaymentRegistrationStep.NAME -> PaymentRegistrationStep.NAME
                    MVPaymentRegistrationStep.EMAIL -> PaymentRegistrationStep.EMAIL
                    MVPaymentRegistrationStep.BIRTH_DATE -> PaymentRegistrationStep.BIRTH_DATE
                    MVPaymentRegistrationStep.ID -> PaymentRegistrationStep.ID
                    MVPaymentRegistrationStep.ID_VERFICATION -> PaymentRegistrationStep.ID_VERIFICATION
                    MVPaymentRegistrationStep.CREDIT_CARD -> PaymentRegistrationStep.CREDIT_CARD
                    MVPaymentRegistrationStep.MOT_PAYMENT_METHOD -> PaymentRegistrationStep.MOT_PAYMENT_METHOD
                    MVPaymentRegistrationStep.MOT_PROFILE -> PaymentRegistrationStep.PROFILE
                    MVPaymentRegistrationStep.EXTERNAL_ACCOUNT -> PaymentRegistrationStep.EXTERNAL_ACCOUNT
                    MVPaymentRegistrationStep.RECONNECT -> PaymentRegistrationStep.RECONNECT
                    MVPaymentRegistrationStep.ADDRESS -> PaymentRegistrationStep.ADDRESS
                    MVPaymentRegistrationStep.EMAIL_VERIFICATION -> PaymentRegistrationStep.EMAIL_VERIFICATION
                    MVPaymentRegistrationStep.WEB -> PaymentRegistrationStep.WEB
                    MVPaymentRegistrationStep.QUESTION -> PaymentRegistrationStep.QUESTION
                    MVPaymentRegistrationStep.INPUT -> PaymentRegistrationStep.INPUT
                    MVPaymentRegistrationStep.CVV -> PaymentRegistrationStep.CVV
                    else -> throw IllegalStateException("Unknown registration step: $step")
                }
            }
            14 -> {
                val info = o as MVAccountProfileRequiredInfo
                // The status is converted for every info, even when the value carries no data.
                val status: PaymentCertificateStatus = PaymentProtocol.convertCertificateStatus(info.status)
                val value = info.value
                var data: Any? = null
                // A value flagged as having no value leaves data null, so the pair carries only
                // the status; otherwise the input-field value is tried first, then the address
                // value, and anything else throws.
                if (!value.isSetNoValue()) {
                    if (value.isSetInputFieldValue()) {
                        val fieldValue = value.getInputFieldValue()
                        data = ProfileCertificateTextData(InputFieldValue(fieldValue.id, fieldValue.value))
                    } else {
                        if (!value.isSetAddressValue()) {
                            throw IllegalStateException("Unknown MVProfileRequiredInfo type")
                        }
                        val addressValue = value.getAddressValue()
                        val cityIdentifier = addressValue.cityIdentifier
                        // The city identifier is read without an isSet check, while the street and
                        // the house number are optional and stay null when unset.
                        val city = ProfileCertificateCityIdentifier(cityIdentifier.id, cityIdentifier.name)
                        val street: ProfileCertificateStreetIdentifier? = if (addressValue.isSetStreetIdentifier()) {
                            val streetIdentifier = addressValue.streetIdentifier
                            ProfileCertificateStreetIdentifier(streetIdentifier.id, streetIdentifier.name)
                        } else {
                            null
                        }
                        var number: String? = null
                        if (addressValue.isSetNumber()) {
                            number = addressValue.number
                        }
                        data = ProfileCertificateAddressData(addressValue.key, city, street, number)
                    }
                }
                // The first element of the pair is the converted certificate status and the second
                // is the text data, the address data or null.
                ImmutablePair(status, data)
            }
            15 -> {
                val transaction = o as MVTransaction
                // Image, receipt URL and full amount are optional and become null when unset;
                // amount, name and time are always read.
                val image: Image? = if (transaction.isSetImage()) ImageUtils.toImage(transaction.image) else null
                val amount = ProtocolConverters.convertAmount(transaction.amount)
                val receiptUrl = if (transaction.isSetReceiptUrl()) transaction.receiptUrl else null
                var fullAmount: CurrencyAmount? = null
                if (transaction.isSetFullAmount()) {
                    fullAmount = ProtocolConverters.convertFullAmount(transaction.fullAmount)
                }
                Transaction(image, transaction.name, transaction.time, amount, receiptUrl, fullAmount)
            }
            17 -> {
                val snapshot = o as MVTodSnapshot
                val descriptor = ProtocolConverters.convertLocation(snapshot.location, null)
                // Combines the snapshot's id with its converted location; convertLocation gets
                // null as its second argument.
                TodLocation(snapshot.id, descriptor)
            }
            22 -> {
                val provider = o as MVBicycleProvider
                // The raw provider id is wrapped in a ServerId, and both colours are always
                // converted, while the image is decoded only when the provider has one.
                val id = ServerId(provider.providerId)
                val primaryColor = ProtocolConverters.convertColor(provider.primaryColor)
                val secondaryColor = ProtocolConverters.convertColor(provider.secondaryColor)
                var image: Image? = null
                if (provider.isSetProviderImage()) {
                    image = ImageUtils.fromImageData(provider.providerImage)
                }
                BicycleProvider(id, provider.name, primaryColor, secondaryColor, provider.isRealTimeDataSupported, image)
            }
            23 -> (o as TransitStop).serverId
            // Every type code not listed above, including unused ones, treats the argument as a
            // TripPlannerTransportType.
            28 -> ItineraryProtocolMapper.convertWalkingInstruction(o as MVWalkingInstruction)
            else -> ItineraryProtocolMapper.convertTransportType(o as TripPlannerTransportType)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ProtoParametersSerialization): KeyParameters {
        val keyTemplate = serialization.keyTemplate
        // The template must name the AES-GCM-HKDF streaming key type exactly; a mismatch raises
        // IllegalArgumentException rather than the GeneralSecurityException used for later
        // failures.
        if (keyTemplate.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmHkdfStreamingParameters.parseParameters: " + keyTemplate.typeUrl
            )
        }
        val format: StreamingKeyFormatProto
        try {
            // Parses the template's value bytes with an empty extension registry; a malformed
            // buffer is rethrown as GeneralSecurityException with the parse error kept as its
            // cause.
            format = StreamingKeyFormatProto.parseFrom(keyTemplate.value, ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmHkdfStreamingParameters failed: ", e)
        }
        // Any format whose version field is not 0 is rejected before parameters are built.
        if (format.version != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        // StreamingParametersConverter builds the KeyParameters from the key size and the nested
        // streaming params.
        return StreamingParametersConverter.fromProto(format.keySize, format.params)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Reads one JSON object whose filename and contents may come in any order; unknown keys
        // are skipped, and a repeated key keeps its last value.
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name != "filename") {
                if (name != "contents") {
                    reader.skipValue()
                    continue
                }
                // contents is Base64 text without line wrapping and is decoded to raw bytes.
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                if (contents == null) {
                    throw NullPointerException("Null contents")
                }
                continue
            }
            filename = reader.nextString()
            if (filename == null) {
                throw NullPointerException("Null filename")
            }
        }
        reader.endObject()
        // Both fields must be present; otherwise the message lists each missing field, so an
        // object with only filename leaves the builder holding " contents".
        if (filename != null && contents != null) {
            return ReportFile(filename, contents)
        }
        val builder = StringBuilder()
        if (filename == null) {
            builder.append(" filename")
        }
        if (contents == null) {
            builder.append(" contents")
        }
        throw IllegalStateException(com.vungle.ads.internal.util.e_2.e("Missing required properties:", builder))
    }

    override fun invoke(o: Any?): Boolean {
        val fragment = o as WalletWidgetFragment
        // Looks in the widget's child fragment manager for the content fragment in R.id.container.
        val content = fragment.childFragmentManager
            .findFragmentById(R.id.container) as WalletWidgetContentFragment?
        val visibility = if (content != null) View.VISIBLE else View.GONE
        val view = fragment.containerView
        // A fragment whose container view is null is left untouched, and the callback returns true
        // in both cases.
        if (view != null) {
            view.visibility = visibility
        }
        return true
    }

    override fun accept(o: Any?): Boolean {
        return when (type) {
            // Type 9 accepts an itinerary only when LegUtils.findLeg finds no leg for the listed
            // codes; every other type code accepts a LocationDescriptor only when its location
            // type is STOP.
            9 -> LegUtils.findLeg(o as Itinerary, 7, 6, 5, 17, 14, 16, 15) == null
            else -> {
                val descriptor = o as LocationDescriptor
                LocationDescriptor.LocationType.STOP == descriptor.locationType
            }
        }
    }

    @Throws(ServerException::class, IOException::class)
    override fun then(o: Any?): Task<Any?> {
        return when (type) {
            // Type 24 wraps the holder's response in an already completed task, so the next step
            // in the chain runs without waiting.
            24 -> Tasks.forResult<Any?>((o as ResponseHolder).getResponse())
            else -> {
                // Every other type code treats the input as nullable ConfigurationData; a null
                // input yields Data with null items and properties instead of a failed task.
                val data = o as ConfigurationData?
                Tasks.forResult<Any?>(
                    if (data != null) ConfigurationResult.Data(data.items, data.properties)
                    else ConfigurationResult.Data(null, null)
                )
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Continues only when the task succeeded with a non-null ConfigSnapshot; a failed task or
        // a null snapshot gives a completed task with a null result, so the chain ends without an
        // exception.
        if ((if (task.isSuccessful) task.result as ConfigSnapshot? else null) != null) {
            val manager = ConfigManager.getInstance()
            val result = task.result as ConfigSnapshot
            // The follow-up TripPlannerTask runs on the ConfigManager's executor, and the returned
            // Task completes with that task's result.
            return Tasks.call(manager.executor, TripPlannerTask(3, manager, result))
        }
        return Tasks.forResult<Any?>(null)
    }
}
