/*
 * Carries the full generic List<Widget?> type so that Gson can deserialize lists.
 */
package app.cache

import com.google.gson.reflect.TypeToken
import com.cyrafen.krona.domain.model.Widget

class WidgetListType : TypeToken<List<Widget?>?>()
