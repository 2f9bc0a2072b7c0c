/*
 * Checks ErrorReporter's bounded store of reported throwables. Each test fills it through report,
 * reportException, throwError or AppLogger.logException, then reads it back with getReports to
 * check order, messages, causes and identity. The store is static and outlives each test, so it is
 * emptied before every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    @Before
    public void clear() {
        // Without this, reports from earlier tests would stay in the static store and shift every
        // get(i) and size check below.
        ErrorReporter.clearReports();
    }

    @Test
    public void onlyTheNewestReportsAreKept() {
        // Reports MAX_REPORTS + 5 throwables whose messages are their indexes, "0" upward, so the
        // store overflows by exactly five.
        for (int i = 0; i < ErrorReporter.MAX_REPORTS + 5; i++) {
            ErrorReporter.report(new IllegalStateException(String.valueOf(i)));
        }
        List<Throwable> reports = ErrorReporter.getReports();
        assertEquals(ErrorReporter.MAX_REPORTS, reports.size());
        // The five oldest ("0" to "4") have been dropped, so the oldest kept is "5" and the list
        // runs from oldest to newest.
        assertEquals("5", reports.get(0).getMessage());
        // A null throwable must not push the size past the cap.
        ErrorReporter.report((Throwable) null);
        assertEquals(ErrorReporter.MAX_REPORTS, ErrorReporter.getReports().size());
    }

    @Test
    public void throwErrorReportsTheCodeAndItsDetailsAndStopsTheJob() {
        try {
            // The expected message is the code's name, then ": ", then the details joined by ", ".
            ErrorReporter.throwError(UniqueErr.UNABLE_TO_REPLACE_DB, "/a.db", "/b.db", "false", "true");
            fail("throwError must throw");
        } catch (IllegalStateException e) {
            assertEquals("UNABLE_TO_REPLACE_DB: /a.db, /b.db, false, true", e.getMessage());
            // The thrown exception is the very instance recorded, and it is at index 0 because the
            // store was cleared first.
            assertSame(e, ErrorReporter.getReports().get(0));
        }
    }

    @Test
    public void reportKeepsTheCauseAndGoesOn() {
        IOException cause = new IOException("disk full");
        ErrorReporter.reportException(UniqueErr.FAILED_GZIP_COMPRESSION, cause);
        ErrorReporter.report(UniqueErr.COULD_NOT_CREATE_WORK_DIR);
        List<Throwable> reports = ErrorReporter.getReports();
        assertEquals(2, reports.size());
        // reportException keeps the given cause, and the message is only the code's name with
        // nothing appended.
        assertSame(cause, reports.get(0).getCause());
        assertEquals("FAILED_GZIP_COMPRESSION", reports.get(0).getMessage());
        // A report made from a code alone has a message that begins with the code's name, so only
        // the prefix is checked.
        assertTrue(reports.get(1).getMessage().startsWith("COULD_NOT_CREATE_WORK_DIR"));
    }

    @Test
    public void appLoggersExceptionsAreReported() {
        RuntimeException error = new RuntimeException("boom");
        // logException takes the caller and the throwable, and the same throwable instance is
        // expected to reach the store.
        AppLogger.logException(this, error);
        assertSame(error, ErrorReporter.getReports().get(0));
    }
}
