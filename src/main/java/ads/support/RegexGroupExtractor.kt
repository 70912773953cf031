/*
 * Lets implementers supply values; extractGroup reads getValue() as a string, searches it for the
 * first match of RegexHolder.regex, and returns group 1.
 */
package ads.support

interface RegexGroupExtractor {
    suspend fun fetchValue(): Any?
    suspend fun fetchFallback(): Any?
    fun getValue(): Any? {
        return null
    }


    companion object {
        suspend fun extractGroup(extractor: RegexGroupExtractor): String? {
            // A null from getValue or a failed match yields null, and the default getValue returns
            // null.
            val str = extractor.getValue() as String? ?: return null
            val groups = RegexHolder.regex.find(input = str)?.destructured ?: return null
            return TextSupport.groupAt(groups, 1) as String?
        }
    }
}
