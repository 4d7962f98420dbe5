/*
 * Gson maps the JSON keys code and pageList onto these nullable fields.
 */
package com.lannotor.zaldeza.model

import com.google.gson.annotations.SerializedName

class Region {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("pageList")
    var pageList: List<PageList>? = null
}
