/*
 * Supplies ViewPager2 with one ArchivePlayerFragment page per entry in cameras. Each page receives
 * only its index under "keyPosition", not the camera itself. The page count follows the list size.
 */
package archive.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrafen.krona.domain.model.CameraInfo
import util.toIntOrZero
import util.withArguments

class CameraPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Assigning a list here calls no notify method on the adapter, so the pager is not refreshed
     * by this assignment alone.
     */
    var cameras: List<CameraInfo>? = null

    override fun createFragment(position: Int): Fragment {
        val fragment = ArchivePlayerFragment()
        fragment.withArguments {
            putInt("keyPosition", position)
        }
        return fragment
    }

    override fun getItemCount(): Int = cameras?.size.toIntOrZero()
}
