/*
 * Checks that BitslicedBlockCipher and BlockCipherEngine each change a state object made only of
 * long fields in place, and do so deterministically. Both states are filled with the same seeded
 * random values, and each run gets its own fresh transform. The fields are read back through
 * reflection in the same order for comparison.
 */
package unnamed;

import com.google.android.gms.internal.zzaj;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

public class TransformsTest {
    /**
     * getFields returns the public fields, and the language does not fix their order. The same
     * array is used for writing and reading, so the values still line up.
     */
    private static final Field[] FIELDS = zzaj.class.getFields();

    private static zzaj state() throws IllegalAccessException {
        zzaj state = new zzaj();
        // The fixed seed gives every call the same values, so one and two start out identical.
        Random random = new Random(7);
        for (Field field : FIELDS) {
            field.setLong(state, random.nextLong());
        }
        return state;
    }

    private static long[] values(zzaj state) throws IllegalAccessException {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    private static BlockTransform transform(int which, zzaj state) {
        return which == 0 ? new BitslicedBlockCipher(state, null) : new BlockCipherEngine(state, null);
    }

    @Test
    public void eachTransformMixesTheStateInPlaceAndTheSameWayForTheSameState() throws Exception {
        for (int which = 0; which < 2; which++) {
            zzaj one = state(), two = state();
            long[] before = values(one);
            // Both arguments are null, so the test expects the work to happen on the state alone.
            transform(which, one).processBlock(null, null);
            transform(which, two).processBlock(null, null);
            // The state must differ afterward, and both runs must end with the same values.
            assertFalse(Arrays.equals(before, values(one)));
            assertArrayEquals(values(one), values(two));
        }
    }
}
