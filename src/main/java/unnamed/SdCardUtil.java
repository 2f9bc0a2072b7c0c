/*
 * Resolves a java.io.File on removable storage to a Storage Access Framework DocumentFile,
 * starting from the tree URI stored in Prefs under KEY_URI_EXTERNAL_SD_CARD. The tree's document
 * id is split into a volume id and a relative path. The volume id is matched by reflection against
 * StorageManager's volume list to get a mount path, and that path is the prefix cut from the
 * file's canonical path. When the result does not prefix the file, roots derived from the app's
 * secondary external files dirs are tried instead. The remaining segments are then walked under
 * the tree, creating what is missing. isInExcludedPath is a separate substring check.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.support.v4.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class SdCardUtil {
    /**
     * Returns the file's DocumentFile, creating it and any missing directories. Returns null when
     * no tree URI is stored or no root prefixes the path. If a creation fails partway, it returns
     * the last document reached.
     */
    public static DocumentFile findSdCardFile(Context context, File file) {
        DocumentFile parentDocument = null;
        String sdCardUriString = Prefs.getString("KEY_URI_EXTERNAL_SD_CARD");
        if (sdCardUriString != null) {
            try {
                Uri sdCardUri = Uri.parse(sdCardUriString);
                String path = file.getCanonicalPath();
                String sdCardPath = resolveSdCardPath(context, sdCardUri);
                // The stored tree may sit on another volume than the file, so any external root
                // that prefixes the canonical path is tried instead.
                if (sdCardPath == null || !path.startsWith(sdCardPath)) {
                    sdCardPath = findMatchingRoot(file);
                }
                if (sdCardPath == null) {
                    return parentDocument;
                }
                // The +1 skips the separator after the root: root "/storage/ABCD-1234" and path
                // "/storage/ABCD-1234/DCIM/a.jpg" give "DCIM/a.jpg", then parts ["DCIM", "a.jpg"].
                String[] parts = path.substring(sdCardPath.length() + 1).replaceAll("//", "/").split("\\/");
                parentDocument = DocumentFile.fromTreeUri(context, sdCardUri);

                // walk down the tree, creating missing directories and the final file
                int i = 0;
                DocumentFile nextDocument = parentDocument;
                // Each pass looks up one segment under the current document. A missing middle
                // segment becomes a directory, and a missing last one becomes a file with the MIME
                // type string "image". A null from creation ends the walk.
                while (i < parts.length && nextDocument != null) {
                    DocumentFile childDocument = nextDocument.findFile(parts[i]);
                    if (childDocument == null) {
                        if (i < parts.length - 1) {
                            childDocument = nextDocument.createDirectory(parts[i]);
                        } else {
                            childDocument = nextDocument.createFile("image", parts[i]);
                        }
                    }
                    i++;
                    // parentDocument trails one step behind, so when the walk stops on a null
                    // child it still holds the last document that was found or created.
                    parentDocument = nextDocument;
                    nextDocument = childDocument;
                }

                if (nextDocument != null) {
                    return nextDocument;
                }
            } catch (IOException e) {
                // Only the canonical-path lookup before the walk throws this, so after logging,
                // the method returns null.
                AppLogger.logException(SdCardUtil.class, e);
            }
        } else {
            // With no stored tree URI an error is reported and null is returned.
            AppLogger.reportError(SdCardUtil.class, "");
        }
        return parentDocument;
    }

    /**
     * Builds the filesystem path the tree URI points at: the volume's mount path plus the tree's
     * relative path, joined by one separator, with no trailing separator. For example, mount path
     * "/storage/ABCD-1234/" and document id "ABCD-1234:DCIM/" give "/storage/ABCD-1234/DCIM".
     */
    private static String resolveSdCardPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String volumePath = findVolumePath(context, getVolumeId(uri));
        // An unknown volume yields null, so the caller falls back to the external roots.
        if (volumePath == null) {
            return null;
        }

        if (volumePath != null && volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getRelativePath(uri);

        if (documentPath != null) {
            if (documentPath.endsWith(File.separator)) {
                documentPath = documentPath.substring(0, documentPath.length() - 1);
            }

            // A tree at the volume root, such as id "primary:", gets "/" from getRelativePath,
            // which is emptied above, so nothing is appended.
            if (documentPath.length() > 0) {
                if (documentPath.startsWith(File.separator)) {
                    volumePath += documentPath;
                } else {
                    volumePath += File.separator + documentPath;
                }
            }
        }
        return volumePath;
    }

    /**
     * Finds the mount path of the volume with the given id by calling StorageManager.getVolumeList
     * and the StorageVolume accessors by reflection. Returns null below Lollipop, when no volume
     * matches, or when any reflective step throws.
     */
    private static String findVolumePath(Context context, String volumeId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        try {
            StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storage.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClazz.getMethod("getUuid");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            Object result = getVolumeList.invoke(storage, new Object[0]);

            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String uuid = (String) getUuid.invoke(storageVolumeElement, new Object[0]);
                Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement, new Object[0]);

                // The id "primary" names the primary volume and is matched by its isPrimary flag;
                // every other volume is matched by its UUID.
                if (primary && "primary".equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement, new Object[0]);
                }
                if (uuid != null && uuid.equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement, new Object[0]);
                }
            }

        } catch (Exception ex) {
            // hidden storage API not reachable; the volume path stays unknown
        }
        return null;
    }

    /**
     * Takes the text before the first colon of the tree document id, e.g. "ABCD-1234" from
     * "ABCD-1234:DCIM".
     */
    private static String getVolumeId(Uri uri) {
        final String docId = DocumentsContract.getTreeDocumentId(uri);
        final String[] split = docId.split(":");
        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * Returns the first external root that is a string prefix of the file's canonical path.
     * Returns null when none matches or the canonical path cannot be resolved.
     */
    private static String findMatchingRoot(File file) {
        String[] roots = getExternalRoots();
        try {
            for (String root : roots) {
                if (file.getCanonicalPath().startsWith(root)) {
                    return root;
                }
            }
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Derives each secondary storage root by cutting the app files dir at "/Android/data", e.g.
     * "/storage/ABCD-1234/Android/data/app/files/external" becomes "/storage/ABCD-1234", then
     * canonicalizes it.
     */
    private static String[] getExternalRoots() {
        List<String> rootList = new ArrayList<>();
        File[] files = HydraApp.getInstance().getExternalFilesDirs("external");
        for (File file : files) {
            // getExternalFilesDirs gives null entries for volumes that are not available, so those
            // are skipped.
            if (file != null) {
                // The dir that getExternalFilesDir returns, on the primary volume, is left out, so
                // only other volumes are listed.
                if (!file.equals(HydraApp.getInstance().getExternalFilesDir("external"))) {
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        // If canonicalization throws, the root is kept in its uncanonicalized
                        // form.
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                    }
                    rootList.add(path);
                }
            }
        }
        return rootList.toArray(new String[rootList.size()]);
    }

    /**
     * Returns the text after the first colon of the tree document id, e.g. "DCIM/Camera" from
     * "ABCD-1234:DCIM/Camera", or the separator when the id has no such part.
     */
    private static String getRelativePath(Uri uri) {
        final String docId = DocumentsContract.getTreeDocumentId(uri);
        final String[] split = docId.split(":");
        if (split.length >= 2) {
            return split[1];
        } else {
            return File.separator;
        }
    }

    /**
     * True when the file's path contains any path from DeviceUtils.getStoragePaths, compared
     * ignoring case.
     */
    public static boolean isInExcludedPath(Context context, File file) {
        boolean isInExcludedPath = false;
        List<String> storagePaths = DeviceUtils.getStoragePaths();

        for (int i = 0; i < storagePaths.size(); i++) {
            // This is a substring test, not a prefix test, so a storage path found anywhere inside
            // the file path counts, and the loop stops at the first hit.
            if (file.getPath().toLowerCase().contains(storagePaths.get(i).toLowerCase())) {
                isInExcludedPath = true;
                break;
            }
        }

        return isInExcludedPath;
    }
}
