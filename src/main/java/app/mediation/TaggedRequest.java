/*
 * Request variant whose build result is its key passed through the base class's wrap; id and path
 * go to the base constructor.
 */
package app.mediation;

public final class TaggedRequest extends TaggedRequestBase {
    public final String key;

    public TaggedRequest(String id, String path, String key) {
        super(id, path);
        this.key = key;
    }

    @Override
    public final String build() {
        return wrap(key);
    }
}
