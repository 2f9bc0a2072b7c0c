/*
 * Declares what a signature store offers: counting and finding signatures by type, value or
 * category, and inserting them from raw bytes or a list. It also opens cursors over all rows or
 * one category, parses bytes or a stream, reports its size and clears everything.
 * SignatureStoreAccess hands out an implementation.
 */
package unnamed;

import android.database.Cursor;

import java.io.InputStream;
import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.model.db.exception.DatabaseSyntaxException;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

public interface SignatureStore
{
    int countByType(MalwareSignatureType type);

    List<MalwareSignature> findByType(MalwareSignatureType type);

    MalwareSignature findByValue(String value);

    MalwareSignature findByTypeAndValue(MalwareSignatureType type, String signatureValue);

    void insertBytes(byte[] signaturesBytes);

    void insertAll(List<MalwareSignature> signatures);

    Cursor queryAll();

    Cursor queryPhishing();

    MalwareSignature findPhishing(String url);

    Cursor queryWhitelist();

    MalwareSignature findWhitelist(String fileSha256);

    Cursor queryMalware();

    MalwareSignature findMalware(String fileSha256);

    /**
     * Both parse methods declare the checked DatabaseSyntaxException, which callers must catch or
     * pass on.
     */
    List<MalwareSignature> parseBytes(byte[] bytes) throws DatabaseSyntaxException;

    List<MalwareSignature> parseStream(InputStream inputStream) throws DatabaseSyntaxException;

    int size();

    Cursor queryScanCache();

    MalwareSignature findScanCache(String key);

    void clear();
}
