/*
 * Describes an analytics error; reportError uses its title and description for the action name,
 * its title as key and its code as value.
 */
package analytics

data class KPAnalyticsError(val code: String = "",
                            val title: String? = null,
                            val description: String? = null,
                            val ciamSignOnServiceHeaders: Map<String, List<String>>? = null,
                            val ciamSignOnServiceStatusCode: Int? = null,
                            val user: Any? = null) {

}
