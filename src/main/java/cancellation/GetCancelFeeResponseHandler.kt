/*
 * Turns the fee response into a CurrencyAmount and the TodCancelFeeDialogInfo that
 * CancelOrderDialogFragment displays. onResponse sets both fields in one pass.
 */
package cancellation

import com.cytadex.app.tod.cancellation.TodCancelFeeDialogInfo
import com.cytadex.app.tod.cancellation.TodCancelOption
import com.cytadex.image.ImageUtils
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeResponse
import collections.ListTransformer
import app.request.AppDeepLinkConverter
import app.request.ThriftRequest

class GetCancelFeeResponseHandler :
    ThriftRequest<GetCancelFeeRequest, GetCancelFeeResponseHandler, MVTodGetCancelFeeResponse>(MVTodGetCancelFeeResponse::class.java) {

    /**
     * lateinit, so reading it before onResponse has run throws.
     */
    lateinit var dialogInfo: TodCancelFeeDialogInfo

    @JvmField
    var cancelFee: CurrencyAmount? = null

    override fun onResponse(request: GetCancelFeeRequest, response: MVTodGetCancelFeeResponse) {
        this.cancelFee = AppDeepLinkConverter.toCurrencyAmount(response.cancelFee)

        val info = response.cancelFeeScreenInfo
        // Each optional field becomes null when the server left it unset, instead of reading a
        // field that is not present.
        val image = if (info.isSetImage()) ImageUtils.toImage(info.image) else null
        val title = if (info.isSetTitle()) info.title else null
        val message = if (info.isSetMessage()) info.message else null
        // Each server option becomes a TodCancelOption from its id and text.
        val options = ListTransformer.transform(info.options, null) { TodCancelOption(it.id, it.text) }
        // Null here makes CancelOrderDialogFragment hide its close button.
        val closeButtonText = if (info.isSetCloseButtonText()) info.closeButtonText else null

        dialogInfo = TodCancelFeeDialogInfo(image, title, message, options, closeButtonText)
    }
}
