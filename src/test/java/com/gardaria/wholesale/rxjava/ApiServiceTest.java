/*
 * Checks the JSON body that getPostJsonBody builds. Null and empty values are left out. The code
 * field is Code.getValueCode applied to the kept pairs, sorted by key and joined as key=value with
 * &, with the time value as the second argument. The body is written into an okio Buffer so it can
 * be read back as JSON.
 */
package com.gardaria.wholesale.rxjava;

import com.gardaria.wholesale.utils.key.Code;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The signed body every request posts. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Test
    public void bodyLeavesOutEmptyValuesAndSignsTheSortedPairs() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("time", "1700000000");
        map.put("page_size", "10");
        map.put("page", "1");
        map.put("empty", "");
        map.put("none", null);
        RequestBody body = ApiService.getInstance().getPostJsonBody(map);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        JSONObject json = new JSONObject(buffer.readUtf8());

        assertFalse(json.has("empty"));
        assertFalse(json.has("none"));
        assertEquals("10", json.getString("page_size"));
        // Sorting by key puts page before page_size, because a prefix sorts first, and both before
        // time, giving page=1&page_size=10&time=1700000000.
        assertEquals(Code.getValueCode("page=1&page_size=10&time=1700000000", "1700000000"),
                json.getString("code"));
    }
}
