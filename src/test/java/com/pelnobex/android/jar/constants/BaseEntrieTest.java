/*
 * Checks BaseEntrie's success rule and its decryption of data. isOk must hold for codes 200 and
 * 308 only, failing for a new entrie and for 401. A JSON object encrypted with SM4Utils under
 * SM4Utils.secretKey must decode back into a Named through both the Class and the Type overloads
 * of getData.
 */
package com.pelnobex.android.jar.constants;

import com.pelnobex.android.jar.util.sm4.SM4Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reply envelope every job reads: its success codes and its SM4-encrypted data. */
@RunWith(RobolectricTestRunner.class)
public class BaseEntrieTest {

    /**
     * Decoding target; its field matches the JSON key "name".
     */
    public static class Named {
        String name;
    }

    @Test
    public void onlyCodes200And308AreOk() {
        BaseEntrie<Object> entrie = new BaseEntrie<>();
        // A fresh entrie, with no code set, must not count as ok.
        assertFalse(entrie.isOk());
        entrie.setCode(200);
        assertTrue(entrie.isOk());
        entrie.setCode(308);
        assertTrue(entrie.isOk());
        entrie.setCode(401);
        assertFalse(entrie.isOk());
    }

    @Test
    public void encryptedDataRoundTripsThroughTheSharedKey() {
        String cipher = new SM4Utils().getEncStr("{\"name\":\"危险废物\"}", SM4Utils.secretKey);
        BaseEntrie<Named> entrie = new BaseEntrie<>(cipher);
        assertEquals("危险废物", entrie.getData(Named.class, true).name);
        // Casting to Type selects the other getData overload, whose result must be cast back to
        // Named.
        assertEquals("危险废物", ((Named) new BaseEntrie<Named>(cipher).getData((java.lang.reflect.Type) Named.class, true)).name);
    }
}
