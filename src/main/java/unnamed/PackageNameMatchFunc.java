/*
 * Holds one dex file's text and checks each MalwareSignature it receives against that text through
 * matchPackageName.
 */
package unnamed;

import rx.functions.Func1;

final class PackageNameMatchFunc implements Func1 {
    private final String dexString;

    PackageNameMatchFunc(String str) {
        this.dexString = str;
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.matchPackageName(this.dexString, (MalwareSignature) obj);
    }
}
