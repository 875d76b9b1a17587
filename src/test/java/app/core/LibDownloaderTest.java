/*
 * Checks the per-package count limit in RequestThrottler and the status predicates in
 * DownloadStatusUtil with fixed inputs.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloader rules: a package's download limit and the status predicates. */
@RunWith(RobolectricTestRunner.class)
public class LibDownloaderTest {

    @Test
    public void aPackagePassesUntilItIsRecordedAThirdTime() {
        // Two recordings leave the package within its limit and the third pushes it out; the empty
        // name is reported outside the limit even though nothing was recorded for it.
        RequestThrottler throttler = new RequestThrottler();
        throttler.recordCount("com.example.game");
        throttler.recordCount("com.example.game");
        assertTrue(throttler.isWithinLimit("com.example.game"));
        throttler.recordCount("com.example.game");
        assertFalse(throttler.isWithinLimit("com.example.game"));
        assertFalse(throttler.isWithinLimit(""));
    }

    @Test
    public void statusMinusTwoIsWaitingButNotAnError() {
        assertTrue(DownloadStatusUtil.isWaitingStatus(-2));
        assertFalse(DownloadStatusUtil.isErrorStatus(-2));
        assertTrue(DownloadStatusUtil.isErrorStatus(-1));
        assertFalse(DownloadStatusUtil.isCompletedStatus(7));
    }
}
