/*
 * Checks that ACache returns a stored string and a serialisable list unchanged, and that remove
 * makes a later string read return null.
 */
package com.ralrelia.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    @Test
    public void storedValuesAreReadBackUntilRemoved() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("body", "{\"code\":\"0\"}");
        // The list is compared to Arrays.asList by List.equals, so any list with the same elements
        // in order passes.
        cache.put("list", new ArrayList<>(Arrays.asList("a", "b")));

        assertEquals("{\"code\":\"0\"}", cache.getAsString("body"));
        assertEquals(Arrays.asList("a", "b"), cache.getAsObject("list"));

        cache.remove("body");
        // A removed key reads back as null, not as an empty string.
        assertNull(cache.getAsString("body"));
    }
}
