package com.cyrafen.krona.ui.fragments.video.videoPlayer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.click.ActionClickListener
import app.dispatch2.CrashlyticsTask
import app.player.BackPressListener
import app.player.CameraPageChangeListener
import app.player.CameraSettingsClickListener
import app.player.DismissListener
import app.player.DownloadClickListener
import app.player.PlayerViewModel
import app.player.SnapshotClickListener
import app.player.ViewClickListener
import app.player.ViewEventListener
import app.viewbinding.DownloadVideoBinding
import app.viewbinding.FragmentPlayerBinding
import archive.player.ArchivePlayerFragment
import archive.player.CameraPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraTariffType
import com.cyrafen.krona.domain.model.ExportVideoResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseViewModelFragment
import ui.dialogs.VideoDownloadErrorDialog
import util.setOnClickAction

/**
 * The camera player: one ArchivePlayerFragment page per camera of the list, the title of the
 * shown camera, playback, snapshot and settings buttons, and the panel that exports a period of
 * the archive. Its clicks go to the app/player listeners and the shared dispatchers.
 */
class PlayerFragment : BaseViewModelFragment<FragmentPlayerBinding, PlayerViewModel>(R.layout.fragment_player) {

    override val binding: FragmentPlayerBinding by viewBinding(FragmentPlayerBinding::bind)
    override val viewModel: PlayerViewModel by viewModel()

    val permissionRequester = PermissionRequester(this)

    private lateinit var pagerAdapter: CameraPagerAdapter
    private lateinit var downloadBinding: DownloadVideoBinding

    override fun FragmentPlayerBinding.bindView(view: View) {
        pagerAdapter = CameraPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewPager.adapter = pagerAdapter
        // Swiping would fight the timeline's own drags.
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(CameraPageChangeListener(this@PlayerFragment))

        cameraTitle.setOnBackClick(BackPressListener(this@PlayerFragment))
        cameraTitle.setOnMenuClick(DismissListener(this@PlayerFragment))
        playButton.setOnClickAction(ViewEventListener(this@PlayerFragment))
        snapshotButton.setOnClickAction(SnapshotClickListener(this@PlayerFragment))
        settingsButton.setOnClickAction(CameraSettingsClickListener(this@PlayerFragment))
        downloadFab.setOnClickAction(DownloadClickListener(this@PlayerFragment, downloadFab))

        downloadBinding = DownloadVideoBinding.bind(downloadView)
        downloadBinding.closeButton.setOnClickAction(ViewClickListener(this@PlayerFragment))
        downloadBinding.startDate.setDateChangeListener(CrashlyticsTask(this@PlayerFragment))
        downloadBinding.endDate.setDateChangeListener(CrashlyticsTask(this@PlayerFragment))
        downloadBinding.downloadButton.setOnClickListener(ActionClickListener(this@PlayerFragment, downloadBinding, 5))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.cameras.observe(viewLifecycleOwner) { cameras ->
            viewModel.cameraList = cameras.cameraList.orEmpty()
            // A new selected position alone leaves the pages as they are (rebinding shown pages breaks the pager).
            if (pagerAdapter.cameras != viewModel.cameraList) {
                pagerAdapter.cameras = viewModel.cameraList
                pagerAdapter.notifyDataSetChanged()
            }
            if (cameras.position in viewModel.cameraList.indices) {
                binding.viewPager.setCurrentItem(cameras.position, false)
            }
        }
        // Export of the archive is offered only on the tariff with a recorded archive.
        viewModel.tariff.observe(viewLifecycleOwner) { tariff ->
            viewModel.recording = tariff?.type == CameraTariffType.OBH_ONE
        }
        viewModel.snapshotAllowed.observe(viewLifecycleOwner) { exporting ->
            binding.downloadFab.setLoadingState(exporting == true)
        }
        viewModel.exportResult.observe(viewLifecycleOwner) { result ->
            if (result is ExportVideoResult.Error) {
                VideoDownloadErrorDialog(result.error).show(childFragmentManager, null)
            }
        }
    }

    /** The page of the camera shown now, once the pager has created it. */
    private fun currentPage(): ArchivePlayerFragment? =
        childFragmentManager.findFragmentByTag("f" + pagerAdapter.getItemId(binding.viewPager.currentItem))
            as? ArchivePlayerFragment

    /** Marks the panel's period on the shown camera's timeline. */
    fun applyHighlightPeriod() {
        currentPage()?.binding?.timeline?.setHighlight(
            downloadBinding.startDate.dateConverted,
            downloadBinding.endDate.dateConverted
        )
    }

    fun hideDownloadPanel() {
        binding.downloadView.visibility = View.GONE
        currentPage()?.binding?.timeline?.clearHighlight()
    }

    /** From Android 13 the download's system notification needs its own permission. */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequester.prepare(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {}.request()
        }
    }

    fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    /** Whether the export can show its download notification. */
    fun updateNotificationState() {
        viewModel.downloading = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }
}
