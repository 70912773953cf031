/*
 * A predicate that decides whether a resolved client matches.
 */
package app.ads;

public interface QaFilter {
    boolean matches(ResolvedClient remoteObj);
}
