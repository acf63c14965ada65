/*
 * Shows and manages freeze periods for the object whose id comes from the navigation arguments.
 * bindView wires a two-page ViewPager with tabs, hands that id to StopControlViewModel before
 * starting the load, and connects the toolbar and buttons to action objects built around this
 * fragment. observeViewModel then renders each FrozenInfo emission into day counts, year labels,
 * visibility flags and the pager's two-item list. onServerMessage turns a server error body into
 * an alert, trying a general error shape first and a date-field shape second.
 */
package com.cyrafen.krona.ui.fragments.stopControl

import util.trackScreen
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FrozenInfo
import com.cyrafen.krona.domain.model.HelpInfo
import com.cyrafen.krona.domain.model.PeriodInfo
import com.cyrafen.krona.utils.autoCleared
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.TextListBinding
import ui.base.BaseViewModelFragment
import databinding.FragmentStopControlBinding
import errors.ErrorDateChoice
import errors.ErrorMessage
import util.observeData
import util.setOnClick
import util.setVisible
import util.showAlertDialog
import status.HelpContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.stopcontrol.CreateStopInfoAction
import app.stopcontrol.FrozenItemBindingInflater
import app.stopcontrol.NavigateToPdfAction
import app.stopcontrol.ResumeFreezeCheckAction
import app.stopcontrol.StopControlAdapterFactory
import app.stopcontrol.StopControlFragmentArgs
import app.stopcontrol.StopControlViewModel
import java.util.Calendar
import java.util.NoSuchElementException

/**
 * Окно для просмотра и управления информацией по заморозкам.
 */
class StopControlFragment :
    BaseViewModelFragment<FragmentStopControlBinding, StopControlViewModel>(
        R.layout.fragment_stop_control
    ) {

    /**
     * Вью модель окна.
     */
    override val viewModel: StopControlViewModel by viewModel()

    /**
     * Биндинг вьюшек окна.
     */
    override val binding: FragmentStopControlBinding by viewBinding { fragment: Fragment ->
        FragmentStopControlBinding.bind(fragment.requireView())
    }

    /**
     * Адаптер для viewPager'а [FragmentStopControlBinding.viewPager].
     */
    private var adapter by autoCleared<BaseAdapter<PeriodInfo, TextListBinding>>()

    /**
     * Аргументы навигации окна.
     */
    val navArgs: StopControlFragmentArgs by navArgs()

    /**
     * Заголовки табов.
     */
    private val tabTitles: List<String> by lazy {
        resources.getStringArray(R.array.stop_control_tab).toList()

    }

    /**
     * A new strategy is built on each access; it indexes tabTitles by page position, so the string
     * array must have at least as many entries as pages, and the adapter receives two items in
     * observeViewModel.
     */
    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
        get() =
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
            }


    /**
     * Показывает диалог с ошибкой из ответа сервера.
     *
     * @param message Json-ответ с сервера.
     */
    override fun onServerMessage(message: String) {
        // The loading indicator is hidden first, so it stops whichever branch below runs,
        // including when no dialog is shown.
        hideLoading()

        // The outer try exists because first() throws NoSuchElementException when nonFieldErrors
        // is empty; that exception is the switch to the date-field error format.
        try {
            val error = try {
                // Malformed JSON yields null here, and then this branch shows nothing.
                Gson().fromJson(message, ErrorMessage::class.java)
            } catch (ignored: JsonSyntaxException) {
                null
            }

            if (error != null) {
                requireContext().showAlertDialog(
                    title = getString(R.string.error),
                    message = error.nonFieldErrors.first()
                )
            }
        } catch (e: NoSuchElementException) {
            val dateErrors: ErrorDateChoice? = try {
                Gson().fromJson(message, ErrorDateChoice::class.java)
            } catch (ignored: JsonSyntaxException) {
                null
            }

            val dateChoice: ErrorDateChoice? = try {
                Gson().fromJson(message, ErrorDateChoice::class.java)
            } catch (ignored: JsonSyntaxException) {
                null
            }

            // Only the first message of each date list is used; a missing or empty list gives
            // null.
            val fromDate = dateChoice?.fromDate?.firstOrNull()

            val toDate = dateChoice?.toDate?.firstOrNull()

            // Example: only fromDate present shows fromDate; only toDate present shows toDate;
            // both present shows toDate, a newline, then fromDate; neither shows the body.
            val frozenError =
                if (fromDate == null && toDate == null) message
                else if (fromDate != null && toDate == null) fromDate
                else if (fromDate == null && toDate != null) toDate
                else "$toDate\n$fromDate"

            // The dialog appears only when the body parses as ErrorDateChoice; otherwise nothing
            // is shown, even though frozenError would fall back to the raw message.
            if (dateErrors != null) {
                requireContext().showAlertDialog(title = getString(R.string.error), message = frozenError)
            }
        }
    }


    /**
     * Настраивает вьюшки окна: адаптер, табы и обработчики нажатий,
     * а также запускает загрузку данных во [viewModel].
     */
    override fun FragmentStopControlBinding.bindView(view: View) {
        trackScreen(R.string.analytics_screen_freeze_object)

        // The adapter factory gets this fragment, so page items can reach it.
        adapter = BaseAdapter(
            FrozenItemBindingInflater,
            StopControlAdapterFactory(this@StopControlFragment)
        )

        viewPager.adapter = adapter

        // TabLayoutMediator requires the ViewPager2 adapter to be set before attach, which is why
        // this follows the assignment above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurationStrategy).attach()

        with(viewModel) {
            // The id must be set before launchInitContent so the initial load uses the object from
            // the navigation arguments.
            this.currentPeriodId = navArgs.objectId
            launchInitContent()
        }

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the cast
        // reaches it to turn off the overscroll effect.
        with(viewPager) {
            (getChildAt(0) as RecyclerView).overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
        }

        // Each of these getters builds a new action wrapping this fragment every time it is read.
        deltaToolbar.setOnMenuClick(navigateToPdfAction)

        createStopButton.setOnClick(createStopInfoAction)

        createResumeButton.setOnClick(resumeFreezeCheckAction)
    }

    private val navigateToPdfAction
        get() = NavigateToPdfAction(this)

    private val createStopInfoAction
        get() = CreateStopInfoAction(this)

    private val resumeFreezeCheckAction
        get() = ResumeFreezeCheckAction(this)


    /**
     * Подписывается на данные [viewModel].
     *
     * Подписки:
     * [StopControlViewModel.helpInfo] - передает заголовок справки в тулбар.
     * [StopControlViewModel.frozenInfo] - отображает состояние заморозок.
     * [StopControlViewModel.loadingState] - отображает состояние загрузки для кнопки createResumeButton.
     * [StopControlViewModel.periods] - показывает диалог с ошибкой или предупреждением.
     */
    override fun observeViewModel() {
        // The base subscriptions are kept before the screen-specific ones are added.
        super.observeViewModel()

        // HelpInfo carries no title here: once the content is read, the toolbar's menu button
        // (the help document, see NavigateToPdfAction) is shown.
        viewModel.helpInfo.observeData(viewLifecycleOwner) { _: HelpInfo ->
            binding.deltaToolbar.menuButton.setVisible(true)
        }

        // The current year is read at each emission, so the labels show that year and the year
        // after it.
        viewModel.frozenInfo.observeData(viewLifecycleOwner) { frozenInfo: FrozenInfo ->
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            with(binding) {

                actualYearDaysTextView.text =
                    resources.getQuantityString(
                        R.plurals.days, frozenInfo.actualDays,
                        frozenInfo.actualDays
                    )

                nextYearDaysTextView.text =
                    resources.getQuantityString(
                        R.plurals.days, frozenInfo.nextDays,
                        frozenInfo.nextDays
                    )

                actualYearView.text = getString(
                    R.string.stop_control_year,
                    currentYear.toString()
                )

                nextYearView.text = getString(
                    R.string.stop_control_year,
                    (currentYear + 1).toString()
                )

                // Example: actualDays 5 and nextDays 0 show only the current-year row and hide the
                // separator, which needs both counts to be non-zero.
                actualFreezeDaysLayout.setVisible(
                    frozenInfo.actualDays != 0
                )

                nextFreezeDaysLayout.setVisible(
                    frozenInfo.nextDays != 0
                )

                separator.setVisible(
                    frozenInfo.actualDays != 0 && frozenInfo.nextDays != 0
                )

                // When neither year can be frozen, the card is hidden and the MotionLayout
                // transition that slides it up is disabled, so it cannot be dragged open.
                val canEditData = frozenInfo.canFreezeNext || frozenInfo.canFreezeActual

                motionLayout.getTransition(R.id.transitionUp).setEnable(canEditData)

                freezeCard.setVisible(canEditData)

                // The order matters: the current period lands on tab 0 and the next period on tab
                // 1, matching the order of tabTitles.
                adapter.submitList(
                    listOf(frozenInfo.actualPeriod, frozenInfo.nextPeriod)
                )

                tabIndicatorView.setVisible(
                    true
                )

                createResumeButton.setVisible(frozenInfo.canResume)
            }
        }

        // Comparing with true treats a null state as not loading.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            binding.createResumeButton.setLoadingState(state == true)
        }

        // Only ERROR and WARNING content produce a dialog, each using its own message resource
        // under a different title; any other value is ignored.
        viewModel.periods.observe(viewLifecycleOwner) { listOfPeriods ->
            when (listOfPeriods) {
                HelpContent.ERROR -> {
                    requireContext().showAlertDialog(
                        title = getString(R.string.error),
                        message = getString(listOfPeriods.messageRes)
                    )
                }
                HelpContent.WARNING -> {
                    requireContext().showAlertDialog(
                        title = getString(R.string.warning2),
                        message = getString(listOfPeriods.messageRes)
                    )
                }
                else -> Unit
            }
        }
    }
}
