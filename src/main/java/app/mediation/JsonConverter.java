/*
 * Single-method interface turning a Gson JsonObject and a k_2 into an Object.
 */
package app.mediation;

import com.google.gson.JsonObject;

public interface JsonConverter {
  Object convert(
      JsonObject jsonObject,
      dramerex.k_2 factory);
}
