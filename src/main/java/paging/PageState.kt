/*
 * Wraps one response page: items holds a copy of its results, dataMissing flags a null dto or
 * results, and nextKeyMissing flags a null next key.
 */
package paging

import api.dto.ListWrapperDto

class PageState<T>(dto: ListWrapperDto<T>?) {

    var items: ArrayList<T> = arrayListOf()

    var dataMissing: Boolean = dto?.results == null
    var nextKeyMissing: Boolean = dto?.next == null

    init {
        val data = dto?.results
        items.clear()
        if (!dataMissing) {
            items.addAll(data!!)
        }
    }
}
