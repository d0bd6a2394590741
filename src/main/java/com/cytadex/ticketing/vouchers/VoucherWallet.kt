/*
 * Writes the Parcelable form of a list of reserved vouchers by hand. writeToParcel emits the
 * count, then each voucher in order. WalletCreator reads the count back and rebuilds exactly that
 * many vouchers in the same order.
 */
package com.cytadex.ticketing.vouchers

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VoucherWallet(
    val reservedVouchers: ArrayList<ReservedVoucher>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VoucherWallet> =
            WalletCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The count must come first because createFromParcel reads it to know how many vouchers
        // follow; two vouchers write 2, then two voucher payloads.
        dest.writeInt(reservedVouchers.size)

        for (voucher in reservedVouchers) {
            voucher.writeToParcel(dest, flags)
        }
    }

    class WalletCreator : Parcelable.Creator<VoucherWallet> {

        override fun createFromParcel(parcel: Parcel): VoucherWallet {

            val size =
                parcel.readInt()

            val vouchers =
                ArrayList<ReservedVoucher>(size)

            repeat(size) {

                vouchers += parcelableCreator<ReservedVoucher>().createFromParcel(parcel)
            }

            return VoucherWallet(
                reservedVouchers = vouchers
            )
        }

        override fun newArray(size: Int): Array<VoucherWallet?> {

            return arrayOfNulls(size)
        }
    }
}
