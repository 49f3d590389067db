/*
 * Keeps one device identifier per process in a singleton with a cached field. getDeviceId looks in
 * order at the cache, an AES-encrypted file under the app's data directory, the same file on
 * external storage when mounted, and finally the GUID built by GuidInfo. saveDeviceId encrypts the
 * GUID with AesCipher, writes it to both places once, and sets the saved flag so that later calls
 * skip the writes. The read and write methods build the same file paths, so a change to one path
 * must be made on both sides.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * VShield Device ID Store
 * Manages persistent device identifiers
 */
public final class DeviceIdStore {

    /**
     * The Context passed to the first getInstance call is kept for the life of the process;
     * contexts passed later are ignored.
     */
    private static DeviceIdStore instance;
    private final Context context;
    private final String internalPath = "";
    private final String externalPath = "";
    /**
     * Starts blank and is filled by getDeviceId or saveDeviceId; once it holds non-blank text,
     * later lookups return it straight away.
     */
    private String deviceId = "";
    /**
     * Set once saveDeviceId has passed its length check, so the files are written at most once per
     * process.
     */
    private boolean saved = false;

    private DeviceIdStore(Context context) {
        this.context = context;
    }

    public static synchronized DeviceIdStore getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdStore(context);
        }
        return instance;
    }

    public final String getDeviceId() {
        // A cache of only whitespace counts as empty, so the lookup falls through to the files.
        if (this.deviceId != null && !this.deviceId.trim().equals("")) {
            return this.deviceId;
        }

        String id = readInternalDeviceId();
        VShieldLog.logDebug("", id);

        // The external copy is read only when the internal file gave a blank result, and only
        // while storage is mounted.
        if (id.trim().equals("")) {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
            if (deviceInfo.isExternalStorageMounted()) {
                id = readExternalDeviceId();
                VShieldLog.logDebug("", id);
            }
        }

        if (id.trim().equals("")) {
            GuidInfo guidInfo = GuidInfo.getInstance(context);
            id = guidInfo.getGuid();
            if (id.length() == 32) {
                this.deviceId = id;
            }
        }

        // Whatever the lookup found, including a GUID of another length, becomes the cache here.
        // An empty result leaves the cache blank, so the next call repeats the whole lookup.
        if (this.deviceId == null || this.deviceId.trim().equals("")) {
            this.deviceId = id;
        }

        return this.deviceId;
    }

    public final void saveDeviceId() {
        GuidInfo guidInfo = GuidInfo.getInstance(context);
        String id = guidInfo.getGuid();
        // Writing happens only for a 32-character GUID and only once; any other length returns
        // without touching the files or the cache.
        if (id.length() != 32 || this.saved) {
            return;
        }
        if (id == null || id.trim().equals("")) {
            this.saved = true;
            this.deviceId = id;
            return;
        }

        // Encryption gives null on failure; then nothing is written.
        byte[] encrypted = AesCipher.encrypt(id.getBytes());
        // readInternalDeviceId builds this same path, so the two must stay in step.
        File file = new File("/data/data/" + PackageHelper.getPackageName(context) + "");
        FileOutputStream fos = null;
        try {
            // mkdirs and createNewFile make sure the file exists before it is opened. Their
            // failures are swallowed, and the method still goes on to the external copy.
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            if (encrypted != null) {
                fos.write(encrypted);
            }
            // Opening the stream truncates the file, so when encryption returned null the file is
            // left empty.
            fos.flush();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

        VShieldLog.logDebug("", id);

        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        if (deviceInfo.isExternalStorageMounted()) {
            File extFile = new File(Environment.getExternalStorageDirectory(), "");
            FileOutputStream extFos = null;
            try {
                extFile.getParentFile().mkdirs();
                extFile.createNewFile();
                extFos = new FileOutputStream(extFile);
                if (encrypted != null) {
                    extFos.write(encrypted);
                }
                extFos.flush();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                if (extFos != null) {
                    try {
                        extFos.close();
                    } catch (IOException e) {
                    }
                }
            }

            VShieldLog.logDebug("", id);
        }

        // The ID is marked saved and cached even when one or both writes failed, so a failed write
        // is not retried in this process.
        this.saved = true;
        this.deviceId = id;
    }

    private static String readExternalDeviceId() {
        String result = "";
        File file = new File(Environment.getExternalStorageDirectory(), "");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized from the file length and filled with a single read call.
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            fis.close();
            // Clearing fis after the explicit close stops the finally block from closing it a
            // second time.
            fis = null;

            // A decryption failure returns an empty string, the same result as a missing file.
            byte[] decrypted = AesCipher.decrypt(data);
            if (decrypted == null) {
                return "";
            }
            result = new String(decrypted);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    private String readInternalDeviceId() {
        String result = "";
        File file = new File("/data/data/" + PackageHelper.getPackageName(context) + "");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            fis.close();
            fis = null;

            // Wrong key or corrupt bytes give null here, which ends up as an empty ID, as for a
            // missing file.
            byte[] decrypted = AesCipher.decrypt(data);
            if (decrypted == null) {
                return "";
            }
            result = new String(decrypted);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
}
