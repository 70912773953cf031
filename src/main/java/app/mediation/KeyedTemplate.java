/*
 * withValue builds a copy that keeps raw, key, optional and cached and replaces only the value,
 * and resolve passes the stored key to the inherited lookup.
 */
package app.mediation;

/*
 * Template that resolves a specific key.
 */
public final class KeyedTemplate extends Template {

    public final String key;

    public KeyedTemplate(String raw, String value, String key) {
        super(raw, value);
        this.key = key;
    }

    @Override
    public final Template withValue(String value) {
        KeyedTemplate keyedTemplate = new KeyedTemplate(raw, value, key);
        keyedTemplate.optional = optional;
        keyedTemplate.cached = cached;
        return keyedTemplate;
    }

    @Override
    public final String resolve() {
        return lookup(this.key);
    }
}
