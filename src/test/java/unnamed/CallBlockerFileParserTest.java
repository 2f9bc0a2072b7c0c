/*
 * Checks CallBlockerFileParser on text read line by line. Comment and blank lines are skipped and
 * spaces around numbers are trimmed. A line that is not a bare number raises
 * DatabaseSyntaxException naming its line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.malwarebytes.antimalwarf.security.scanner.model.db.exception.DatabaseSyntaxException;

public class CallBlockerFileParserTest {

    private static List<CallBlockerEntry> parse(String text) throws Exception {
        return CallBlockerFileParser.parse(new BufferedReader(new StringReader(text)));
    }

    @Test
    public void theBundledListTakesNumbersSkipsCommentsAndRefusesAnythingElse() throws Exception {
        // "  +4420790001 " yields "+4420790001", and the "# spam" and empty lines give no entry,
        // leaving 2.
        List<CallBlockerEntry> entries = parse("# spam\n\n  +4420790001 \n5550100\n");
        assertEquals(2, entries.size());
        assertEquals("+4420790001", entries.get(0).getNumber());
        assertEquals("5550100", entries.get(1).getNumber());

        try {
            parse("5550100\n555-0101\n");
            fail("a number with a dash is not a line of the list");
        } catch (DatabaseSyntaxException expected) {
            assertTrue(expected.getMessage().contains("line 2"));
        }
    }
}
