package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Договор
 *
 * @property id ID договора
 * @property clientType Тип клиента
 * @property extNumber Внешний номер
 * @property updatedAt Дата последнего обновления
 * @property startDate Дата заключения договора
 * @property expireData Дата окончания действия договора
 * @property clientName Имя клиента
 * @property nodeName Название узла, на котором обслуживается договор
 * @property mayPayOnline Разрешение на оплату онлайн
 */
data class ContractDto(

    @b_2("id")          var id: Int? = null,        //ID
    @b_2("client_type") val clientType: String? = null,
    @b_2("ext_number")  val extNumber: String? = null,
    @b_2("number")      val number: String? = null,
    @b_2("updated_at")  val updatedAt: String? = null,
    @b_2("start_date")  val startDate: String? = null,
    @b_2("expire_data") val expireData: String? = null,
    @b_2("client_name") val clientName: String? = null,
    @b_2("node_name")   val nodeName: String? = null,
    @b_2("may_pay_online") val mayPayOnline: Boolean? = null,
    @b_2("restored")   val restored: Boolean? = null,
    @b_2("locked")     val locked: Boolean? = null,
    @b_2("autopayed")   val autopayed: Boolean? = null,
    @b_2("astate")     val astate: Int? = null,
    @b_2("aclass")     val aclass: Int? = null
)
