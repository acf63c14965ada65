/*
 * Describes a navigation action from the object-choice screen to a choice dialog. It carries a
 * list of choices, an optional preselected choice, a contract flag and a title. The arguments
 * getter builds a fresh Bundle on every read, storing extChoice as Parcelable or Serializable
 * according to which interface ObjectChoice implements. toString, equals and hashCode are built
 * from the same four values.
 */
package app.choice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.ObjectChoice
import java.io.Serializable

/**
 * A class implementing the [NavDirections] interface.
 */
public class ObjectChoiceToChoiceDialogAction(
  public val list: Array<ObjectChoice>,
  public val extChoice: ObjectChoice?,
  public val isContract: Boolean,
  public val title: String
) : NavDirections {
  public override val actionId: Int = R.id.action_objectChoiceFragment_to_choiceDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelableArray("list", this.list)
      // The test runs against the class, not the value, so a null extChoice is still stored under
      // the chosen type; Parcelable wins when both interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(ObjectChoice::class.java)) {
        result.putParcelable("extChoice", this.extChoice as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ObjectChoice::class.java)) {
        result.putSerializable("extChoice", this.extChoice as Serializable?)
      } else {
        throw UnsupportedOperationException(ObjectChoice::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isContract", this.isContract)
      result.putString("title", this.title)
      return result
    }

  public override fun toString(): String =
      "ActionObjectChoiceFragmentToChoiceDialog(list=${list.contentToString()}," +
      " extChoice=$extChoice, isContract=$isContract, title=$title)"


  public override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is ObjectChoiceToChoiceDialogAction) return false
    if (this.list != other.list) return false
    if (this.extChoice != other.extChoice) return false
    if (this.isContract != other.isContract) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    // Hashing starts from the array's contents and folds in each later field with the usual
    // multiply-by-31 step.
    var result = java.util.Arrays.hashCode(list)
    result = 31 * result + (extChoice?.hashCode() ?: 0)
    result = 31 * result + isContract.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }
}
