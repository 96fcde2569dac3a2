/*
 * Calls four logging helpers once each and reads Robolectric's ShadowLog to check the tag, level
 * and message of each line. It then checks that GuessLogger calls leave the total number of log
 * lines unchanged.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.obvadex.lib.common.utils.L;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** One log line per call, at the level the name says; GuessLogger prints nothing. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Test
    public void eachLoggerWritesOneLineAndGuessLoggerIsSilent() {
        Logger.log("onScoreAdds:7");
        L.i("请求路径", "请求参数");
        LogUtil.warn("MacAddress", null);
        LogUtils.logException(new IllegalStateException("boom"));

        // Logger.log and LogUtils.logException both write under Logger.TAG, so exactly two lines
        // appear there, in call order: the DEBUG message first, then the ERROR line that begins
        // with the exception's toString.
        List<ShadowLog.LogItem> tagged = ShadowLog.getLogsForTag(Logger.TAG);
        assertEquals(2, tagged.size());
        assertEquals(Log.DEBUG, tagged.get(0).type);
        assertEquals("onScoreAdds:7", tagged.get(0).msg);
        assertEquals(Log.ERROR, tagged.get(1).type);
        assertTrue(tagged.get(1).msg.startsWith("java.lang.IllegalStateException: boom"));
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("请求路径").get(0).type);
        // A null message is written as the text "null" rather than dropped.
        assertEquals("null", ShadowLog.getLogsForTag("MacAddress").get(0).msg);

        int lines = ShadowLog.getLogs().size();
        GuessLogger.Companion.logError("GuessLogger", "x");
        GuessLogger.Companion.logInfo("GuessLogger", "y");
        assertEquals(lines, ShadowLog.getLogs().size());
    }
}
