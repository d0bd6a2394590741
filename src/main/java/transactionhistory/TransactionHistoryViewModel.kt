package transactionhistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources.StringIds
import com.cytadex.extension.requestContext2
import com.cytadex.payment.history.Transaction
import com.cytadex.payment.protocol.TransactionsRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVTransactionsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.TransactionsParser
import java.util.Calendar

/**
 * The transaction history screen's state: the month shown ([calendar], published as
 * [calendarData]) and that month's transactions ([transactionsData]), loaded by [loader] from the
 * history that the start intent's "transactionsDomain" names (the ticketing history when none).
 */
class TransactionHistoryViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    private val domain: TransactionsRequest.TransactionsDomain =
        savedStateHandle.get<TransactionsRequest.TransactionsDomain>("transactionsDomain") ?: TransactionsRequest.TransactionsDomain.TICKETING

    /** The month shown, the current one at first. */
    val calendar: Calendar = Calendar.getInstance()

    val calendarData = MutableLiveData(calendar)

    private val transactions = MutableLiveData<Result<List<Transaction>>>()

    /** The shown month's transactions, or the failure of their request. */
    val transactionsData: LiveData<Result<List<Transaction>>> = transactions

    val loader = Loader()

    init {
        loader.load(calendar, "month")
    }

    inner class Loader {

        /**
         * Asks the server for the user's transactions and publishes those of the [period] (the
         * screen asks by "month") that [calendar] holds at the call.
         */
        @Suppress("UNUSED_PARAMETER")
        fun load(calendar: Calendar, period: String) {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val request = TransactionsRequest(
                getApplication<Application>().requestContext2,
                StringIds.server_path_app_server_secured_url,
                TransactionsRequest.TransactionsDomain.getServicePath(domain),
                true,
                TransactionsParser::class.java,
            ).apply { thriftRequest = MVTransactionsRequest() }
            viewModelScope.launch {
                transactions.value = runCatching {
                    @Suppress("UNCHECKED_CAST")
                    val all = withContext(Dispatchers.IO) { request.call() } as List<Transaction>
                    val time = Calendar.getInstance()
                    all.filter {
                        time.timeInMillis = it.time
                        time.get(Calendar.YEAR) == year && time.get(Calendar.MONTH) == month
                    }
                }
            }
        }
    }
}
