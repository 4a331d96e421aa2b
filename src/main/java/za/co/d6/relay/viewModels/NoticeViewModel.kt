/*
 * Backs a screen for a single notice: it loads the notice, records reads, opens and component
 * actions, sends responses and runs a payment flow. Each public method launches a coroutine on
 * viewModelScope, calls one use case with the id from the notice LiveData and usually the
 * recipient id, and posts the outcome to a LiveData for the screen to observe. Exceptions in the
 * response, payment, notice and access-key calls become text in errorMessage, while the three
 * tracking calls drop them. The payment steps share state: getPaymentSummary stores the component
 * lists, selectedPaymentMethod holds the chosen method, getEvberiaPaymentId uses both, and
 * confirmEvberiaPayment needs the id that call posted. Results are posted, not set, so reading a
 * LiveData right after calling a method can still give the old value.
 */
package za.co.d6.relay.viewModels

import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.launch
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.PaymentMethod
import za.co.d6.relay.domain.models.PaymentSummary
import za.co.d6.relay.domain.models.Recipient
import za.co.d6.relay.domain.models.EvberiaPaymentId
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent
import za.co.d6.relay.domain.useCases.ConfirmEvberiaPaymentUseCase
import za.co.d6.relay.domain.useCases.GetAccessKeyUseCase
import za.co.d6.relay.domain.useCases.GetPaymentMethodsUseCase
import za.co.d6.relay.domain.useCases.GetPaymentSummaryUseCase
import za.co.d6.relay.domain.useCases.GetEvberiaPaymentUseCase
import za.co.d6.relay.domain.useCases.main.notices.ListNoticesUseCase
import za.co.d6.relay.domain.useCases.main.notices.MarkNoticeReadUseCase
import za.co.d6.relay.domain.useCases.main.notices.RecordComponentActionUseCase
import za.co.d6.relay.domain.useCases.main.notices.RecordOpenedNoticeUseCase
import za.co.d6.relay.domain.useCases.main.notices.SendNoticeResponsesUseCase
import za.co.d6.relay.presentation.fragments.PaymentSummaryFragment
import za.co.d6.relay.presentation.views.components.ResponseComponentView
import za.co.d6.relay.presentation.views.components.payments.FixedPaymentComponentView
import za.co.d6.relay.presentation.views.components.payments.ItemisedPaymentComponentView
import za.co.d6.relay.presentation.views.components.payments.OpenPaymentComponentView
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * Takes one use case per operation, plus the Application that AndroidViewModel needs so the
 * methods can reach a Context for ExceptionHelper and EnvModeHelper.
 */
class NoticeViewModel(
    application: Application,
    private val markNoticeReadUseCase: MarkNoticeReadUseCase,
    private val sendNoticeResponsesUseCase: SendNoticeResponsesUseCase,
    private val recordOpenedNoticeUseCase: RecordOpenedNoticeUseCase,
    private val recordComponentActionUseCase: RecordComponentActionUseCase,
    private val listNoticesUseCase: ListNoticesUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getPaymentSummaryUseCase: GetPaymentSummaryUseCase,
    private val getEvberiaPaymentUseCase: GetEvberiaPaymentUseCase,
    private val getAccessKeyUseCase: GetAccessKeyUseCase,
    private val confirmEvberiaPaymentUseCase: ConfirmEvberiaPaymentUseCase
) : AndroidViewModel(application) {

    /**
     * No method here assigns this, so reading it before something else assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentSummaryFragment: PaymentSummaryFragment

    /**
     * The methods below neither read nor write these fields or the view lists; they live here so
     * they outlast configuration changes along with the view model.
     */
    var allowRecipientSelect: Boolean = false
    var currency: Currency? = null
    var currencySymbol: String? = null
    var hasActionableItems = MutableLiveData(false)
    var responseComponentViews: ArrayList<ResponseComponentView> = arrayListOf()
    var dirtyChecker = HashMap<UUID, Boolean>()
    var paymentChecker = HashMap<UUID, Long>()

    var fixedPaymentComponents: List<FixedPayForComponent>? = null
    var itemisedPaymentComponents: List<ItemisedPayForComponent>? = null
    var openPaymentComponents: List<OpenPayForComponent>? = null
    var fixedPaymentComponentViews: ArrayList<FixedPaymentComponentView> = arrayListOf()
    var itemisedPaymentComponentViews: ArrayList<ItemisedPaymentComponentView> = arrayListOf()
    var openPaymentComponentViews: ArrayList<OpenPaymentComponentView> = arrayListOf()
    var alertDialog: AlertDialog? = null
    var submitted: Boolean = false

    val showSubmitBar = MutableLiveData(false)
    /**
     * Every network method reads notice.value?.id!!, so until a notice has been set or posted,
     * those calls throw inside their coroutine rather than reaching the use case.
     */
    var notice: MutableLiveData<Notice> = MutableLiveData()
    /**
     * Only its id is used, and it is passed as nullable, so an unset recipient sends a null
     * recipientId instead of failing.
     */
    var recipient: MutableLiveData<Recipient> = MutableLiveData()
    var imageComponents: MutableLiveData<ArrayList<ImageComponent>> =
        MutableLiveData()
    var responsesSentSuccessfully: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage = MutableLiveData<String>()
    var totalAmount: MutableLiveData<Long> = MutableLiveData()
    var paymentSummary: MutableLiveData<PaymentSummary> = MutableLiveData()
    var paymentMethods: MutableLiveData<List<PaymentMethod>> = MutableLiveData()
    var selectedPaymentMethod: MutableLiveData<PaymentMethod> = MutableLiveData()
    var evberiaPaymentId: MutableLiveData<EvberiaPaymentId> = MutableLiveData()
    var accessKey: MutableLiveData<String> = MutableLiveData()
    var paymentConfirmed: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Marks the notice read for all of its recipients at once. Any exception, including the !! on
     * a missing notice, is swallowed, so the screen gets no signal either way.
     */
    fun markNoticeRead() {
        viewModelScope.launch {
            try {
                markNoticeReadUseCase.markNoticeRead(
                    noticeId = notice.value?.id!!,
                    recipientIds = notice.value?.recipients?.map { it.id }
                )

            } catch (e: Exception) {}
        }
    }

    /**
     * Same shape as markNoticeRead: a missing notice or a failing call ends silently.
     */
    fun recordNoticeOpened() {
        viewModelScope.launch {
            try {
                recordOpenedNoticeUseCase.recordOpenedNotice(
                    noticeId = notice.value?.id!!,
                    recipientIds = notice.value?.recipients?.map { it.id }
                )
            } catch (e: Exception) {}
        }
    }

    /**
     * Unlike the other calls this needs no notice id; with no notice loaded, recipientIds is
     * simply null and the call still goes out.
     */
    fun recordComponentAction(action: String, componentId: UUID) {
        viewModelScope.launch {
            try {
                recordComponentActionUseCase.recordComponentAction(
                    action = action,
                    componentId = componentId,
                    recipientIds = notice.value?.recipients?.map { it.id }
                )

            } catch (e: Exception) {}
        }
    }

    /**
     * Only a thrown exception reaches errorMessage; a Result that comes back as a failure posts
     * nothing, so neither responsesSentSuccessfully nor errorMessage changes.
     */
    fun sendNoticeResponse(responses: List<HashMap<String, Any>>) {
        viewModelScope.launch {
            try {
                val result = sendNoticeResponsesUseCase.sendNoticeResponses(
                    noticeId = notice.value?.id!!,
                    recipientId = recipient.value?.id,
                    noticeResponses = responses
                )
                result.onSuccess {
                    responsesSentSuccessfully.postValue(true)
                }
            } catch (e: Exception) {
                // ExceptionHelper turns the exception into a user-facing string using the
                // application's base context; every catch block below repeats this step.
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    /**
     * Globals.PAYMENT_TYPES limits which method types are asked for; as with responses, a failed
     * Result leaves paymentMethods unchanged and posts no error.
     */
    fun getPaymentMethods(componentIds: List<UUID>) {
        viewModelScope.launch {
            try {
                val result = getPaymentMethodsUseCase.getPaymentMethods(
                    noticeId = notice.value?.id!!,
                    recipientId = recipient.value?.id,
                    componentIds = componentIds,
                    paymentTypes = Globals.PAYMENT_TYPES
                )
                result.onSuccess { paymentMethods.postValue(it) }
            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    fun getPaymentSummary(
        fixedPaymentComponents: List<FixedPayForComponent>,
        itemisedPaymentComponents: List<ItemisedPayForComponent>,
        openPaymentComponents: List<OpenPayForComponent>
    ) {

        // Kept so getEvberiaPaymentId can send the same component lists later without the caller
        // passing them again.
        this.fixedPaymentComponents = fixedPaymentComponents
        this.openPaymentComponents = openPaymentComponents
        this.itemisedPaymentComponents = itemisedPaymentComponents

        // The lists were stored before launching, so even if this summary call fails, a later
        // getEvberiaPaymentId still sends these same lists.
        viewModelScope.launch {
            try {
                val result = getPaymentSummaryUseCase.getPaymentSummary(
                    noticeId = notice.value?.id!!,
                    recipientId = recipient.value?.id,
                    fixedPaymentComponents = fixedPaymentComponents,
                    itemisedPaymentComponents = itemisedPaymentComponents,
                    openPaymentComponents = openPaymentComponents
                )
                // Only a successful summary is posted; a failure Result leaves the previous
                // summary in place.
                result.onSuccess { paymentSummary.postValue(it) }
            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }

    }

    /**
     * Sends the components stored by the last getPaymentSummary call, so that call must run first;
     * otherwise the !! on those lists throws, the catch turns it into an errorMessage and nothing
     * is posted to evberiaPaymentId. A payment method must also be selected.
     */
    fun getEvberiaPaymentId() {
        viewModelScope.launch {
            try {
                val result = getEvberiaPaymentUseCase.getEvberiaPaymentId(
                    noticeId = notice.value?.id!!,
                    recipientId = recipient.value?.id,
                    fixedPaymentComponents = fixedPaymentComponents!!,
                    itemisedPaymentComponents = itemisedPaymentComponents!!,
                    openPaymentComponents = openPaymentComponents!!,
                    paymentMethodId = selectedPaymentMethod.value?.id!!
                )
                // The posted id is what confirmEvberiaPayment later reads through
                // evberiaPaymentId.value, so confirming before this post has landed fails on its
                // !!.
                result.onSuccess { evberiaPaymentId.postValue(it) }
            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    /**
     * Fetches by id and posts the first match to notice, which in turn unlocks the other calls
     * that need notice.value.
     */
    fun getNotice(id: UUID, recipients: List<UUID>?) {
        viewModelScope.launch {
            try {
                // Only the app id, the notice id and the recipients narrow the query
                val result = listNoticesUseCase.listNotices(
                    EnvModeHelper(getApplication<Application>().baseContext).appID,
                    null, null, null,
                    id,
                    recipients,
                    null, null, null, null, null
                )
                // A failed Result is treated like no match: it becomes an empty list rather than
                // an errorMessage.
                val notices = result.getOrNull() ?: emptyList()
                // With no match this posts null, which clears a notice set earlier and makes later
                // calls throw on their !!; with several matches only the first is kept.
                notice.postValue( notices.firstOrNull())

            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    /**
     * Needs no notice or recipient, so it can run before getNotice.
     */
    fun getAccessKey() {
        viewModelScope.launch {
            try {
                val result = getAccessKeyUseCase.getAccessKey()
                // A failed Result posts null to accessKey instead of an errorMessage, so observers
                // must treat null as no key.
                accessKey.postValue(result.getOrNull())
            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    /**
     * Needs a selected payment method and a evberiaPaymentId from getEvberiaPaymentId; if either
     * is missing the !! throws, and like a failed call it becomes an errorMessage.
     */
    fun confirmEvberiaPayment() {
        viewModelScope.launch {
            try {
                val result = confirmEvberiaPaymentUseCase.confirmEvberiaPayment(
                    noticeId = notice.value?.id!!,
                    recipientId = recipient.value?.id,
                    paymentMethodId = selectedPaymentMethod.value?.id!!,
                    paymentId = evberiaPaymentId.value?.paymentId!!
                )
                // A failed Result posts null here, not false and not an errorMessage, so observers
                // should read only true as confirmed; for example, a failure leaves
                // paymentConfirmed null while errorMessage stays unchanged.
                paymentConfirmed.postValue(result.getOrNull())
            } catch (e: Exception) {
                val errorMsg = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(errorMsg)
            }
        }
    }
}
