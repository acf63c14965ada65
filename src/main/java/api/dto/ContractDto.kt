package api.dto

import com.google.gson.annotations.SerializedName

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

    @SerializedName("id")          var id: Int? = null,        //ID
    @SerializedName("client_type") val clientType: String? = null,
    @SerializedName("ext_number")  val extNumber: String? = null,
    @SerializedName("number")      val number: String? = null,
    @SerializedName("updated_at")  val updatedAt: String? = null,
    @SerializedName("start_date")  val startDate: String? = null,
    @SerializedName("expire_data") val expireData: String? = null,
    @SerializedName("client_name") val clientName: String? = null,
    @SerializedName("node_name")   val nodeName: String? = null,
    @SerializedName("may_pay_online") val mayPayOnline: Boolean? = null,
    @SerializedName("restored")   val restored: Boolean? = null,
    @SerializedName("locked")     val locked: Boolean? = null,
    @SerializedName("autopayed")   val autopayed: Boolean? = null,
    @SerializedName("astate")     val astate: Int? = null,
    @SerializedName("aclass")     val aclass: Int? = null
)
