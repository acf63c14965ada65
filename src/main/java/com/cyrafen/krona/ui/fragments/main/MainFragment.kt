/*
 * Drives the facility dashboard. bindView wires the stories, controls and zones lists and the
 * guard switch, then observeViewModel renders MainViewModel's live data. Arming or disarming all
 * zones runs SetAllGuardCoroutine on the view model's scope. Its callbacks hop to the UI thread
 * and redraw the guard status only while the view exists. The zones bottom sheet is held in
 * zonesSheet so that one opens at a time, and photos taken or picked come back through two result
 * launchers and are saved by two coroutines in turn.
 */
package com.cyrafen.krona.ui.fragments.main

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.input.CameraIntents
import app.ui.handlers.ClickDispatcher
import app.ui.main.BottomSheetDismissListener
import app.ui.main.ControlClickHandler
import app.ui.main.ControlItemInflater
import app.ui.main.ControlItemMapper
import app.ui.main.FacilityPickerClick
import app.ui.main.MainFacilityToggleListener
import app.ui.main.MainFragmentLifecycleCallbacks
import app.ui.main.MainFragmentListener
import app.ui.main.MainViewModel
import app.ui.main.PhotoDialogLauncher
import app.ui.main.SavePhotoCoroutine
import app.ui.main.SavePhotoInStorageCoroutine
import app.ui.main.SecurityControlCoroutine
import app.ui.main.SetAllGuardCoroutine
import app.ui.main.SettingsNavigationClick
import app.ui.main.StoriesUpdateHandler
import app.ui.main.StoryClickHandler
import app.ui.main.StoryIdProvider
import app.ui.main.StoryItemInflater
import app.ui.main.StoryItemMapper
import app.ui.main.ViewTouchListener
import app.ui.main.ZoneClickHandler
import app.ui.main.ZoneItemInflater
import app.ui.main.ZoneItemMapper
import app.viewbinding.BottomSheetBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentMainBinding
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.Story
import com.cyrafen.krona.domain.model.Zone
import com.cyrafen.krona.ui.activity.stories.StoryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseViewModelFragment
import ui.base.GenericBindingAdapter
import ui.dialogs.ActionSecurityDialog
import ui.dialogs.DispatchingClickListener
import ui.dialogs.NegativeBalanceDialog
import util.observeNotNull
import util.setVisible

/**
 * The facility dashboard: the chosen facility with its guard state and zones, its control widgets,
 * the stories strip and the facility photo.
 */
class MainFragment : BaseViewModelFragment<FragmentMainBinding, MainViewModel>(R.layout.fragment_main),
    MainFragmentListener {

    override val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)
    override val viewModel: MainViewModel by viewModel()

    /**
     * Both launchers are assigned in onViewReady. Any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultCamera: ActivityResultLauncher<Intent>
    lateinit var resultPhotoChoice: ActivityResultLauncher<Intent>
    /**
     * The permission result, true when granted, is handed to a new PhotoDialogLauncher built for
     * this fragment.
     */
    private val photoPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PhotoDialogLauncher(this)(it)
    }

    /**
     * The stories list shows [placeholder] until the first stories arrive, then [adapter].
     */
    class StoriesHolder(val adapter: RecyclerView.Adapter<*>, val placeholder: RecyclerView.Adapter<*>, val recyclerView: RecyclerView)

    /**
     * Set in bindView and null before the view is first bound.
     */
    var storiesHolder: StoriesHolder? = null
    /**
     * Only the stories list gets an id provider; the controls and zones adapters pass null in that
     * place.
     */
    private val storiesAdapter = GenericBindingAdapter(StoryItemInflater, StoryItemMapper, StoryIdProvider, StoryClickHandler(this))
    private val controlsAdapter = GenericBindingAdapter(ControlItemInflater, ControlItemMapper, null, ControlClickHandler(this))
    /**
     * Attached only to the bottom sheet's list, this adapter outlives each sheet. It keeps the
     * last submitted zones between openings.
     */
    private val zonesAdapter = GenericBindingAdapter(ZoneItemInflater, ZoneItemMapper, null, ZoneClickHandler(this))
    /**
     * Non-null while a zones sheet is open. openZones returns early while it is set, and
     * onBottomSheetDismissed clears it.
     */
    private var zonesSheet: BottomSheetDialog? = null
    /**
     * Registered on the application in onViewReady and unregistered in onDestroy.
     */
    private val lifecycleCallbacks = MainFragmentLifecycleCallbacks(this)

    fun getStoriesAdapter(): GenericBindingAdapter<Story, *> = storiesAdapter

    override fun onViewReady() {
        // The camera result carries no image of its own, so the capture target is read from
        // CameraIntents.capturedImageUri. A picked photo instead arrives in the result's data.
        resultCamera = registerForActivityResult { savePhoto(CameraIntents.capturedImageUri) }
        resultPhotoChoice = registerForActivityResult { savePhoto(it.data) }
        requireActivity().application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onDestroyView() {
        // The zones sheet belongs to this screen: it closes when the screen is left.
        zonesSheet?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        requireActivity().application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onDestroy()
    }

    override fun FragmentMainBinding.bindView(view: View) {
        // Loading is shown until the first facilityInfo arrives, whose observer calls
        // hideProgressView.
        setLoadingState(true)
        // The strip starts on an empty ConcatAdapter, so nothing shows before the first stories
        // arrive.
        storiesHolder = StoriesHolder(storiesAdapter, ConcatAdapter(), storiesRecyclerView)
        storiesRecyclerView.adapter = storiesHolder?.placeholder
        controlsRecyclerView.adapter = controlsAdapter
        facilityTitleView.setOnClickListener(FacilityPickerClick(this@MainFragment))
        settingsButton.setOnClickListener(SettingsNavigationClick(this@MainFragment))
        // Tapping the photo first asks for storage read access; the answer goes to
        // photoPermission.
        facilityIcon.setOnClickListener { photoPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE) }
        guardSwitch.setOnCheckedChangeListener(MainFacilityToggleListener(this@MainFragment))
        guardSwitch.setOnTouchListener(ViewTouchListener(this@MainFragment, 0))
        guardStatusView.setOnClickListener(ViewClickListener(this@MainFragment, 13))
        zonesButton.setOnClickListener(DispatchingClickListener(this@MainFragment, 7))
        // The arming interface the customer chose, posted where the screen and its switch read it (facilityTitle).
        viewModel.launch { SecurityControlCoroutine(viewModel).execute() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted facility redraws the title, the photo, the guard status and the zones list.
        viewModel.facilityInfo.observeNotNull(viewLifecycleOwner) { info ->
            hideProgressView()
            // The facility is shown: its switch, status and zones take touches (isReady).
            viewModel.isReady = true
            binding.facilityTitleView.text = info.name
            // The shown facility's photo (stored per facility), else the placeholder.
            info.photoUri?.let { binding.facilityIcon.setImageURI(it) } ?: binding.facilityIcon.setImageResource(R.drawable.ic_unknow)
            // Only the zones in info.zones.one feed the status and the list.
            val zones = info.zones.one
            // The status is derived from the zones. All closed gives closed, all opened gives
            // opened, and a mix gives mixed; for example, closed plus opened gives mixed. An empty
            // list gives closed, because all is true on an empty list.
            val status = when {
                zones.all { it.status == "closed" } -> "closed"
                zones.all { it.status == "opened" } -> "opened"
                else -> "mixed"
            }
            // With no progress and no message, the bar hides and the text follows the status.
            showGuardStatus(binding, status, null, null)
            zonesAdapter.submitList(zones)
        }
        viewModel.facilityControls.observeNotNull(viewLifecycleOwner) { controls: List<FacilityControls> ->
            controlsAdapter.submitList(controls.filter { it.visible })
        }
        // zonesData feeds the same adapter as facilityInfo, so whichever emits last sets the
        // sheet's list.
        viewModel.zonesData.observeNotNull(viewLifecycleOwner) { zones: List<Zone> -> zonesAdapter.submitList(zones) }
        viewModel.stories.observeNotNull(viewLifecycleOwner, StoriesUpdateHandler(this))
        // A customer who hasn't accepted the terms of use yet is shown them first.
        viewModel.user.observeNotNull(viewLifecycleOwner) { user ->
            if (!user.isLogged) findNavController().navigate(R.id.action_mainFragment_to_userAgreementFragment)
        }
        // acknowledged is set on the emitted object before the dialog shows. When LiveData
        // redelivers the same value to a new observer, for example after the view is recreated,
        // the dialog is not shown again.
        viewModel.negativeBalance.observeNotNull(viewLifecycleOwner) { balance ->
            if (!balance.acknowledged) {
                balance.acknowledged = true
                NegativeBalanceDialog(requireContext(), balance.contract, balance.sum, PaymentMethodLauncher(this)).show()
            }
        }
        // The chosen arming interface: the switch arms the whole facility by swipe; with buttons, the zones do.
        viewModel.facilityTitle.observeNotNull(viewLifecycleOwner) { binding.guardSwitch.setVisible(it != "BUTTONS") }
    }

    /**
     * [status] is "closed" (armed), "opened" (disarmed) or "mixed". While the whole facility is
     * being armed or disarmed, [progress] is the share done; a [message] replaces the status text.
     */
    fun showGuardStatus(binding: FragmentMainBinding, status: String, progress: Int?, message: String?) {
        with(binding) {
            // The listener is removed while isChecked is set, so redrawing the status does not
            // fire MainFacilityToggleListener and start another arm or disarm. It is then put
            // back.
            guardSwitch.setOnCheckedChangeListener(null)
            guardSwitch.isChecked = status == "closed"
            guardSwitch.setOnCheckedChangeListener(MainFacilityToggleListener(this@MainFragment))
            // A non-null message replaces the status text. Any status other than closed or opened
            // reads as partly on guard.
            guardStatusView.text = message ?: getString(
                when (status) {
                    "closed" -> R.string.main_on_guard
                    "opened" -> R.string.main_disarmed
                    else -> R.string.main_partly_on_guard
                }
            )
            // A null progress hides the bar; 0 shows it empty.
            guardProgress.setVisible(progress != null)
            progress?.let { guardProgress.progress = it }
        }
    }

    /**
     * Arms ([lock] true) or disarms every zone of the facility, showing the progress meanwhile.
     */
    fun onZonesSwitchChanged(lock: Boolean) {
        // The dialog shows at once and is dismissed in onDone. isReady stays false while the
        // coroutine runs, and onDone sets it back.
        val dialog = ActionSecurityDialog(requireContext(), lock).apply { show() }
        val status = if (lock) "closed" else "opened"
        viewModel.isReady = false
        // Each callback posts to the UI thread through activity?, so it is dropped once the
        // fragment is detached. It touches binding only while view is non-null, since the
        // coroutine can finish after the view is destroyed. An error message is drawn with the
        // mixed status.
        viewModel.launch {
            SetAllGuardCoroutine(
                viewModel,
                lock,
                onDone = {
                    activity?.runOnUiThread {
                        viewModel.isReady = true
                        dialog.dismiss()
                        if (view != null) showGuardStatus(binding, status, null, null)
                    }
                },
                onProgressChanged = { progress -> activity?.runOnUiThread { if (view != null) showGuardStatus(binding, status, progress, null) } },
                appContext = requireContext().applicationContext,
                onErrorMessage = { message -> activity?.runOnUiThread { if (view != null) showGuardStatus(binding, "mixed", null, message) } }
            ).execute()
        }
    }

    /**
     * Shows the zones of the facility in a bottom sheet, their list [expanded] or folded.
     */
    fun openZones(expanded: Boolean) {
        if (zonesSheet != null) return
        val sheetBinding = BottomSheetBinding.inflate(layoutInflater)
        // zoneListExpanded is set to the inverse of expanded, and the toggle is then clicked once
        // in code before the sheet shows.
        viewModel.zoneListExpanded = !expanded
        sheetBinding.zoneList.adapter = zonesAdapter
        val toggle = ClickDispatcher(this, sheetBinding, 2)
        toggle.onClick(sheetBinding.expandArrow)
        sheetBinding.expandArrow.setOnClickListener(toggle)
        // The dismiss listener hands the sheet's binding to onBottomSheetDismissed.
        zonesSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(sheetBinding.root)
            setOnDismissListener(BottomSheetDismissListener(this@MainFragment, sheetBinding))
            show()
        }
    }

    fun onBottomSheetDismissed(binding: BottomSheetBinding) {
        // Detaching the shared adapter lets the sheet's RecyclerView let go of it, and clearing
        // zonesSheet allows the next openZones.
        binding.zoneList.adapter = null
        zonesSheet = null
    }

    /**
     * Opens the stories from [position]; [view] is the card the viewer grows out of. Without
     * [stories] the whole strip is shown.
     */
    fun openStory(position: Int, view: View, stories: List<Story>?) {
        // With stories null, the strip's current displayItems are sent.
        val list = stories ?: storiesAdapter.displayItems
        // The list travels as an array extra under stories, with the start index under
        // story_position; the receiving activity must read the same keys.
        val intent = Intent(requireContext(), StoryActivity::class.java)
            .putExtra("stories", list.toTypedArray())
            .putExtra("story_position", position)
        // The tapped card is the shared element under its transitionName, or under story when it
        // has none.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, view.transitionName ?: "story")
        startActivity(intent, options.toBundle())
    }

    private fun savePhoto(uri: android.net.Uri?) {
        if (uri == null) return
        viewModel.launch {
            SavePhotoCoroutine(viewModel, uri).execute()
            // This save runs after the first one within the same launch. It names the stored file
            // after the facility id, so with no facility loaded the name is facility_null.
            SavePhotoInStorageCoroutine(viewModel, uri, "facility_${viewModel.facilityInfo.value?.id}").execute()
        }
        // The new photo shows at once, before either save finishes.
        binding.facilityIcon.setImageURI(uri)
    }

    override fun hideProgressView() {
        binding.progressView.setVisible(false)
    }

    /**
     * A facility picked in the facility dialog; [position] is its id.
     */
    override fun onSelected(position: Int) {
        // position is compared with each facility's rid; when nothing matches, nothing is
        // selected.
        binding.progressView.setVisible(true)
        viewModel.facilities.value?.firstOrNull { it.rid == position }?.let { viewModel.selectFacility(it) }
    }

    /**
     * Hides the progress view when the facility dialog reports its dismissal.
     */
    override fun onDismiss() {
        hideProgressView()
    }
}
