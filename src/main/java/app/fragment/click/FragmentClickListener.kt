/*
 * Turns a click into one of five actions chosen by clickType: walking directions for a search
 * location, payment registration for a purchase account, external payment account management for a
 * login item, passing a question answer to a presenter, or a stop's image gallery. The constructor
 * fixes fragment, payload and extra, and onClick casts each one to the type its branch expects, so
 * callers must pair every clickType with matching objects. Directions and gallery clicks first
 * record a BUTTON_CLICK analytics event, and the two payment branches track the account click
 * before starting their activity.
 */
package app.fragment.click

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.resources.StringIds
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.stopdetail.StopGalleryActivity
import com.cytadex.extension.recordEventInFragment
import com.cytadex.map.walking.MapWalkingDirectionsActivity
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.question.QuestionButton
import com.cytadex.payment.registration.steps.question.QuestionInstructions
import com.cytadex.transit.LocationDescriptor
import payment.account2.PaymentLoginItem
import purchaseaccount.PurchaseAccountItem
import question.QuestionPresenter
import melrerex.FavoritesManager
import melrerex.FavoritesManager.StopInfo
import collections.CollectionUtils

/**
 * Click listener shared by several fragments; [clickType] selects the action and
 * determines the types of [payload] and [extra].
 */
class FragmentClickListener(val fragment: Fragment, val payload: Any?, val extra: Any?, val clickType: Int) : View.OnClickListener {

  /**
   * Nothing is checked when the listener is built, so a fragment, payload or extra of the wrong
   * type for the given clickType throws ClassCastException here at click time.
   */
  override fun onClick(view: View) {
    // Any value other than 0 to 3, negative ones included, falls through to the gallery branch.
    when(clickType) {
      0 -> {
        val searchResult = fragment as SearchResult
        val location = payload as LocationDescriptor
        // For this branch extra must be the hosting CytadexActivity, which is used as the context
        // for the directions intent.
        val context = extra as CytadexActivity
        val key = AnalyticsEventKey.BUTTON_CLICK
        val builder = AnalyticsEvent.Builder(key)
        builder.put(AnalyticsAttributeKey.TYPE, "get_directions")
        // The destination attribute is added only when the location has a title.
        builder.putOptional(AnalyticsAttributeKey.DESTINATION, location.title)
        searchResult.recordAnalytics(builder.build())
        var searchConfig = searchResult.searchConfig
        // The transit mode is read from the fragment's searchConfig at click time, not when the
        // listener was created.
        val intent = MapWalkingDirectionsActivity.createIntent(context, location, searchConfig.transitMode)
        searchResult.startActivity(intent)
      }
      1 -> {
        val purchaseAccountItem = fragment as PurchaseAccountItem
        val paymentAccountId = payload as String
        val paymentAccountContextStatus = extra as PaymentAccountContextStatus
        purchaseAccountItem.trackAccountClick(paymentAccountId, paymentAccountContextStatus)
        // The payload account id is passed on as the registration target, with the PURCHASE
        // registration type.
        val intent: Intent = PaymentRegistrationActivity.createIntent(purchaseAccountItem.requireContext(), PaymentRegistrationType.PURCHASE, paymentAccountId)
        purchaseAccountItem.startActivity(intent)
      }
      2 -> {
        val paymentLoginItem = fragment as PaymentLoginItem
        val paymentAccountId = payload as String
        val paymentAccountContextStatus = extra as PaymentAccountContextStatus
        paymentLoginItem.trackAccountClick(paymentAccountId, paymentAccountContextStatus)
        // Unlike branch 1, this intent also carries a title read from the string resource
        // payment_login_palmtrans.
        val startIntent: Intent = ExternalPaymentAccountActivity.IntentBuilder.createStartIntent(paymentLoginItem.requireContext(), paymentLoginItem.getString(StringIds.payment_login_palmtrans), paymentAccountId)
        paymentLoginItem.startActivity(startIntent)
      }
      3 -> {
        val questionPresenter = fragment as QuestionPresenter
        val questionInstructions = payload as QuestionInstructions
        val questionButton = extra as QuestionButton
        // Only the question id and the pressed button's id are handed on; the presenter decides
        // what the answer does.
        questionPresenter.handleAnswer(questionInstructions.questionId, questionButton.id)
      }
      else -> {
        val favoritesManager = fragment as FavoritesManager
        val imageView = payload as ImageView
        val stopInfo = extra as StopInfo
        // The intent context comes from the clicked image view rather than from the fragment.
        val context = imageView.context
        val key = AnalyticsEventKey.BUTTON_CLICK
        val builder = AnalyticsEvent.Builder(key)
        builder.put(AnalyticsAttributeKey.TYPE, "gallery_map_icon_clicked")
        val stopId = stopInfo.stopId
        builder.putId(AnalyticsAttributeKey.STOP_ID, stopId)
        // The event is recorded even when the gallery is not opened below.
        favoritesManager.recordEventInFragment(builder.build())
        var stopImages = stopInfo.stopImages
        // With a null or empty image list no activity starts, so the click only logs the event.
        if (!(stopImages==null || stopImages.isEmpty())) {
          stopImages = stopInfo.stopImages
          val intent = Intent(context, StopGalleryActivity::class.java)
          // The images are converted because array-list intent extras must hold Parcelable
          // elements.
          intent.putParcelableArrayListExtra("stopImages", CollectionUtils.asParcelableList(stopImages))
          intent.putExtra("stopId", stopId)
          favoritesManager.startActivity(intent)
        }
      }
    }
  }

}
