/*
 * A generic one-argument boolean test with default and, or and negate combinators and static
 * isEqual and not factories. And and or wrap this predicate and the argument in an OrAndPredicate
 * whose int selects the operation, 1 for and and 0 for or. Negate and a non-null isEqual share
 * EqualOrNegatePredicate in the same way, with 1 and 0. The private bodies below hold the
 * evaluation logic.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {
    boolean test(T t);

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object obj) {
        // Null and non-null targets get different predicate objects; equalsTest below calls equals
        // on its first argument, so that argument must be non-null there.
        return obj == null ? new androidx.core.content.IsNullPredicate(11) : new EqualOrNegatePredicate(obj, 0);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        // A null argument throws NullPointerException here, before any predicate is built;
        // otherwise the result is simply the argument's own negate().
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new OrAndPredicate(this, predicate, 1);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return new EqualOrNegatePredicate(this, 1);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new OrAndPredicate(this, predicate, 0);
    }

    // Static bridges to the private predicate bodies below.
    static boolean orForward(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.orTest(predicate2, obj);
    }

    static boolean andForward(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.andTest(predicate2, obj);
    }

    static boolean isNullForward(Object obj) {
        return isNullTest(obj);
    }

    static boolean negateForward(Predicate predicate, Object obj) {
        return predicate.negateTest(obj);
    }

    static boolean equalsForward(Object obj, Object obj2) {
        return equalsTest(obj, obj2);
    }

    private boolean andTest(Predicate predicate, Object obj) {
        // Short-circuits: the second predicate runs only when this one returns true.
        return test((T) obj) && predicate.test(obj);
    }

    private static boolean isNullTest(Object obj) {
        return Objects.isNull(obj);
    }

    private static boolean equalsTest(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    private boolean negateTest(Object obj) {
        return !test((T) obj);
    }

    private boolean orTest(Predicate predicate, Object obj) {
        // Short-circuits: the second predicate runs only when this one returns false.
        return test((T) obj) || predicate.test(obj);
    }
}
