/*
 * Unit tests of Predicate's static factories and default methods. They are built on three fixed
 * predicates: yes, no, and mustNotRun, which fails the test if it is ever evaluated. mustNotRun
 * proves that and and or skip the second operand once the first has decided.
 */
package androidx.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PredicateTest {
    private final Predicate<Object> yes = o -> true;
    private final Predicate<Object> no = o -> false;
    /**
     * Throwing AssertionError rather than returning a value makes any evaluation of the second
     * operand fail the test outright.
     */
    private final Predicate<Object> mustNotRun = o -> {
        throw new AssertionError("the second predicate ran");
    };

    @Test
    public void isEqualMatchesEqualValuesAndNullOnlyNull() {
        Predicate<String> isA = Predicate.isEqual("a");
        assertTrue(isA.test("a"));
        assertFalse(isA.test("b"));
        // A non-null target never matches null, and a null target matches only null.
        assertFalse(isA.test(null));
        Predicate<String> isNull = Predicate.isEqual(null);
        assertTrue(isNull.test(null));
        assertFalse(isNull.test("a"));
    }

    /**
     * The null check must happen when not is called, not later when the result is tested.
     */
    @Test(expected = NullPointerException.class)
    public void notRefusesNullWhenBuilt() {
        Predicate.not(null);
    }

    @Test
    public void notAndNegateInvert() {
        Predicate<String> empty = String::isEmpty;
        assertTrue(Predicate.not(empty).test("x"));
        assertFalse(Predicate.not(empty).test(""));
        assertTrue(empty.negate().test("x"));
        assertFalse(empty.negate().test(""));
    }

    @Test
    public void andOrFollowTheTruthTableAndShortCircuit() {
        assertTrue(yes.and(yes).test(1));
        assertFalse(yes.and(no).test(1));
        assertFalse(no.and(mustNotRun).test(1));
        assertTrue(no.or(yes).test(1));
        assertFalse(no.or(no).test(1));
        assertTrue(yes.or(mustNotRun).test(1));
    }
}
