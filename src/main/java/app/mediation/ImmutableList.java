/*
 * Abstract j_2 subclass that declares RandomAccess and Sortable and adds no members.
 */
package app.mediation;

import java.util.RandomAccess;

public abstract class ImmutableList extends dramerex.j_2 implements RandomAccess, Sortable {}
