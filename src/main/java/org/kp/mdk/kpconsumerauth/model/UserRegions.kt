/*
 * Reads region entries, each a JSON object string with name and code keys, to list names or look
 * up a code by name; every call parses each entry again with org.json.
 */
package org.kp.mdk.kpconsumerauth.model

import org.json.JSONObject

class UserRegions {
    interface JsonMap {
        companion object {
            val NAME = "name"
            val CODE = "code"
        }
    }

    /**
     * A null array gives an empty list; an entry without a name adds an empty string.
     */
    fun getRegionNames(regions: Array<String>?): ArrayList<String> {
        val regionNames = ArrayList<String>()
        if (null != regions) {
            for (region in regions) {
                val jsonRegion = JSONObject(region)
                regionNames.add(jsonRegion.optString(UserRegions.JsonMap.NAME))
            }
        }
        return regionNames
    }

    /**
     * The name match ignores case and the first match wins, e.g. "north" against
     * {"name":"North","code":"N1"} returns "N1"; with no match the result is an empty string.
     */
    fun getSelectedRegionCode(mRegionArray: Array<String>, regionName: String): String {
        for (region in mRegionArray) {
            val jsonRegion = JSONObject(region)
            if (regionName.equals(jsonRegion.optString(UserRegions.JsonMap.NAME), true)) {
                return jsonRegion.optString(UserRegions.JsonMap.CODE)
            }
        }
        return ""
    }

    companion object {
        private val LOG_TAG = "UserRegions"
    }
}
