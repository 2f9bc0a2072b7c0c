/*
 * Scans one app's APK through a chain of checks and stops at the first one that reports a match.
 * The checks run in this order: file whitelist, installed package, certificates of the parsed
 * archive, trusted-source dex scan, dex byte signatures and dex string signatures; NIL_RESPONSE
 * ends the chain when nothing matches. The later stages share the runner's zip handle and its list
 * of extracted dex bytes, so the zip must be opened before extraction and the bytes extracted
 * before either dex scan. Every stage except the trusted-source scan passes its match to a runner
 * callback, which logs it and applies it to the target.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;

public class ApkScanTask {
    /**
     * Returns an Observable that emits one ScannerResponse: the first stage match or NIL_RESPONSE.
     * Once it terminates, the zip is closed and the dex bytes are released.
     */
    public static Observable<ScannerResponse> scanApp(FileScanTarget appData) {
        // A target without an APK path is reported with its package name and, when present, its
        // source dir and app name. It then gets a placeholder path, because new File(null) in the
        // ScannerRunner constructor would throw NullPointerException.
        if (appData.getApkPath() == null) {
            ApplicationInfo appInfo = appData.getApplicationInfo();
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("Trace Me! DeepApkScanner used with an appData ");
            messageBuilder.append("which does not contain a path - ");
            messageBuilder.append(appData.getPackageName());
            messageBuilder.append(" / ");
            messageBuilder.append(appInfo);
            messageBuilder.append(" / ");
            String message;
            if (appInfo == null) {
                message = "null";
            } else {
                StringBuilder infoBuilder = new StringBuilder();
                infoBuilder.append(appInfo.sourceDir);
                infoBuilder.append(" / ");
                infoBuilder.append(appInfo.name);
                message = infoBuilder.toString();
            }
            messageBuilder.append(message);
            AppLogger.reportError(ApkScanTask.class, messageBuilder.toString());
            // The placeholder is written into appData itself, so the caller's target keeps this
            // path after the call.
            appData.setApkPath("/unknown/path/DeepApkScanner/default/");
        }
        return new ScannerRunner(appData).runScanPipeline();
    }

    public static void clearCache() {
        // The MBDS folder under the app's external files directory is removed together with
        // everything inside it.
        File cacheDir = new File(HydraApp.getAppContext().getExternalFilesDir(null), "MBDS");
        try {
            // A failed delete is only logged, so clearCache never passes the IOException to its
            // caller.
            FileUtils.deleteRecursively(cacheDir);
        } catch (IOException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Holds the per-scan state and builds the staged pipeline. Stages communicate through the
     * mutable zipFile and dexBytes fields rather than through the stream.
     */
    static class ScannerRunner {
        private final FileScanTarget appData;
        private final SignatureProvider scanResources;
        private File apkFile;
        /**
         * Opened by openZip when the trusted-source stage is reached, read by extractDexBytes, and
         * closed by releaseDexBytes.
         */
        private ZipFile zipFile;
        private String packageName;
        /**
         * One entry per .dex file in the zip, filled by extractDexBytes and read by both dex
         * scans. The capacity of 2 is only a starting size.
         */
        private List<byte[]> dexBytes;

        private ScannerRunner(FileScanTarget appData) {
            this.appData = appData;
            apkFile = new File(appData.getApkPath());
            AppLogger.logInfoDebug(this, "ScannerRunner --- Created --- apkFile: " + apkFile.getName());
            packageName = appData.getPackageName();
            dexBytes = new ArrayList<>(2);
            // The scan engine is fetched once here and then used for the certificate,
            // trusted-source, byte and string checks alike.
            scanResources = ScannerApi.getScanEngine();
        }

        private Observable<ScannerResponse> scanApkFile(File apkFile, FileScanTarget appData) {
            // fromCallable defers the whitelist lookup until subscription. The filter drops
            // NIL_RESPONSE, so a file that is not whitelisted yields an empty stream and the chain
            // moves to the next stage.
            return Observable.fromCallable(new ApkFileCallable(apkFile))
                    .filter(FileCheckFoundFilter.INSTANCE)
                    .take(1)
                    .doOnNext(new ApkFoundAction(this, apkFile, appData));
        }

        static final ScannerResponse checkApkFile(File apkFile) throws Exception {
            // A whitelisted file becomes a plain new ScannerResponse. It counts as a match because
            // only NIL_RESPONSE is treated as no result.
            boolean isClean = ScannerApi.isFileWhitelisted(apkFile);
            return isClean ? new ScannerResponse() : ScannerResponse.NIL_RESPONSE;
        }

        /**
         * The packageName argument receives whatever text the caller passes; in the dex-string
         * stage that is a whole dex file decoded as one String.
         */
        static final ScannerResponse matchPackageName(String packageName, MalwareSignature signature) {
            boolean packageMatch = StringMatcher
                    .matches(signature.getKey(), packageName, 34);
            return packageMatch
                    ? new ScannerResponse(signature)
                    : ScannerResponse.NIL_RESPONSE;
        }

        static final ScannerResponse matchDexSignatures(byte[] dexBytes, MalwareSignature.DeepByteSignature byteSignature) {
            byte[][] byteArrays = byteSignature.getByteArrays();
            int signatureMatchCounter = 0;
            int matchedCount = 0;
            // Each search gets the previous search's result as its first argument. The loop stops
            // at the first negative result or after the last array, and the signature matches only
            // if the final result is non-negative. With three arrays, if the second search returns
            // -1, the third is never searched and NIL_RESPONSE follows. With no arrays, the loop
            // never runs, matchedCount stays 0, and the signature counts as matched.
            while (matchedCount >= 0 && signatureMatchCounter < byteArrays.length) {
                matchedCount = KmpMatcher.indexOf(matchedCount, dexBytes, byteArrays[signatureMatchCounter]);
                ++signatureMatchCounter;
            }
            return matchedCount >= 0
                    ? new ScannerResponse(byteSignature)
                    : ScannerResponse.NIL_RESPONSE;
        }

        /**
         * This predicate and the other is...Found predicates compare by reference with the shared
         * NIL_RESPONSE, so any other response object passes.
         */
        static final Boolean isDexStringsFound(ScannerResponse result) {
            boolean strsFound = result != ScannerResponse.NIL_RESPONSE;
            return strsFound;
        }

        static final Boolean isDexBytesFound(ScannerResponse result) {
            boolean foundMatch = result != ScannerResponse.NIL_RESPONSE;
            return foundMatch;
        }

        static final Boolean isExclusionFound(ScannerResponse result) {
            boolean exlsnFound = result != ScannerResponse.NIL_RESPONSE;
            return exlsnFound;
        }

        /**
         * Stage order matters. Each switchIfEmpty runs the next check only when everything before
         * it emitted nothing, and each onErrorResumeNext moves on when the chain so far fails, so
         * a broken zip or a failed lookup does not end the scan. Subscribing zipFileScanner opens
         * the zip before trustedSourceScanner runs, and subscribing dexBytesExtractor fills the
         * dex list before dexBytesScanner runs; the string scan reuses that list. take(1) keeps
         * only the first emission, and doAfterTerminate then closes the zip and clears the list.
         */
        private Observable<ScannerResponse> runScanPipeline() {
            // pipeline construction
            // start file-check scanning
            Observable<ScannerResponse> fileScanner = scanApkFile(apkFile, appData);
            // start installed-package scanning
            Observable<ScannerResponse> apkHashScanner = scanApkHash();
            // start exclusions scanning
            Observable<ScannerResponse> exclusionsScanner = exclusionsPipeline();
            // open zip file pipeline
            Observable zipFileScanner =
                    Observable.empty().doOnSubscribe(new OpenZipAction(this));
            // scan the dex files of the zip file
            Observable<ScannerResponse> trustedSourceScanner = trustedSourcePipeline();
            // extract dex file bytes
            Observable dexBytesExtractor =
                    Observable.empty().doOnSubscribe(new ExtractDexAction(this));
            // start dex bytes scanning
            Observable<ScannerResponse> dexBytesScanner = dexBytesPipeline();
            // start dex strings scanning
            Observable<ScannerResponse> dexStringsScanner = dexStringsPipeline();
            // Success response in case of not finding a threat
            Observable<ScannerResponse> successResponses = Observable.just(ScannerResponse.NIL_RESPONSE);
            // chain the scanners in order
            Observable<ScannerResponse> pipeline = fileScanner
                    .switchIfEmpty(apkHashScanner)
                    .onErrorResumeNext(apkHashScanner)
                    .switchIfEmpty(exclusionsScanner)
                    .onErrorResumeNext(exclusionsScanner)
                    .switchIfEmpty(Observable.concat(zipFileScanner, trustedSourceScanner))
                    .onErrorResumeNext(Observable.concat(zipFileScanner, trustedSourceScanner))
                    .switchIfEmpty(Observable.concat(dexBytesExtractor, dexBytesScanner))
                    .onErrorResumeNext(Observable.concat(dexBytesExtractor, dexBytesScanner))
                    .switchIfEmpty(dexStringsScanner)
                    .onErrorResumeNext(dexStringsScanner)
                    .switchIfEmpty(successResponses)
                    .onErrorResumeNext(successResponses)
                    .take(1)
                    .doAfterTerminate(new ReleaseDexAction(this));

            // Nothing is scanned until the returned Observable is subscribed.
            return pipeline;
        }

        static final Boolean isApkHashFound(ScannerResponse result) {
            boolean foundMatch = result != ScannerResponse.NIL_RESPONSE;
            return foundMatch;
        }

        private Observable<ScannerResponse> scanApkHash() {
            // This stage calls checkPackage, so a match here means the target's package is
            // installed, and that ends the chain.
            return Observable.fromCallable(new PackageHashCallable(this))
                    .filter(ApkHashFoundFilter.INSTANCE)
                    .take(1)
                    .doOnNext(new ApkHashFoundAction(this));
        }

        static final Boolean isFileCheckFound(ScannerResponse result) {
            boolean foundMatch = result != ScannerResponse.NIL_RESPONSE;
            return foundMatch;
        }

        private Observable<ScannerResponse> exclusionsPipeline() {
            // defer postpones scanExclusions, and with it the getPackageArchiveInfo parse, until
            // the chain actually reaches this stage.
            return Observable.defer(new ExclusionsCallable(this));
        }

        /**
         * Reads a zip of its own when subscribed: the runner's zip is not open yet when the
         * pipeline is built, and this stage closes the zip it reads.
         */
        private Observable<ScannerResponse> trustedSourcePipeline() {
            // An IOException from new ZipFile surfaces as onError, which the pipeline turns into a
            // move to the next stage.
            return Observable.fromCallable(() -> new ZipFile(apkFile))
                    .flatMap(zip -> ScanMethods.scanDexFilesObservable(zip, scanResources));
        }

        private Observable<ScannerResponse> dexBytesPipeline() {
            // defer postpones building the byte scan, including its start log, until
            // dexBytesExtractor has run.
            return Observable.defer(new DexBytesCallable(this));
        }

        private Observable<ScannerResponse> dexStringsPipeline() {
            return Observable.defer(new DexStringsCallable(this));
        }

        private void openZip() {
            // Any zip left from an earlier open is closed first, so opening again does not leave
            // the old handle open.
            closeZip();
            try {
                zipFile = new ZipFile(apkFile);
            } catch (IOException e) {
                // The IOException is wrapped because Action0.call, through which this is reached,
                // cannot throw checked exceptions.
                throw new RuntimeException(e);
            }
        }

        private void extractDexBytes() {
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while (e.hasMoreElements()) {
                ZipEntry apkEntry = e.nextElement();
                // Every entry whose name ends in .dex is taken in the zip's entry order, including
                // entries in subfolders.
                if (apkEntry.getName().endsWith(".dex")) {
                    InputStream inputStream = null;
                    ByteArrayOutputStream outStream = null;
                    try {
                        long size = apkEntry.getSize();
                        // getSize returns -1 when the size is unknown. Only sizes from 1 up to
                        // Integer.MAX_VALUE - 1 become the starting capacity; anything else uses
                        // 163840. A 5000-byte entry starts at 5000, and an unknown size starts at
                        // 163840. The stream grows past this as needed.
                        int outputBufferSize = (size > 0L && size < Integer.MAX_VALUE) ? (int)size :
                                163840;
                        outStream = new ByteArrayOutputStream(outputBufferSize);
                        inputStream = zipFile
                                .getInputStream(apkEntry);
                        byte[] inputBuffer = new byte[8192];
                        int nRead;
                        // Copies in 8192-byte chunks until read returns -1 at end of stream. A
                        // read of 0 bytes writes nothing and loops again.
                        while ((nRead = inputStream.read(inputBuffer, 0, inputBuffer.length)) >= 0) {
                            outStream.write(inputBuffer, 0, nRead);
                        }
                        // toByteArray returns a copy, so the list keeps the bytes after the stream
                        // is closed.
                        dexBytes.add(outStream.toByteArray());
                    } catch (IOException e1) {
                        // A read failure on any entry aborts the whole extraction, and entries
                        // added before it stay in dexBytes.
                        throw new RuntimeException("dex bytes extraction failed", e1);
                    } finally {
                        // Both streams are closed even on failure. closeQuietly gets null for
                        // inputStream when the failure came before getInputStream returned.
                        StreamUtils.closeQuietly(inputStream);
                        StreamUtils.closeQuietly(outStream);
                    }
                }
            }
        }

        /**
         * Runs after the pipeline terminates, closing the zip opened by openZip and emptying the
         * dex list.
         */
        private void releaseDexBytes() {
            closeZip();
            dexBytes.clear();
        }

        /**
         * Close errors are swallowed, so releasing and reopening never throw from here.
         */
        private void closeZip() {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // a failed close is ignored
                }
            }
        }

        final Observable scanDexStrings() {
            AppLogger.logInfoDebug(this, "DexStringsScanner --- START --- apkFile: " + apkFile.getName());
            // The list is read when this stream is subscribed. Each dex file is decoded and
            // searched in turn, and take(1) stops at the first matching signature across all of
            // them.
            return Observable.from(dexBytes)
                    .map(BytesToStringFunc.INSTANCE)
                    .flatMap(new DexStringsMatchFunc(this))
                    .filter(DexStringsFoundFilter.INSTANCE)
                    .take(1)
                    .doOnNext(new DexStringsFoundAction(this));
        }

        final Observable matchStrings(String dexString) {
            // Each signature from the engine is mapped either to a response carrying it or to
            // NIL_RESPONSE for this text.
            return scanResources.observeSignatures()
                    .map(new PackageNameMatchFunc(dexString));
        }

        final Observable matchBytes(byte[] dexBytes) {
            return scanResources.observeDeepByteSignatures()
                    .map(new DexSignatureMatchFunc(dexBytes));
        }

        final ScannerResponse checkPackageInfo(PackageInfo pinfo) {
            return ScanMethods.scanCertificates(pinfo, scanResources, null, true);
        }

        /**
         * Logs the full path, where the other found-callbacks log only the file name, and then
         * applies the result to the target.
         */
        final void onWhitelistFound(File apkFile, FileScanTarget appData, ScannerResponse result) {
            AppLogger.logInfoDebug(this, new StringBuilder()
                    .append("ApkFilesHashScanner getWhitelistedScannerObservable --- ")
                    .append("FOUND")
                    .append(" --- apkFile: ")
                    .append(apkFile.getPath())
                    .append(" --- vendor: ")
                    .append(result.getMalwareVendor())
                    .toString());
            result.applyDetection(appData);
        }

        final void onDexStringsFound(ScannerResponse result) {
            AppLogger.logInfoDebug(this, new StringBuilder()
                    .append("DexStringsScanner getDexStringsScannerObservable --- ")
                    .append("FOUND")
                    .append(" --- apkFile: ")
                    .append(apkFile.getName())
                    .append(" --- vendor: ")
                    .append(result.getMalwareVendor())
                    .toString());
            result.applyDetection(appData);
        }

        final Observable scanDexBytes() {
            AppLogger.logInfoDebug(this, "DexBytesScanner --- START --- apkFile: " + apkFile.getName());
            return Observable.from(dexBytes)
                    .flatMap(new DexBytesMatchFunc(this))
                    .filter(DexBytesFoundFilter.INSTANCE)
                    .take(1)
                    .doOnNext(new DexBytesFoundAction(this));
        }

        final Observable scanExclusions() {
            AppLogger.logInfoDebug(this, "ExclusionsScanner --- START --- apkFile: " + apkFile.getName());
            // GET_SIGNATURES makes the parsed archive info carry its signing certificates, which
            // checkPackageInfo passes on to the certificate scan.
            PackageInfo pinfo = HydraApp.getAppPackageManager()
                    .getPackageArchiveInfo(apkFile.getPath(),
                            PackageManager.GET_SIGNATURES);
            return Observable.just(pinfo)
                    .map(new PackageInfoFunc(this))
                    .filter(ExclusionFoundFilter.INSTANCE)
                    .take(1)
                    .doOnNext(new ExclusionFoundAction(this));
        }

        final void onDexBytesFound(ScannerResponse result) {
            AppLogger.logInfoDebug(this, new StringBuilder()
                    .append("DexBytesScanner getDexBytesScannerObservable --- ")
                    .append("FOUND")
                    .append(" --- apkFile: ")
                    .append(apkFile.getName())
                    .append(" --- vendor: ")
                    .append(result.getMalwareVendor())
                    .toString());
            result.applyDetection(appData);
        }

        final ScannerResponse checkPackage() throws Exception {
            // An installed package yields an empty non-NIL response, which the pipeline counts as
            // a match.
            boolean isInstalled = PackageUtils.isPackageInstalled(packageName);
            return isInstalled ? new ScannerResponse() : ScannerResponse.NIL_RESPONSE;
        }

        /**
         * ExtractDexAction, a separate class, can reach only this package-private wrapper and not
         * the private extractDexBytes; releaseDex and openZipFile serve their actions the same
         * way.
         */
        final void extractDex() {
            extractDexBytes();
        }

        final void onExclusionFound(ScannerResponse result) {
            AppLogger.logInfoDebug(this, new StringBuilder()
                    .append("ApkFilesHashScanner getExclusionsScannerObservable --- ")
                    .append("FOUND")
                    .append(" --- apkFile: ")
                    .append(apkFile.getName())
                    .append(" --- vendor: ")
                    .append(result.getMalwareVendor())
                    .toString());
            result.applyDetection(appData);
        }

        final void releaseDex() {
            releaseDexBytes();
        }

        final void openZipFile() {
            openZip();
        }

        final void onTrustedSourceFound(ScannerResponse result) {
            AppLogger.logInfoDebug(this, new StringBuilder()
                    .append("ApkFilesHashScanner getTrustedSourceScannerObservable --- ")
                    .append("FOUND")
                    .append(" --- apkFile: ")
                    .append(apkFile.getName())
                    .append(" --- vendor: ")
                    .append(result.getMalwareVendor())
                    .toString());
            result.applyDetection(appData);
        }
    }
}
