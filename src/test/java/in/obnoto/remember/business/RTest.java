/*
 * Reflectively checks that each field of R's nested classes holds an id with high byte 0x7f, one
 * type byte shared within a class and unique across classes, and no repeated id.
 */
package in.obnoto.remember.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachClassHasItsOwnTypeByteAndNoIdRepeats() throws Exception {
        Map<Integer, Class<?>> owners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    // The first field sets the class's type byte, e.g. 0x7f030001 gives 0x03; put
                    // returns null only if no other class claimed it.
                    assertNull(name, owners.put(typeByte, type));
                }
                assertEquals(name, typeByte.intValue(), (id >> 16) & 0xff);
                assertTrue(name, ids.add(id));
            }
        }
        // Only classes with at least one field enter owners.
        assertEquals(7, owners.size());
    }
}
