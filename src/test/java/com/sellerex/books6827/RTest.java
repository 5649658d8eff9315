/*
 * Reads the generated R resource-id constants through reflection: one fixed layout id, then each
 * int field of every nested type class, checking the 0x7f top byte, one shared type byte per
 * class, no repeated ids, and the exact set of type class names.
 */
package com.sellerex.books6827;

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
  public void callerReadsIdByTypeAndName() {
    assertEquals(0x7f0b001c, R.layout.activity_main);
  }

  @Test
  public void eachTypeHoldsDistinctAppIdsInItsOwnTypeByte() throws Exception {
    Map<Integer, String> typeByByte = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // The unsigned shift keeps only the top byte, so 0x7f0b001c gives 0x7f.
        assertEquals(field.toString(), 0x7f, id >>> 24);
        // The class's first field sets its type byte, which is 0x0b for 0x7f0b001c.
        if (typeByte == null) typeByte = (id >> 16) & 0xff;
        assertEquals(field.toString(), (int) typeByte, (id >> 16) & 0xff);
        assertTrue("duplicate " + field, ids.add(id));
      }
      // put returns the earlier name when another class already used this type byte, which fails
      // the check.
      assertNull("type byte shared by " + type, typeByByte.put(typeByte, type.getSimpleName()));
    }
    assertEquals(Set.of("color", "drawable", "id", "layout", "mipmap", "string", "style", "xml"),
        new HashSet<>(typeByByte.values()));
  }
}
