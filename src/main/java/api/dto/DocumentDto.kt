/*
 * Describes a document as Gson reads it: file location and size arrive as strings, and the sites
 * array becomes CitesDto entries in cites.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class DocumentDto(
    @SerializedName("description")
    var description: String?,
    @SerializedName("file")
    var file: String?,
    @SerializedName("file_size")
    var fileSize: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("resource_uri")
    var resourceUri: String?,
    @SerializedName("section")
    var section: String?,
    @SerializedName("sites")
    var cites: List<CitesDto>?
)
