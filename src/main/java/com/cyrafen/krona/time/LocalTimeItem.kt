/*
 * Lists the time zones offered in the local time choice as a closed set of rows. Each row pairs a
 * label string resource with a string resource holding the zone id, so a caller resolves both
 * through a Context to show the label and to pick the zone.
 */
package com.cyrafen.krona.time

import androidx.annotation.StringRes
import com.cyrafen.krona.R

/**
 * One row of the local time choice: its label and the time zone id it stands for (both string
 * resources).
 */
sealed class LocalTimeItem(@StringRes val labelRes: Int, @StringRes val valueRes: Int) {
    /**
     * Each row is a plain class holding only its two resource ids, so two instances of the same
     * row are unequal under the default equals.
     */
    class Kaliningrad : LocalTimeItem(R.string.time_zone_kaliningrad, R.string.time_zone_id_kaliningrad)
    class Moscow : LocalTimeItem(R.string.time_zone_moscow, R.string.time_zone_id_moscow)
    class Samara : LocalTimeItem(R.string.time_zone_samara, R.string.time_zone_id_samara)
    class Yekaterinburg : LocalTimeItem(R.string.time_zone_yekaterinburg, R.string.time_zone_id_yekaterinburg)
    class Omsk : LocalTimeItem(R.string.time_zone_omsk, R.string.time_zone_id_omsk)
    class Krasnoyarsk : LocalTimeItem(R.string.time_zone_krasnoyarsk, R.string.time_zone_id_krasnoyarsk)
    class Irkutsk : LocalTimeItem(R.string.time_zone_irkutsk, R.string.time_zone_id_irkutsk)
    class Yakutsk : LocalTimeItem(R.string.time_zone_yakutsk, R.string.time_zone_id_yakutsk)
    class Vladivostok : LocalTimeItem(R.string.time_zone_vladivostok, R.string.time_zone_id_vladivostok)
    class Magadan : LocalTimeItem(R.string.time_zone_magadan, R.string.time_zone_id_magadan)
    class Kamchatka : LocalTimeItem(R.string.time_zone_kamchatka, R.string.time_zone_id_kamchatka)
}
