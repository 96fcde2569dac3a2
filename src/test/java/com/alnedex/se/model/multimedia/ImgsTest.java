/*
 * Exercises the Imgs model's parsers and its Parcelable support. Given an array, parse yields the
 * values of the filled first element even though the second element is empty. parseZZ reads the
 * long key names and accepts sizes given as strings. parseArray returns null when any element
 * lacks fields. The second test carries an Imgs inside a Bundle through a Parcel.
 */
package com.alnedex.se.model.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgsTest {

    /** Images parse from the short and the long field names; one bad element voids a whole array. */
    @Test
    public void imagesParseFromBothFieldNamingsAndABadElementVoidsTheArray() throws Exception {
        Imgs first = Imgs.parse(new JSONArray("[{\"fm\":\"jpg\",\"wd\":640,\"hg\":320,\"url\":\"https://i.example/1.jpg\"},{}]"));
        // A missing surl reads back as an empty string, because a null would print as "null"
        // between the brackets.
        assertEquals("jpg 640x320 https://i.example/1.jpg []", first.fm + " " + first.wd + "x" + first.hg + " " + first.url + " [" + first.surl + "]");

        // Width and height arrive as the strings "720" and "1280", so the two int checks that
        // follow prove that parseZZ converts them.
        Imgs zz = Imgs.parseZZ(new JSONObject("{\"format\":\"png\",\"width\":\"720\",\"height\":\"1280\",\"img_url\":\"https://i.example/2.png\"}"));
        assertEquals(720, zz.wd);
        assertEquals(1280, zz.hg);

        // The second element has only fm, so the whole result is null rather than a list holding
        // just the first image.
        assertNull(Imgs.parseArray(new JSONArray("[{\"fm\":\"jpg\",\"wd\":1,\"hg\":1,\"url\":\"u\"},{\"fm\":\"jpg\"}]")));
    }

    /** An image put into a bundle reads back from its parcel. */
    @Test
    public void anImageReadsBackFromAParcel() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("img", new Imgs("jpg", 640, 320, "https://i.example/1.jpg", "https://i.example/s1.jpg"));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Bundle is read with the class loader that can find Imgs, so getParcelable can
        // rebuild it.
        Bundle read = parcel.readBundle(Imgs.class.getClassLoader());
        parcel.recycle();
        Imgs img = read.getParcelable("img");
        assertEquals("jpg 640x320 https://i.example/1.jpg https://i.example/s1.jpg", img.fm + " " + img.wd + "x" + img.hg + " " + img.url + " " + img.surl);
    }
}
