package requests

import android.content.Context
import app.dialogs.FontUtils

object CraTokenRequests {
    /** The headers of the CRA token request: the app's request headers with the member's guid and region. */
    @JvmStatic
    fun buildTokenRequest(context: Context, guid: String?, region: String?): Map<String, String> =
        HashMap(FontUtils.getRequestHeaders(context)).apply {
            put("X-guid", guid.orEmpty())
            put("X-region", region.orEmpty())
        }
}
