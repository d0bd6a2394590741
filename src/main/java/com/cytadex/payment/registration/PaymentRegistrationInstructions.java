/*
 * Bundles what a payment registration flow needs: a context string, the ordered list of steps, and
 * eleven optional instruction objects for the different step kinds, any of which may be null.
 * Instances are built either by the field-by-field constructor or, when an Android Parcel is
 * decoded, by CREATOR calling the Parcel constructor. equals and hashCode use all thirteen fields,
 * and writeToParcel and the Parcel constructor handle the same thirteen in the same order. Adding
 * a field therefore means touching all four places, or equality, hashing and parcel round trips
 * drift apart.
 */
package com.cytadex.payment.registration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.payment.registration.steps.email.EmailInstructions;
import com.cytadex.payment.registration.steps.external.ExternalAccountInstructions;
import com.cytadex.payment.registration.steps.input.InputInstructions;
import com.cytadex.payment.registration.steps.mot.payment.MotPaymentMethodInstructions;
import com.cytadex.payment.registration.steps.phone.PhoneInstructions;
import com.cytadex.payment.registration.steps.profile.ProfilesInstructions;
import com.cytadex.payment.registration.steps.question.QuestionInstructions;
import com.cytadex.payment.registration.steps.reconnect.ReconnectInstructions;
import com.cytadex.payment.registration.steps.terms.TermsOfUseInstructions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hashing.HashUtils;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

/**
 * The instructions of payment registration.
 */
public class PaymentRegistrationInstructions implements Parcelable {

    /**
     * The instructions context.
     */
    @NonNull
    public final String paymentContext;

    /**
     * All the account registration payment steps.
     */
    @NonNull
    public final List<PaymentRegistrationStep> steps;

    /**
     * The steps instructions.
     */
    public final CreditCardInstructions creditCardInstructions;
    public final MotPaymentMethodInstructions motPaymentMethodInstructions;
    public final TermsOfUseInstructions termsOfUseInstructions;
    public final ProfilesInstructions profilesInstructions;
    public final ExternalAccountInstructions externalAccountInstructions;
    public final ReconnectInstructions reconnectInstructions;
    public final PhoneInstructions phoneInstructions;
    public final EmailInstructions emailInstructions;
    public final QuestionInstructions questionInstructions;
    /**
     * Both input fields share one type, so only their position in the constructor arguments and in
     * the parcel tells first and second apart; swapping them anywhere swaps them silently.
     */
    public final InputInstructions firstInputInstructions;
    public final InputInstructions secondInputInstructions;

    public PaymentRegistrationInstructions(@NonNull String paymentContext,
                                           @NonNull ArrayList<PaymentRegistrationStep> steps,
                                           @Nullable CreditCardInstructions creditCardInstructions,
                                           @Nullable MotPaymentMethodInstructions motPaymentMethodInstructions,
                                           @Nullable TermsOfUseInstructions termsOfUseInstructions,
                                           @Nullable ProfilesInstructions profilesInstructions,
                                           @Nullable ExternalAccountInstructions externalAccountInstructions,
                                           @Nullable ReconnectInstructions reconnectInstructions,
                                           @Nullable PhoneInstructions phoneInstructions,
                                           @Nullable EmailInstructions emailInstructions,
                                           @Nullable QuestionInstructions questionInstructions,
                                           @Nullable InputInstructions firstInputInstructions,
                                           @Nullable InputInstructions secondInputInstructions) {
        // Required because equals calls paymentContext.equals directly and hashCode includes it.
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        // Collections.unmodifiableList gives a read-only view rather than a copy, so nobody can
        // change steps through this object, but later edits to the passed ArrayList still show
        // through; a null list fails here with a NullPointerException even without a precondition
        // check.
        this.steps = Collections.unmodifiableList(steps);
        this.creditCardInstructions = creditCardInstructions;
        this.motPaymentMethodInstructions = motPaymentMethodInstructions;
        this.termsOfUseInstructions = termsOfUseInstructions;
        this.profilesInstructions = profilesInstructions;
        this.externalAccountInstructions = externalAccountInstructions;
        this.reconnectInstructions = reconnectInstructions;
        this.phoneInstructions = phoneInstructions;
        this.emailInstructions = emailInstructions;
        this.questionInstructions = questionInstructions;
        this.firstInputInstructions = firstInputInstructions;
        this.secondInputInstructions = secondInputInstructions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentRegistrationInstructions)) {
            return false;
        }
        PaymentRegistrationInstructions that = (PaymentRegistrationInstructions) o;

        // paymentContext and steps are dereferenced directly because the main constructor requires
        // them. steps uses List.equals, so the same steps in a different order are not equal. The
        // optional fields go through CommonUtils2.equalsNullSafe because any of them may be null.
        return paymentContext.equals(that.paymentContext)
                && steps.equals(that.steps)
                && CommonUtils2.equalsNullSafe(creditCardInstructions, that.creditCardInstructions)
                && CommonUtils2.equalsNullSafe(motPaymentMethodInstructions, that.motPaymentMethodInstructions)
                && CommonUtils2.equalsNullSafe(termsOfUseInstructions, that.termsOfUseInstructions)
                && CommonUtils2.equalsNullSafe(profilesInstructions, that.profilesInstructions)
                && CommonUtils2.equalsNullSafe(externalAccountInstructions, that.externalAccountInstructions)
                && CommonUtils2.equalsNullSafe(reconnectInstructions, that.reconnectInstructions)
                && CommonUtils2.equalsNullSafe(phoneInstructions, that.phoneInstructions)
                && CommonUtils2.equalsNullSafe(emailInstructions, that.emailInstructions)
                && CommonUtils2.equalsNullSafe(questionInstructions, that.questionInstructions)
                && CommonUtils2.equalsNullSafe(firstInputInstructions, that.firstInputInstructions)
                && CommonUtils2.equalsNullSafe(secondInputInstructions, that.secondInputInstructions);
    }

    @Override
    public final int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal instances hash alike;
        // every value, nullable or not, goes through HashUtils.hashOf first.
        return HashUtils.combine(
                HashUtils.hashOf(paymentContext),
                HashUtils.hashOf(steps),
                HashUtils.hashOf(creditCardInstructions),
                HashUtils.hashOf(motPaymentMethodInstructions),
                HashUtils.hashOf(termsOfUseInstructions),
                HashUtils.hashOf(profilesInstructions),
                HashUtils.hashOf(externalAccountInstructions),
                HashUtils.hashOf(reconnectInstructions),
                HashUtils.hashOf(phoneInstructions),
                HashUtils.hashOf(emailInstructions),
                HashUtils.hashOf(questionInstructions),
                HashUtils.hashOf(firstInputInstructions),
                HashUtils.hashOf(secondInputInstructions));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because a
        // Parcel is read back sequentially with no field names. For example, swapping the first
        // and second input writes would leave those two fields exchanged after a round trip, since
        // both read as InputInstructions.
        dest.writeString(paymentContext);
        // writeTypedList writes the list contents without class names, so the reader must supply
        // PaymentRegistrationStep.CREATOR, as the Parcel constructor does.
        dest.writeTypedList(steps);
        // writeParcelable records each value's concrete class name and writes a null marker for an
        // absent field, so missing instructions come back as null.
        dest.writeParcelable(creditCardInstructions, flags);
        dest.writeParcelable(motPaymentMethodInstructions, flags);
        dest.writeParcelable(termsOfUseInstructions, flags);
        dest.writeParcelable(profilesInstructions, flags);
        dest.writeParcelable(externalAccountInstructions, flags);
        dest.writeParcelable(reconnectInstructions, flags);
        dest.writeParcelable(phoneInstructions, flags);
        dest.writeParcelable(emailInstructions, flags);
        dest.writeParcelable(questionInstructions, flags);
        dest.writeParcelable(firstInputInstructions, flags);
        dest.writeParcelable(secondInputInstructions, flags);
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel; newArray only allocates
     * the empty typed array.
     */
    public static final Creator<PaymentRegistrationInstructions> CREATOR = new Creator<PaymentRegistrationInstructions>() {

        @Override
        public PaymentRegistrationInstructions createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new PaymentRegistrationInstructions(in);
        }


        @Override
        public PaymentRegistrationInstructions[] newArray(int size) {
            return new PaymentRegistrationInstructions[size];
        }
    };

    public PaymentRegistrationInstructions(Parcel in) {
        paymentContext = in.readString();
        steps = in.createTypedArrayList(PaymentRegistrationStep.CREATOR);
        // Each readParcelable gets the class loader of the expected type so that the class name
        // written by writeParcelable can be resolved; a field written as null reads back as null.
        creditCardInstructions = in.readParcelable(CreditCardInstructions.class.getClassLoader());
        motPaymentMethodInstructions = in.readParcelable(MotPaymentMethodInstructions.class.getClassLoader());
        termsOfUseInstructions = in.readParcelable(TermsOfUseInstructions.class.getClassLoader());
        profilesInstructions = in.readParcelable(ProfilesInstructions.class.getClassLoader());
        externalAccountInstructions = in.readParcelable(ExternalAccountInstructions.class.getClassLoader());
        reconnectInstructions = in.readParcelable(ReconnectInstructions.class.getClassLoader());
        phoneInstructions = in.readParcelable(PhoneInstructions.class.getClassLoader());
        emailInstructions = in.readParcelable(EmailInstructions.class.getClassLoader());
        questionInstructions = in.readParcelable(QuestionInstructions.class.getClassLoader());
        firstInputInstructions = in.readParcelable(InputInstructions.class.getClassLoader());
        secondInputInstructions = in.readParcelable(InputInstructions.class.getClassLoader());
    }
}
