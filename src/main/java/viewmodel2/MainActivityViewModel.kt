/*
 * Gives the main screen one view model over the data store and eight repositories; longer actions
 * such as clearing state or switching facility are extension functions in this package.
 */
package viewmodel2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.LiveData
import app.cache.DataStore
import com.cyrafen.krona.domain.model.ChatsCounters
import repository.AuthRepository
import repository.CardRepository
import repository.ChatRepository
import repository.CounterMessageRepository
import repository.MainRepository
import repository.PaymentRepository
import repository.PushRepository
import repository.SupportRepository
import ui.base.BaseViewModel
import util.toBooleanOrFalse

class MainActivityViewModel(
    val dataStore: DataStore,
    val counterRepository: CounterMessageRepository,
    val paymentRepository: PaymentRepository,
    val mainRepository: MainRepository,
    val chatRepository: ChatRepository,
    val moreRepository: CardRepository,
    val pushRepository: PushRepository,
    val supportRepository: SupportRepository,
    val loginRepository: AuthRepository
) : BaseViewModel(counterRepository) {
    /**
     * Obtained once at construction; the same counter repository is also passed to BaseViewModel.
     */
    val chatsCounters: LiveData<ChatsCounters> = counterRepository.chatsCounters()

    suspend fun isDarkMode() = dataStore.getResult(booleanPreferencesKey("THEME")).toBooleanOrFalse()

    /**
     * Hands the checkout id, which may be null, straight to the payment repository.
     */
    fun processPayment(checkoutId: String?) {
        paymentRepository.takeResult(checkoutId)
    }
}
