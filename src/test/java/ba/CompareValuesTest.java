package ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompareValuesTest {

    @Test
    public void ordersValuesWithNullFirst() {
        assertTrue(a_2.a(1, 2) < 0);
        assertTrue(a_2.a("b", "a") > 0);
        assertEquals(0, a_2.a(7L, 7L));
        assertTrue(a_2.a(null, 1) < 0);
        assertEquals(0, a_2.a(null, null));
    }
}
