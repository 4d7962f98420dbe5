/*
 * Holds an org.json JSONArray in a single read-only property.
 */
package app.json

import org.json.JSONArray

class JsonArrayWrapper(val jsonArray: JSONArray)
