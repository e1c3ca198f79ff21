/*
 * Predicate that passes its two held predicates and the argument to a static helper of Predicate:
 * kind 0 goes to orForward, and every other kind, not only 1, goes to andForward.
 */
package androidx.core.util;

/**
 * Predicate joining two others: kind 0 is or, kind 1 is and.
 */
public final class OrAndPredicate implements Predicate {
    private final Predicate first;
    private final Predicate second;
    private final int kind;

    public OrAndPredicate(Predicate first, Predicate second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean test(Object t) {
        return kind == 0 ? Predicate.orForward(first, second, t) : Predicate.andForward(first, second, t);
    }
}
