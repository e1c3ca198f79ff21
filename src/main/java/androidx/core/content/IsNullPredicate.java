/*
 * Predicate whose test is true only when its kind is 11 and Predicate's static isNullForward
 * accepts the argument. Any other kind always gives false without calling the helper.
 */
package androidx.core.content;

import androidx.core.util.Predicate;

/**
 * Predicate of a fixed kind with no held state: kind 11 tests for null.
 */
public final class IsNullPredicate implements Predicate {
    private final int kind;

    public IsNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object t) {
        return kind == 11 && Predicate.isNullForward(t);
    }
}
