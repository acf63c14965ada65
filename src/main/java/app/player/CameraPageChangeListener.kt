/*
 * Pager callback that keeps the view model's selected camera in step with the visible page,
 * updates the title, and announces the new position.
 */
package app.player

import androidx.viewpager2.widget.ViewPager2
import app.repository.PlayerState
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment

class CameraPageChangeListener(private val fragment: PlayerFragment): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        with(fragment) {
            viewModel.selectedIndex = position
            viewBinding.cameraTitle.setTitleText(viewModel.cameraList[position].name)

            // Snapshots are offered only for an online camera, because SnapshotClickListener
            // checks this flag.
            viewModel.snapshotEnabled = viewModel.cameraList[position].online
            viewModel.dispatchEvent(PlayerState.PositionSelectedPlayer(position))
        }
    }
}
