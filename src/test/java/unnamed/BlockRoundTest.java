/*
 * Tests four BlockRound rounds that work on the long fields of CipherState, reached by reflection
 * so that a state can be built from, and read back as, an array of words. Each round is
 * constructed around a state and run on two fresh 16-byte arrays; only the words it leaves in the
 * state are checked. The tests check the relations between words after a round, that two rounds
 * keep an all-zero state zero, that every output bit depends only on the same bit of the inputs,
 * and that BitslicePermutation keeps the words it only reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BlockRoundTest {
    /**
     * This needs every declared field of CipherState to be a long the test can reach without
     * setAccessible. The JVM fixes no order for the fields, but state and words share this one
     * array, so index k always names the same field.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();
    private static final List<Function<CipherState, BlockRound>> ROUNDS = Arrays.asList(
            BitslicePermutation::new, BitsliceTransform::new, StatePermutation::new, StatePermuter::new);

    /** word k holds a fixed odd multiple of k + 1, so no two words are alike */
    private static CipherState knownState() {
        long[] words = new long[WORDS.length];
        for (int k = 0; k < words.length; k++) {
            // The product wraps modulo 2^64; since the constant is odd it is invertible modulo
            // 2^64, so different k + 1 still give different words.
            words[k] = 0x9E3779B97F4A7C15L * (k + 1);
        }
        return state(words);
    }

    private static CipherState state(long[] words) {
        CipherState state = new CipherState();
        try {
            for (int k = 0; k < WORDS.length; k++) {
                WORDS[k].setLong(state, words[k]);
            }
        } catch (IllegalAccessException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
        return state;
    }

    private static long[] words(CipherState state) {
        long[] words = new long[WORDS.length];
        try {
            for (int k = 0; k < WORDS.length; k++) {
                words[k] = WORDS[k].getLong(state);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return words;
    }

    private static CipherState applied(Function<CipherState, BlockRound> round, CipherState state) {
        round.apply(state).apply(new byte[16], new byte[16]);
        return state;
    }

    @Test
    public void bitslicePermutationClosesWithTheMasksOfTheNewN() {
        CipherState s = applied(BitslicePermutation::new, knownState());
        // These relations use the words' final values, so they hold whatever the round computed
        // earlier, as long as its last steps recompute bt, bv, bo, W, aN and ap from the new N and
        // F.
        assertEquals(s.N & ~s.F, s.bt);
        assertEquals(s.bt, s.bv);
        assertEquals(s.N & s.F, s.bo);
        assertEquals(s.bo, s.W);
        assertEquals(s.F ^ s.N, s.aN);
        assertEquals((s.c | s.bk) ^ s.aT, s.ap);
    }

    @Test
    public void bitsliceTransformClosesWithTheMasksOfTheNewT() {
        CipherState s = applied(BitsliceTransform::new, knownState());
        assertEquals(s.T | s.D, s.aZ);
        assertEquals((s.ab | s.aZ) ^ s.D, s.bj);
        assertEquals(s.ab & ~s.T, s.aL);
        assertEquals(s.T & ~s.ab, s.cb);
    }

    @Test
    public void statePermutationClosesWithTheComplementOfBK() {
        CipherState s = applied(StatePermutation::new, knownState());
        assertEquals(~s.bK, s.U);
        assertEquals(s.bs | s.bK, s.cc);
    }

    @Test
    public void statePermuterClosesWithCV() {
        CipherState s = applied(StatePermuter::new, knownState());
        assertEquals(s.e ^ (s.A & ~s.cz), s.cv);
    }

    @Test
    public void zeroStateStaysZeroWithoutANot() {
        // AND, OR and XOR of zero words give zero, so a round without NOT keeps all words zero;
        // StatePermutation is left out because it sets U to ~bK, which is all ones on a zero
        // state.
        assertEquals(0, Arrays.stream(words(applied(BitslicePermutation::new, new CipherState()))).filter(w -> w != 0).count());
        assertEquals(0, Arrays.stream(words(applied(BitsliceTransform::new, new CipherState()))).filter(w -> w != 0).count());
    }

    /** each round computes every bit position on its own, as all their comments state */
    @Test
    public void everyBitPositionIsComputedOnItsOwn() {
        // The fixed seed gives the same inputs on every run, so a failure can be reproduced.
        Random random = new Random(7);
        for (Function<CipherState, BlockRound> round : ROUNDS) {
            long[] in = new long[WORDS.length];
            for (int k = 0; k < in.length; k++) {
                in[k] = random.nextLong();
            }
            long[] out = words(applied(round, state(in)));
            for (int bit = 0; bit < 64; bit++) {
                long[] lane = new long[in.length];
                for (int k = 0; k < in.length; k++) {
                    // Spreads bit `bit` of each input word over all 64 positions: 0 if it is
                    // clear, -1 if it is set.
                    lane[k] = (in[k] >>> bit & 1) == 0 ? 0L : -1L;
                }
                long[] laneOut = words(applied(round, state(lane)));
                for (int k = 0; k < out.length; k++) {
                    // With purely bitwise steps, each output word on the spread state is all ones
                    // exactly where the real output has this bit set; for example, bit 1 of out[k]
                    // = 0b10 gives an expected -1. A shift or an addition would mix positions and
                    // fail here.
                    long expected = (out[k] >>> bit & 1) == 0 ? 0L : -1L;
                    assertEquals(WORDS[k].getName() + " bit " + bit, expected, laneOut[k]);
                }
            }
        }
    }

    @Test
    public void bitslicePermutationLeavesTheWordsItOnlyReads() {
        CipherState before = knownState();
        CipherState s = applied(BitslicePermutation::new, knownState());
        // knownState() is deterministic, so a fresh copy gives each word's value from before the
        // round.
        long[][] pairs = {{before.D, s.D}, {before.T, s.T}, {before.ab, s.ab}, {before.H, s.H},
                {before.r, s.r}, {before.j, s.j}, {before.bF, s.bF}, {before.g, s.g}, {before.l, s.l},
                {before.X, s.X}, {before.aj, s.aj}, {before.al, s.al}, {before.u, s.u}};
        for (long[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
        }
    }
}
