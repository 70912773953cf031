/*
 * Builds two JSON array strings that describe consent storage keys. Each string is handed to the
 * inherited a method along with a flag name and go.o, and the result is cast to String.
 * fullConsentCheckMap lists two key and match rules, while consentSignalsJson lists eighteen keys,
 * each turned into an entry by createConsentEntry. Both methods rebuild their array on every call
 * and keep no state of their own.
 */
package ads.support

import dramerex.go
import dramerex.mz
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentSignals(
    measureResult: MeasureResult
) : go(measureResult) {

    companion object {
        @JvmStatic
        fun createConsentEntry(key: String, type: mz): JsonObject {
            return JsonObject().apply {
                addProperty("bk", key)
                addProperty("sk", key)
                addProperty("type", type.a)
            }
        }
    }

    fun fullConsentCheckMap(): String {
        val array = JsonArray()
        array.add(
            JsonObject().apply {
                addProperty("consent_key", "gad_has_consent_for_cookies")
                // Match values are stored as strings, while consent_value_type is the number 1 in
                // both rules.
                addProperty("consent_value_match", "0")
                addProperty("consent_value_type", 1)
            }
        )
        array.add(
            JsonObject().apply {
                addProperty("consent_key", "IABTCF_gdprApplies")
                addProperty("consent_value_match", "1")
                addProperty("consent_value_type", 1)
            }
        )
        // The serialized array is the second argument; if a returns anything other than a String,
        // the cast throws ClassCastException.
        return a("gads:full_consent_check_map", array.toString(), go.o) as String
    }

    fun consentSignalsJson(): String {
        val array = JsonArray()
        array.add(createConsentEntry("IABTCF_AddtlConsent", mz.STRING))
        array.add(createConsentEntry("IABConsent_CMPPresent", mz.BOOLEAN))
        array.add(createConsentEntry("IABTCF_CmpSdkID", mz.NUMBER))
        array.add(createConsentEntry("IABConsent_ConsentString", mz.STRING))
        array.add(createConsentEntry("IABTCF_gdprApplies", mz.NUMBER))
        array.add(createConsentEntry("IABGPP_HDR_GppString", mz.STRING))
        array.add(createConsentEntry("IABGPP_GppSID", mz.STRING))
        array.add(createConsentEntry("gad_has_consent_for_cookies", mz.NUMBER))
        array.add(createConsentEntry("IABConsent_ParsedPurposeConsents", mz.STRING))
        array.add(createConsentEntry("personalized_ad_status", mz.STRING))
        array.add(createConsentEntry("IABTCF_PolicyVersion", mz.NUMBER))
        array.add(createConsentEntry("IABUSPrivacy_String", mz.STRING))
        array.add(createConsentEntry("IABTCF_PurposeConsents", mz.STRING))
        array.add(createConsentEntry("gad_rdp", mz.NUMBER))
        array.add(createConsentEntry("IABConsent_SubjectToGDPR", mz.STRING))
        array.add(createConsentEntry("IABTCF_TCString", mz.STRING))
        array.add(createConsentEntry("IABConsent_ParsedVendorConsents", mz.STRING))
        array.add(createConsentEntry("UMP_eids", mz.STRING))
        // The array keeps the order of the add calls above, so reordering them changes the
        // serialized string passed to a.
        return a("gads:sp:json_string", array.toString(), go.o) as String
    }
}
