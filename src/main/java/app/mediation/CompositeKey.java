/*
 * Abstract key made of two resolvers; equality and hashing cover both parts, so composite keys
 * behave consistently in hash-based collections.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class CompositeKey extends ResolverBase {
    public final ResolverBase first;
    public final ResolverBase second;

    public CompositeKey(ResolverBase first, ResolverBase second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object that is not a
        // CompositeKey.
        CompositeKey other = (CompositeKey) obj;
        ResolverBase firstKey = this.first;
        // A null part equals only another null part in the same position.
        if (firstKey == null ? other.first != null : !firstKey.equals(other.first)) {
            return false;
        }
        ResolverBase secondKey = this.second;
        ResolverBase otherSecond = other.second;
        if (secondKey != null) {
            return secondKey.equals(otherSecond);
        }
        if (otherSecond == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ResolverBase firstKey = this.first;
        int i = 0;
        // Example: a first part hashing to 2 and a second part hashing to 5 give 2*31+5 = 67, and
        // a null part contributes 0.
        int hash = (firstKey != null ? firstKey.hashCode() : 0) * 31;
        ResolverBase secondKey = this.second;
        if (secondKey != null) {
            i = secondKey.hashCode();
        }
        return hash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Both parts are dereferenced here, so unlike equals and hashCode, toString throws
        // NullPointerException when either part is null.
        sb.append(this.first.toString());
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.second.toString());
        return MessageBuilder.join("", "", sb);
    }
}
