package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.malwarebytes.antimalwarf.security.scanner.model.db.exception.DatabaseSyntaxException;

/**
 * Reads the bundled list of numbers to block (assets/call_blocker_db.txt): one number a line,
 * digits with an optional leading '+'; blank lines and lines starting with '#' are skipped.
 */
public final class CallBlockerFileParser {
    static final String ASSET_NAME = "call_blocker_db.txt";

    private static final Pattern NUMBER = Pattern.compile("\\+?[0-9]+");

    private CallBlockerFileParser() {
    }

    /**
     * Throws when the file can't be read or a line is not a number.
     */
    static List<CallBlockerEntry> loadEntriesFromAssets(Context context) throws DatabaseSyntaxException {
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            return parse(new BufferedReader(new InputStreamReader(in, "UTF-8")));
        } catch (IOException e) {
            throw new DatabaseSyntaxException("Can't read " + ASSET_NAME, e);
        }
    }

    static List<CallBlockerEntry> parse(BufferedReader reader) throws IOException, DatabaseSyntaxException {
        List<CallBlockerEntry> entries = new ArrayList<>();
        String line;
        int lineNumber = 0;
        while ((line = reader.readLine()) != null) {
            lineNumber++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (!NUMBER.matcher(line).matches()) {
                throw new DatabaseSyntaxException(ASSET_NAME + " line " + lineNumber + " is not a number: " + line);
            }
            CallBlockerEntry entry = new CallBlockerEntry();
            entry.setNumber(line);
            entries.add(entry);
        }
        return entries;
    }
}
