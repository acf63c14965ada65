/*
 * Stateless function object that returns an ImagePicker's current value, typed as Any?.
 */
package profile

import app.input.ImagePicker

object ValueExtractor : (ImagePicker) -> Any? {
    override fun invoke(picker: ImagePicker): Any? = picker.value
}
