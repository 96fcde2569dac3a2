/*
 * Sends a parsed EventTrack through an Android Parcel under Robolectric and checks that the JSON
 * fields and the separately set retry count both come back. It also checks that a non-numeric
 * max_retry makes parse return null.
 */
package com.alnedex.se.adapi.model.adresp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackTest {

    /** A parsed event track survives a parcel round trip, retry count included; a mistyped field gives null. */
    @Test
    public void parsedTrackSurvivesAParcelRoundTrip() throws Exception {
        EventTrack track = EventTrack.parse(new JSONObject("{\"event_type\":2,\"notify_url\":\"https://t.example/x\",\"max_retry\":3,\"tm\":1700000000000}"));
        track.setRetry(1);
        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end of the data, so it is rewound to 0 before
        // CREATOR reads it.
        parcel.setDataPosition(0);
        EventTrack copy = EventTrack.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // toJsonString renders key=value pairs with only the string value quoted, so the expected
        // text is not JSON.
        assertEquals("{event_type=2, notify_url=\"https://t.example/x\", max_retry=3, tm=1700000000000}", copy.toJsonString());
        assertEquals(1, copy.getRetry());
        assertNull(EventTrack.parse(new JSONObject("{\"max_retry\":\"many\"}")));
    }
}
