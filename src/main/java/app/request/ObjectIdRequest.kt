/*
 * Gson request body that holds a single integer object key under obj_id.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class ObjectIdRequest(@JsonName("obj_id") private val objId: Int)
