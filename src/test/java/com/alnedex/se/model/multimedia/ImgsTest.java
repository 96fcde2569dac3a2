package com.alnedex.se.model.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgsTest {

    /** A18: images parse from the short and the long field names; one bad element voids a whole array. */
    @Test
    public void imagesParseFromBothFieldNamingsAndABadElementVoidsTheArray() throws Exception {
        Imgs first = Imgs.parse(new JSONArray("[{\"fm\":\"jpg\",\"wd\":640,\"hg\":320,\"url\":\"https://i.example/1.jpg\"},{}]"));
        assertEquals("jpg 640x320 https://i.example/1.jpg []", first.fm + " " + first.wd + "x" + first.hg + " " + first.url + " [" + first.surl + "]");

        Imgs zz = Imgs.parseZZ(new JSONObject("{\"format\":\"png\",\"width\":\"720\",\"height\":\"1280\",\"img_url\":\"https://i.example/2.png\"}"));
        assertEquals(720, zz.wd);
        assertEquals(1280, zz.hg);

        assertNull(Imgs.parseArray(new JSONArray("[{\"fm\":\"jpg\",\"wd\":1,\"hg\":1,\"url\":\"u\"},{\"fm\":\"jpg\"}]")));
    }
}
