/*
 * AsyncTask that gathers seven scanner counts in the background and delivers them as one Integer
 * array to a ValuesCallback. The callback is held weakly, and results are dropped if the task was
 * cancelled or the callback was collected.
 */
package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

public class SignatureCountTask
extends AsyncTask<Void, Void, Integer[]> {
    public final WeakReference<ValuesCallback> listenerRef;

    public SignatureCountTask(ValuesCallback valuesCallback) {
        this.listenerRef = new WeakReference<ValuesCallback>(valuesCallback);
    }

    @Override
    protected void onPostExecute(Integer[] counts) {
        super.onPostExecute(counts);
        if (!this.isCancelled() && counts != null && this.listenerRef.get() != null) {
            this.listenerRef.get().onValues(counts);
        }
    }

    @Override
    protected Integer[] doInBackground(Void ... params) {
        // The order is fixed (scan items, signatures, phishing, then deep hash, byte, string and E
        // counts), so callers index the array by position.
        return new Integer[]{ScannerApi.getScanItems().size(), ScannerApi.getSignatureCount(), ScannerApi.getPhishingCount(), ScannerApi.countBySignatureType(MalwareSignatureType.DEEP_HASH), ScannerApi.countBySignatureType(MalwareSignatureType.DEEP_BYTE), ScannerApi.countBySignatureType(MalwareSignatureType.DEEP_STRING), ScannerApi.countBySignatureType(MalwareSignatureType.DEEP_E)};
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
