/*
 * Checks how AnalyticsLogger adds up ad revenue, reading the amount back from ConfigAds after each
 * call.
 */
package app.misc;

import static org.junit.Assert.assertEquals;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {
    /** USD ad revenue adds up until it passes the 0.01 limit, is then sent and starts again. */
    @Test
    public void usdRevenueIsSentOnceItPassesTheLimit() {
        ConfigAds ads = ConfigAds.getInstance();
        ads.G1(0f);
        AnalyticsLogger.trackRevenue(0.004, "USD", "kkzrb0");
        assertEquals(0.004f, ads.A0(), 1e-6f);
        // Micros are millionths, so 3_000 adds 0.003 for a total of 0.007, and the lower-case
        // "usd" still counts.
        AnalyticsLogger.trackRevenueMicros(3_000L, "usd", "kkzrb0");
        assertEquals(0.007f, ads.A0(), 1e-6f);
        // Revenue in another currency leaves the amount unchanged.
        AnalyticsLogger.trackRevenue(1.5, "EUR", "kkzrb0");
        assertEquals(0.007f, ads.A0(), 1e-6f);
        // 0.007 + 0.004 = 0.011 passes 0.01, so the amount is sent and the asserted value drops
        // back to exactly zero.
        AnalyticsLogger.trackRevenue(0.004, "USD", "kkzrb0");
        assertEquals(0f, ads.A0(), 0f);
    }
}
