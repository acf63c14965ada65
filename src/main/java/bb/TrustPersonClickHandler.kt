package bb

import androidx.appcompat.app.AlertDialog
import com.cyrafen.krona.R
import com.cyrafen.krona.app.viewbinding.ItemTrustPersonBinding
import com.cyrafen.krona.domain.model.TrustPerson
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment

class TrustPersonClickHandler(
    private val fragment: TrustPersonFragment
) : (TrustPerson, Int, ItemTrustPersonBinding) -> Unit {

    override operator fun invoke(person: TrustPerson, priority: Int, view: ItemTrustPersonBinding) {

        // The action menu opens only when blocked is exactly false. Both null and true show the
        // warning instead.
        if (fragment.viewModel.blocked.value == false) {

            val actions = fragment.resources.getStringArray(R.array.trust_person_actions)

            val builder = b6.b_2(fragment.requireContext())
            // adb is taken before the items are set and is given to the listener together with the
            // action labels.
            val adb: AlertDialog? = builder.a()
            builder.d(
                actions,
                TrustPersonActionListener(
                    actions = actions,
                    fragment = fragment,
                    person = person,
                    adb = adb
                )
            )
            builder.c()
        } else fragment.requireContext().showAlertDialog(
            title = fragment.getString(R.string.warning2),
            description = fragment.getString(R.string.trust_persons_block_info),
        )
    }
}
