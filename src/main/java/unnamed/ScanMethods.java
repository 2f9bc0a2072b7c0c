package unnamed;

import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.StringUtils;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;

import static org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse.NIL_RESPONSE;

public class ScanMethods {

    private static final String TAG = "ScanMethods";

    static {
        // Runs once when the class loads, so logging for this tag is on before any step uses it.
        AppLogger.setLoggingEnabled(TAG, true);
    }

    // -------------------- PACKAGE INFO Operations --------------------

    /**
     * Given a {@link ScanInfo} prepare its {@link PackageInfo}. Runtime errors are logged
     */
    public static ScanInfo fulfillPackageInfoWithAppData(ScanInfo scanInfo) {

        long startTimeNanos = System.nanoTime();

        PackageManager packageManager = HydraApp.getAppPackageManager();

        // Kept as the fallback: if either lookup below throws, the ScanInfo keeps this
        // PackageInfo.
        PackageInfo basePackageInfo = scanInfo.getPackageInfo();

        try {

            // get the PackageInfo with the activities of the package
            PackageInfo activitiesPackageInfo = packageManager.getPackageInfo(basePackageInfo.packageName, PackageManager.GET_ACTIVITIES);

            // get the PackageInfo with the receivers, services and signatures of the package
            PackageInfo componentsPackageInfo = packageManager.getPackageInfo(activitiesPackageInfo.packageName, PackageManager.GET_RECEIVERS
                    | PackageManager.GET_SERVICES
                    | PackageManager.GET_SIGNATURES);

            // The result is one PackageInfo holding activities from the first lookup plus
            // receivers, services and signatures from the second. Later component and certificate
            // scans read these fields.
            activitiesPackageInfo.receivers = componentsPackageInfo.receivers;
            activitiesPackageInfo.services = componentsPackageInfo.services;
            activitiesPackageInfo.signatures = componentsPackageInfo.signatures;

            scanInfo.setPackageInfo(activitiesPackageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // package not found, keep the current package info
        } catch (RuntimeException e) {
            AppLogger.logErrorThrowable("AppUtils", "preparePackageInfo", e);
        }

        AppLogger.logInfoDebug(TAG, "fulfillPackageInfoWithAppData"
                + "[" + scanInfo.getPackageName() + "] took " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo;
    }

    // -------------------- PACKAGE SCANS Operations --------------------

    /**
     * Check the certificates of a {@link PackageInfo} against the exclusion signatures and stop scanning the given
     * {@link ScanInfo} on a match
     */
    public static
    ScanInfo scanWithExclusionsRules(ScanInfo scanInfo, final SignatureProvider scannerApi) {

        long startTimeNanos = System.nanoTime();

        // exclusions rules applied here
        ScannerResponse response = scanCertificates(scanInfo.getPackageInfo(), scannerApi, null, true);

        AppLogger.logInfoDebug(TAG, "scanWithExclusionsRules" +
                "[" + scanInfo.getPackageName() + "] took " +
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime()
                        - startTimeNanos)
                + "ms to complete.");

        // Any exclusion match, whatever its signature, ends further scanning of this app.
        if (response != NIL_RESPONSE)
            scanInfo.stopScanning();

        return scanInfo;
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     */
    public static
    ScanInfo scanWithHashRules(ScanInfo scanInfo, final SignatureProvider scannerApi,
                               final String malwareMd5,
                               final List<String> rules) {
        long startTimeNanos = System.nanoTime();

        ScannerResponse response = scanHash(malwareMd5, scannerApi, false);

        // The vendor filter applies only when a vendor is set and rules are non-empty. With null
        // or empty rules, or an empty vendor, the hash response is kept as it is.
        if (!TextUtils.isEmpty(response.getMalwareVendor()) && rules != null && rules.size() > 0) {

            boolean rulePassed = false;

            // A vendor passes if it starts with any rule. For example, rule "Ad" keeps vendor
            // "Adware.X" and drops "Trojan.Y".
            for (String rule : rules)
                if (response.getMalwareVendor().startsWith(rule))
                    rulePassed = true;

            if (!rulePassed)
                response = ScannerResponse.NIL_RESPONSE;
        }

        AppLogger.logInfoDebug(TAG, "scanWithHashRules" + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(response, MalwareSignatureType.HASH);
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     */
    public static
    ScanInfo scanWithPackageNameRules(ScanInfo scanInfo,
                                      final SignatureProvider scannerApi,
                                      final PatternMatcher rules,
                                      final List<String> paths) {

        long startTimeNanos = System.nanoTime();

        ScannerResponse result = scanPackageNameWithRules(scanInfo.getPackageInfo(), scannerApi, rules, paths);

        AppLogger.logInfoDebug(TAG, "scanWithPackageNameRules"
                + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(result, MalwareSignatureType.PNAME);
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     */
    public static
    ScanInfo scanWithCertificatesRules(final ScanInfo scanInfo, final SignatureProvider scannerApi, final List<String> vendorRules) {

        long startTimeNanos = System.nanoTime();

        ScannerResponse response = scanCertificates(scanInfo.getPackageInfo(), scannerApi, vendorRules, false);

        AppLogger.logInfoDebug(TAG, "scanWithCertificatesRules"
                + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(response, MalwareSignatureType.DIGICERT);
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     */
    public static
    ScanInfo scanWithComponentsRules(ScanInfo scanInfo,
                                     final SignatureProvider scannerApi,
                                     final PatternMatcher rules,
                                     final List<String> paths) {

        long startTimeNanos = System.nanoTime();

        ScannerResponse result = scanPackageComponents(scanInfo.getPackageInfo(), scannerApi, rules, paths);

        AppLogger.logInfoDebug(TAG, "scanWithComponentsRules"
                + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(result, MalwareSignatureType.COMPONENT);
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     */
    public static
    ScanInfo scanWithPolyHeuristicsRules(ScanInfo scanInfo, final SignatureProvider scannerApi, final PatternMatcher nameRule,
                                         final List<String> rules) {

        long startTimeNanos = System.nanoTime();

        ScannerResponse result = scanPackagePolyHeuristics(scanInfo.getPackageInfo(), scannerApi, nameRule, rules);

        AppLogger.logInfoDebug(TAG, "scanWithPolyHeuristicsRules" + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(result, MalwareSignatureType.POLY);
    }

    // -------------------- DEEP SCANS Operations --------------------

    /**
     * Scan {@link PackageInfo} using extracted {@link #extractDexBytes(ZipFile, List)} and store the result in the given {@link ScanInfo}
     */
    public static
    ScanInfo scanWithDexStringsRules(ScanInfo scanInfo, final SignatureProvider scannerApi, final List<byte[]> dexFilesByteArrays) {

        long startTimeNanos = System.nanoTime();

        // scan the dex strings and wait for the first match
        ScannerResponse result = scanDexStringsObservable(scannerApi, dexFilesByteArrays).toBlocking().firstOrDefault(NIL_RESPONSE);

        AppLogger.logInfoDebug(TAG, "dexFilesByteArrays cleared");

        AppLogger.logInfoDebug(TAG, "scanWithDexStringsRules" + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete. array list with: " + dexFilesByteArrays.size());

        return scanInfo.recordSignatureMatch(result, MalwareSignatureType.DEEP_STRING);
    }

    // -------------------- DEX SCANS Operations --------------------

    /**
     * Scan {@link PackageInfo} .dex files using extracted  {@link #extractDexBytes(ZipFile, List)} and store the result in the given {@link ScanInfo}
     */
    public static
    ScanInfo scanWithDeepBytesRules(ScanInfo scanInfo, final SignatureProvider scannerApi, final List<byte[]> dexFilesByteArrays) {

        long startTimeNanos = System.nanoTime();

        // Unlike the other scans, this one does not stop at the first dex file. Every file is
        // searched, and each positive result is passed to recordSignatureMatch.
        for (byte[] dexFileBytes : dexFilesByteArrays) {

            // submit scanner task for dexBytesByteArrays synchronously
            ScannerResponse result = scanDexBytesObservable(scannerApi, dexFileBytes).toBlocking().firstOrDefault(NIL_RESPONSE);
            // store positive scanResults
            if (result != NIL_RESPONSE)
                scanInfo.recordSignatureMatch(result, MalwareSignatureType.DEEP_BYTE);
        }

        AppLogger.logInfoDebug(TAG, "scanWithDeepBytesRules" +
                "[" + scanInfo.getPackageName() + "] took " +
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo;
    }

    // -------------------- SUPPORT Operations --------------------

    /**
     * Create a {@link Observable} which emits the given {@link ScanInfo} once its {@link PackageInfo} is filled with the app data
     */
    public static Observable<ScanInfo> fulfillPackageInfoObservable(ScanInfo scanInfo) {
        return Observable.fromCallable(new PackageInfoCallable(scanInfo));
    }

    /**
     * Scan all the entries inside the given {@link ZipFile}
     */
    public static Observable<ScannerResponse> scanDexFilesObservable(final ZipFile zipFile, final SignatureProvider scannerApi) {
        // The zipFile is owned by this chain once subscribed. The existing closing step runs after
        // the single response is taken, so the caller must not close it earlier.
        return Observable
                .fromCallable(new ZipEntriesCallable(zipFile))
                .flatMapIterable(ScannerListMapper.INSTANCE)
                .map(new ZipEntryMapper(zipFile, scannerApi))
                .filter(ScannerResponseFileMapper.INSTANCE)
                .take(1)
                // close the zipFile once processing is done
                .doOnTerminate(new ZipFileCloser(zipFile))
                .doOnNext(ScannerResponseHandler.INSTANCE);
    }

    /**
     * One chain per dex file: every deep byte signature is matched against these bytes, and only
     * found responses pass on to take(1).
     */
    private static Observable<ScannerResponse> scanDexBytesObservable(final SignatureProvider scannerApi, final byte[] extractedDexBytes) {
        return scannerApi.observeDeepByteSignatures()
                .map(new DexBytesMatcher(extractedDexBytes))
                .filter(NonEmptyResponseFunction.INSTANCE)
                .take(1)
                .doOnNext(DexBytesFoundLogger.INSTANCE);
    }

    private static Observable<ScannerResponse> scanDexStringsObservable(final SignatureProvider scannerApi, final List<byte[]> dexFilesByteArrays) {
        // All dex files are decoded to strings and checked against every string signature. Found
        // responses are filtered before the first-match limit.
        return Observable.just(dexFilesByteArrays)
                .flatMapIterable(ListToIterableFunction.INSTANCE)
                .map(BytesToStringFunction.INSTANCE)
                // scan with strings rules
                .flatMap(new ScanResultMapper(scannerApi))
                // keep only found responses
                .filter(ScannerResponseMapper.INSTANCE)
                // stop at the first match
                .take(1)
                .doOnNext(DexStringsFoundLogger.INSTANCE);
    }

    static final Observable getCertificateObservable(final SignatureProvider scannerApi, String certificateHash) {
        // Pairs each signature from the provider with the given certificate hash through
        // ScanResultMapperWithPath.
        return scannerApi.observeSignatures().map(new ScanResultMapperWithPath(certificateHash));
    }

    // -------------------- Check Operations --------------------

    /**
     * Stops scanning the given {@link ScanInfo} if its app was installed from a trusted source or is a system app
     *
     * @return the given {@link ScanInfo}
     */
    public static
    ScanInfo checkInstallationSourcesAndAppType(ScanInfo scanInfo) {

        // Either condition alone is enough to skip the app.
        boolean byTrustedSource = AppActions.isTrustedSource(scanInfo.getPackageName());

        boolean isSystemApp = AppActions.isSystemApp(scanInfo.getPackageInfo().applicationInfo);

        AppLogger.logInfoDebug(TAG, "checkInstallationSourcesAndAppType with app [" + scanInfo.getPackageName() + "] " +
                "installed from " + (byTrustedSource ? "trusted source" : "untrusted source") +
                " and is" + (isSystemApp ? "" : " not") + " system app");

        if (byTrustedSource || isSystemApp)
            scanInfo.stopScanning();

        return scanInfo;
    }

    /**
     * Stops scanning the given {@link ScanInfo} if the app path and md5 are white listed
     *
     * @param scanInfo holds data about app to be scanned
     * @return the given {@link ScanInfo}
     */
    public static
    ScanInfo checkIfAppIsWhitelisted(ScanInfo scanInfo) {

        long startTimeNanos = System.nanoTime();

        final String md5 = scanInfo.getMalwareMd5();
        final String path = scanInfo.getPath();

        AppLogger.logInfoDebug(TAG, "checkIfAppIsWhitelisted with path: " + path + " and md5: " + md5);

        boolean isWhitelisted = false;

        // The whitelist is checked only when an md5 is known. With an empty md5 the exception is
        // logged and scanning continues.
        if (!StringUtils.isEmpty(md5)) {

            isWhitelisted = ScannerApi.isWhitelisted(md5, path);

            if (isWhitelisted)
                scanInfo.stopScanning();

            AppLogger.logInfoDebug(TAG, "app[" + scanInfo.getPackageName() + "] with path[" + path + "] is" + (isWhitelisted ? "" : " not") + " whitelisted");
        }
        else
            AppLogger.logException(TAG, new RuntimeException("Path is " + path + " and something goes wrong!"));

        AppLogger.logInfoDebug(TAG, "checkIfAppIsWhitelisted"
                + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo;
    }

    /**
     * Checks with the shared {@link SignatureCacheManager} if the app was already scanned
     */
    public static
    ScanInfo checkIfAppWasAlreadyScanned(ScanInfo scanInfo) {
        return checkIfAppWasAlreadyScanned(scanInfo, SignatureCacheManager.getInstance());
    }

    /**
     * Stops scanning the given {@link ScanInfo} if its app was already scanned
     *
     * @return the given {@link ScanInfo}
     */
    public static
    ScanInfo checkIfAppWasAlreadyScanned(ScanInfo scanInfo, SignatureCacheManager signatureCacheManager) {

        long startTimeNanos = System.nanoTime();

        // The cache key is version name plus package name, so a new version of an already scanned
        // app is scanned again.
        if (signatureCacheManager.containsObservedItem(new SortableEntry(scanInfo.getVersionName(), scanInfo.getPackageName()))) {
            scanInfo.stopScanning();
            AppLogger.logInfoDebug(TAG, "checkIfAppWasAlreadyScanned app [" + scanInfo.getPackageName() + "] is already scanned, skipping...");
        } else {
            AppLogger.logInfoDebug(TAG, "app [" + scanInfo.getPackageName() + "] was not scanned, continue to the next step");
        }

        AppLogger.logInfoDebug(TAG, "checkIfAppWasAlreadyScanned"
                + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo;
    }

    /**
     * Scan a {@link PackageInfo} and store the result in the given {@link ScanInfo} if not yet determined it's a threat
     * Uses the hashes of the entries of the apk file
     */
    public static
    ScanInfo scanWithDeepHashRules(ScanInfo scanInfo, ZipFile zipFile, final SignatureProvider scannerApi) {
        long startTimeNanos = System.nanoTime();

        ScannerResponse response = scanDexFilesObservable(zipFile, scannerApi).toBlocking().firstOrDefault(NIL_RESPONSE);

        AppLogger.logInfoDebug(TAG, "scanWithHashRules" + "[" + scanInfo.getPackageName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete");

        return scanInfo.recordSignatureMatch(response, MalwareSignatureType.DEEP_HASH);
    }

    /**
     * Check {@link PackageInfo} signature MD5 digests against the certificate signatures.
     *
     * @param packageInfo represents a packages data
     * @return a {@link ScannerResponse} for the matched signature if {@link PackageInfo} contains indication of being a malware
     * otherwise (certificate md5 not found) return {@link ScannerResponse#NIL_RESPONSE}
     */
    public static
    ScannerResponse scanCertificates(PackageInfo packageInfo, final SignatureProvider scannerApi, final List<String> rules, boolean isHashSignature) {

        // Apps read without GET_SIGNATURES, or with none, give no certificate match.
        if (null == packageInfo.signatures)
            return NIL_RESPONSE;

        for (Signature signature : packageInfo.signatures) {

            String signatureEntry = null;

            try {

                // A new digest per signature, so no MessageDigest state is shared between
                // iterations or threads.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");

                // The MD5 of the encoded certificate gives 16 bytes, which is 32 hex characters,
                // used as the lookup key.
                signatureEntry = MbStringUtils.bytesToHex(messageDigest.digest(signature.toByteArray()));

                MalwareSignature malwareSignature = null;

                try {

                    if (isHashSignature)
                        malwareSignature = scannerApi.getHashSignature(signatureEntry);
                    else
                        malwareSignature = scannerApi.getDeepHashSignature(signatureEntry);

                } catch (Exception e) {
                    ErrorReporter.report(e);
                }

                // a found signature counts only if it passes the rules
                if (null == rules || hasMatchingPrefix(malwareSignature, rules)) {

                    // The first certificate with an accepted signature decides the result; later
                    // certificates are not looked up.
                    if (null != malwareSignature) {
                        return new ScannerResponse(packageInfo, malwareSignature);
                    }
                }

            } catch (NoSuchAlgorithmException e) {
                AppLogger.logErrorThrowable(TAG, "scanCertificates", e);
            }
        }

        return NIL_RESPONSE;
    }

    static ScannerResponse scanPackageNameWithRules(PackageInfo packageInfo, final SignatureProvider scannerApi, PatternMatcher rules, List<String> paths) {

        // A fresh, mutable response that the consumer fills while paths are scanned. It is
        // returned even when nothing was added.
        ScannerResponse result = new ScannerResponse();

        try {

            // scan signatures with rules and add signature to the result if found
            scannerApi.scanPaths(packageInfo.packageName, paths, new PackageNameMapper(rules, packageInfo), new ComponentResponseAddConsumer(packageInfo, result));

        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return result;
    }

    /**
     * Scan a {@link PackageInfo}
     *
     * @return a {@link ScannerResponse} for the package if {@link PackageInfo} contains indication of being a malware
     * otherwise (component is not part of the malware signatures) return {@link ScannerResponse#NIL_RESPONSE}
     */
    public static
    ScannerResponse scanPackageComponents(PackageInfo packageInfo, final SignatureProvider scannerApi, PatternMatcher rules, List<String> paths) {

        ScannerResponse result = new ScannerResponse();

        // Order is services, then activities, then receivers. Missing arrays add nothing.
        String[] compNames = concatStrings(getComponentNames(packageInfo.services), getComponentNames(packageInfo.activities), getComponentNames(packageInfo.receivers));

        try {

            scannerApi.scanPathsWithLimit(
                    packageInfo.packageName,
                    paths,
                    new PackagePathMapper(rules, compNames),
                    new PackageCertificateConsumer(packageInfo, result));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        // Without a threat the shared NIL_RESPONSE is returned instead of the empty working
        // response, so callers can compare by reference.
        ScannerResponse finalResult = NIL_RESPONSE;
        if (result.isThreat()) {
            finalResult = ScannerResponse.forPackageChecked(packageInfo, false);
            finalResult.setPackageName(packageInfo.packageName);
            finalResult.mergeFrom(result);
        }

        return finalResult;
    }

    /**
     * Use PolyHeuristics rules to scan a {@link PackageInfo}
     *
     * @return the {@link ScannerResponse} holding the found signatures
     */
    public static
    ScannerResponse scanPackagePolyHeuristics(PackageInfo packageInfo, final SignatureProvider scannerApi, PatternMatcher rules, List<String> paths) {

        ScannerResponse result = new ScannerResponse();

        // Same component list as scanPackageComponents, for the component name matcher below.
        String[] compNames = concatStrings(getComponentNames(packageInfo.services), getComponentNames(packageInfo.activities), getComponentNames(packageInfo.receivers));

        try {

            // The result is filled by ResponseAddConsumer during the scan. A thrown exception is
            // logged, and whatever was merged so far is returned.
            scannerApi.scanPathsWithResponse(
                    packageInfo.packageName,
                    paths,
                    new PackageNameMatcher(rules, packageInfo),
                    new ComponentNameMatcher(rules, compNames),
                    new PackageScanFunction(packageInfo, paths),
                    new ResponseAddConsumer(result));

        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }

        return result;
    }

    /**
     * Extracts all .dex files from the APK file specified by the
     * {@link ZipFile} and pushes these in an array list of {@code byte} arrays.
     */
    public static ZipFile extractDexBytes(ZipFile zipFile, List<byte[]> dexBytesArrays) {

        long startTimeNanos = System.nanoTime();
        // Entries are read in zip order, so the list gets the dex files in that order, appended
        // after anything already in it.
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        while (entries.hasMoreElements()) {

            ZipEntry entry = entries.nextElement();

            if (entry.getName().endsWith(".dex")) {

                InputStream is = null;
                ByteArrayOutputStream readBytes = null;

                try {

                    long size = entry.getSize();

                    // getSize() is -1 when unknown. An unknown, zero or too large size falls back
                    // to a 163840-byte (160 * 1024) initial buffer, which grows as needed.
                    if (0 < size && size < Integer.MAX_VALUE) {
                        readBytes = new ByteArrayOutputStream((int) size);
                    } else {
                        readBytes = new ByteArrayOutputStream(163840);
                    }

                    is = zipFile.getInputStream(entry);

                    byte[] buff = new byte[8192];
                    int len;

                    // read() returns -1 only at end of stream. A 0-byte read writes nothing and
                    // the loop continues.
                    while ((len = is.read(buff, 0, buff.length)) >= 0) {
                        readBytes.write(buff, 0, len);
                    }

                    dexBytesArrays.add(readBytes.toByteArray());

                } catch (IOException e) {
                    // One unreadable entry aborts the whole extraction. Dex files already added
                    // stay in dexBytesArrays.
                    throw new RuntimeException("dex bytes extraction failed", e);
                } finally {
                    StreamUtils.closeQuietly(is);
                    StreamUtils.closeQuietly(readBytes);
                }//end try
            }//end if
        }//end while

        AppLogger.logInfoDebug(TAG, "initDexFiles" + "[" + zipFile.getName() + "] took "
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
                + "ms to complete." + " array list with: " + dexBytesArrays.size());

        // The same ZipFile is returned still open, so the caller can go on to use or close it.
        return zipFile;
    }

    /**
     * The caller owns the returned ZipFile and must close it, for example through closeZipFile.
     * I/O failures surface as unchecked exceptions.
     */
    public static ZipFile openZipFile(ScanInfo scanInfo) {
        try {
            ZipFile result = new ZipFile(new File(scanInfo.getPath()));

            AppLogger.logInfoDebug(TAG, "zipFile[" + scanInfo.getPath() + "] initialized");

            return result;

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    final static ScannerResponse scanApkFileHash(ZipFile zipFile, final SignatureProvider scannerApi, ZipEntry apk) {

        InputStream inputStream = null;

        try {

            inputStream = zipFile.getInputStream(apk);

            // Locale.ENGLISH keeps the upper-casing independent of the device locale. For example,
            // a Turkish locale would map 'i' to a dotted capital I.
            return scanHash(SignatureHelper.streamMd5(inputStream).toUpperCase(Locale.ENGLISH), scannerApi, true);

        } catch (IOException ex) {
            // A read failure is logged and gives NIL_RESPONSE instead of an exception.
            AppLogger.logErrorThrowable(TAG, "getApkFileHashScannerObservable", ex);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }

        return NIL_RESPONSE;
    }

    static final ScannerResponse matchDexStrings(String value, MalwareSignature malwareSignature) {

        long startTimeNanos = System.nanoTime();

        boolean contains = StringMatcher.matches(malwareSignature.getKey(), value, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

        AppLogger.logInfoDebug(TAG, "getDexStringsScannerObservable for entry: "
                + malwareSignature.getKey()
                + " took " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos) + " ms");

        return contains ? new ScannerResponse(malwareSignature) : NIL_RESPONSE;
    }

    /**
     * Null or empty rules, a null signature or a null value all give false. scanCertificates
     * checks null rules before calling this.
     */
    private static boolean hasMatchingPrefix(MalwareSignature malwareSignature, List<String> rules) {
        if (null == rules || 0 >= rules.size() || null == malwareSignature || null == malwareSignature.getValue())
            return false;

        for (String rule : rules)
            if (malwareSignature.getValue().startsWith(rule))
                return true;

        return false;
    }

    /**
     * Searches the byte arrays of the signature in the dex bytes; a negative search result means no match
     *
     * @param malwareSignature an instance of {@link MalwareSignature.DeepByteSignature}
     */
    final static ScannerResponse matchDexBytes(final byte[] dexBytes, MalwareSignature.DeepByteSignature malwareSignature) {

        // Starts at 0. Each search gets the previous result, and the loop stops at the first
        // negative result.
        int matchResult = 0;

        byte[][] lookup = malwareSignature.getByteArrays();

        for (int i = 0; matchResult >= 0 && i < lookup.length; i++)
            matchResult = KmpMatcher.indexOf(matchResult, dexBytes, lookup[i]);

        // Every byte array must be found for a match. A signature with no byte arrays matches any
        // dex bytes.
        return matchResult >= 0 ? new ScannerResponse(malwareSignature) : NIL_RESPONSE;
    }

    /**
     * A null component array gives an empty array, so callers never get null.
     */
    private static String[] getComponentNames(ComponentInfo[] componentInfos) {
        if (null != componentInfos) {
            String[] result = new String[componentInfos.length];

            for (int i = 0; i < componentInfos.length; i++)
                result[i] = componentInfos[i].name;

            return result;
        }

        return new String[0];
    }

    /**
     * Null inputs count as empty. For example, lengths 2, null and 1 give 3 elements: p1 at index
     * 0 and p3 at index 2.
     */
    private static String[] concatStrings(String[] p1, String[] p2, String[] p3) {

        int len1 = p1 == null ? 0 : p1.length;
        int len2 = p2 == null ? 0 : p2.length;
        int len3 = p3 == null ? 0 : p3.length;

        String[] result = new String[len1 + len2 + len3];

        if (p1 != null)
            System.arraycopy(p1, 0, result, 0, len1);

        if (p2 != null)
            System.arraycopy(p2, 0, result, len1, len2);

        if (p3 != null)
            System.arraycopy(p3, 0, result, len2 + len1, len3);

        return result;
    }

    /**
     * The Integer from matchesAny is passed through as is.
     */
    final static Integer matchComponentName(final PatternMatcher rules, final String[] componentNames, final String path) {
        return rules.matchesAny(path, componentNames);
    }

    final static Integer matchComponentNameCount(final PatternMatcher rules, final String[] componentNames, final String path) {
        return rules.matchesAny(path, componentNames);
    }

    final static Boolean matchPackageName(final PatternMatcher rules, final PackageInfo packageInfo, final String path) {
        return rules.matches(packageInfo.packageName, path);
    }

    final static Boolean matchPackageNameAll(final PatternMatcher rules, final PackageInfo packageInfo, final String path) {
        return rules.matches(packageInfo.packageName, path);
    }

    final static ArrayList listZipEntries(final ZipFile zipFile) throws Exception {
        return Collections.list(zipFile.entries());
    }

    final static Iterable listToIterable(final List list) {
        return list;
    }

    final static Iterable listToIterable(final ArrayList list) {
        return list;
    }

    /**
     * The paths list is used as the prefix rules for the certificate signature values.
     */
    final static ScannerResponse scanCertificatesUnchecked(PackageInfo packageInfo, List paths, String signaturesHash, final SignatureProvider scannerApi) {

        return scanCertificates(packageInfo, scannerApi, paths, false);
    }

    final static Boolean isResponseFound(final ScannerResponse response) {
        // Compared by reference: only the shared NIL_RESPONSE instance counts as not found.
        return NIL_RESPONSE != response;
    }

    /**
     * Scan a {@link PackageInfo}
     *
     * @return a {@link ScannerResponse} for the matched signature if {@link PackageInfo} contains indication of being a malware
     * otherwise (md5 not found) return {@link ScannerResponse#NIL_RESPONSE}
     */
    public static
    ScannerResponse scanHash(final String signatureMd5,
                             final SignatureProvider scannerApi,
                             boolean isHashSignature) {

        // A null md5 gives NIL_RESPONSE without a lookup.
        if (null != signatureMd5) {

            MalwareSignature malwareSignature = null;

            try {
                // Upper-cased with a fixed locale so the same md5 always gives the same lookup
                // key.
                String md5 = signatureMd5.toUpperCase(Locale.ENGLISH);

                // check deep hash signatures
                if (isHashSignature)
                    malwareSignature = scannerApi.getDigicertSignature(md5);
                else
                    // check hash signatures
                    malwareSignature = scannerApi.getDeepESignature(md5);

            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            // check if malware is found
            if (null != malwareSignature) {
                return new ScannerResponse(malwareSignature);
            }
        }

        return NIL_RESPONSE;
    }

    /**
     * Null is allowed, and close failures are ignored, so this can run on any cleanup path.
     */
    final static void closeZipFile(final ZipFile zipFile) {

        if (null != zipFile) {

            try {
                zipFile.close();

                AppLogger.logInfoDebug(TAG, "zipFile closed");

            } catch (IOException e) {
                // do nothing
            }//end try
        }//end if
    }

    final static void logDexStringsFound(final ScannerResponse res) {
        AppLogger.logInfoDebug(TAG, "DexStringsScanner getDexStringsScannerObservable --- FOUND --- ");
    }

    final static Boolean isComponentResponseFound(final ScannerResponse response) {
        return NIL_RESPONSE != response;
    }

    final static Boolean isDexResponseFound(final ScannerResponse response) {
        return NIL_RESPONSE != response;
    }

    final static void addComponentResponse(final PackageInfo packageInfo, final ScannerResponse response, MalwareSignature malwareSignature) {
        // The response is changed in place; mergeIfHigher decides whether this signature replaces
        // what it holds.
        response.mergeIfHigher(new ScannerResponse(packageInfo, malwareSignature));
    }

    final static void addCertificateResponse(final PackageInfo packageInfo, final ScannerResponse response, MalwareSignature malwareSignature) {
        response.mergeIfHigher(new ScannerResponse(packageInfo, malwareSignature));
    }

    final static void addResponse(final ScannerResponse result, MalwareSignature candidate) {
        result.mergeIfHigher(new ScannerResponse(candidate));
    }

    final static void logApkFileHashFound(final ScannerResponse res) {
        AppLogger.logInfoDebug(TAG, "ApkFilesHashScanner getApkFileHashScannerObservable --- FOUND --- ");
    }

    final static void logDexBytesFound(final ScannerResponse res) {
        AppLogger.logInfoDebug(TAG, "DexBytesScanner getDexBytesScannerObservable --- FOUND --- ");
    }

    /**
     * Declared with throws Exception so it can be called from a Callable; it delegates to
     * fulfillPackageInfoWithAppData, which catches its own lookup errors.
     */
    static final ScanInfo fulfillPackageInfo(ScanInfo scanInfo) throws Exception {
        return ScanMethods.fulfillPackageInfoWithAppData(scanInfo);
    }
}
