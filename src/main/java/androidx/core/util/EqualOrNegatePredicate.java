/*
 * Predicate that hands its held object and the argument to a static helper of Predicate: kind 0
 * goes to equalsForward, and every other kind goes to negateForward. On that branch the held
 * object is cast to Predicate, so a non-predicate there throws ClassCastException.
 */
package androidx.core.util;

/**
 * Predicate over one held object: kind 0 tests equality with it, kind 1 negates it as a predicate.
 */
public final class EqualOrNegatePredicate implements Predicate {
    private final Object obj;
    private final int kind;

    public EqualOrNegatePredicate(Object obj, int kind) {
        this.obj = obj;
        this.kind = kind;
    }

    @Override
    public boolean test(Object t) {
        return kind == 0 ? Predicate.equalsForward(obj, t) : Predicate.negateForward((Predicate) obj, t);
    }
}
