/*
 * Stand-in for Remote Config's container of values: a JSON object of key to string.
 */
package U7;

import org.json.JSONObject;

public final class e_2 {
    public final JSONObject b;

    public e_2(JSONObject configs) {
        b = configs;
    }
}
