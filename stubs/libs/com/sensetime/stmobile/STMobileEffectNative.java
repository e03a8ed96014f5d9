package com.sensetime.stmobile;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Stand-in for the SenseTime face/effect SDK's effect handle, a native renderer that can't be had
 * here. It keeps what the app hands it: beauty and makeup materials per type with their strengths
 * and modes, parameters, and the material packages it loads from their files (each gets an id).
 * Removals and clears take effect. It renders nothing. The getters at the end let a caller read
 * back that state.
 */
public class STMobileEffectNative {
    /** The call succeeded. */
    public static final int ST_OK = 0;
    /** The file is missing or is not a material package (a zip with at least one entry). */
    public static final int ST_E_INVALID_FILE = -1;
    /** No loaded package has that id. */
    public static final int ST_E_NO_PACKAGE = -2;
    /** The package at this path is already loaded. */
    public static final int ST_E_PACKAGE_EXIST = -33;
    /** Detection the loaded effects need: faces. */
    public static final long ST_DETECT_FACE = 1;

    private final Map<Integer, String> beauties = new HashMap<>();
    private final Map<Integer, Float> strengths = new HashMap<>();
    private final Map<Integer, Integer> modes = new HashMap<>();
    private final Map<Integer, Float> params = new HashMap<>();
    private final Map<Integer, Float> beautyParams = new HashMap<>();
    private final Map<Integer, String> packages = new LinkedHashMap<>();
    private int lastPackageId = 0;

    public STMobileEffectNative() {
    }

    public synchronized int setBeautyFromAssetsFile(int type, String path, AssetManager assetManager) {
        try (InputStream in = assetManager.open(path)) {
            beauties.put(type, path);
            return ST_OK;
        } catch (IOException e) {
            return ST_E_INVALID_FILE;
        }
    }

    /** Sets the material of a beauty or makeup type; a null path removes that type's material. */
    public synchronized int setBeauty(int type, String path) {
        if (path == null) {
            beauties.remove(type);
            return ST_OK;
        }
        if (!isPackage(path)) {
            return ST_E_INVALID_FILE;
        }
        beauties.put(type, path);
        return ST_OK;
    }

    public synchronized int setBeautyMode(int type, int mode) {
        modes.put(type, mode);
        return ST_OK;
    }

    public synchronized int setBeautyStrength(int type, float strength) {
        strengths.put(type, strength);
        return ST_OK;
    }

    /** Loads the package at zipPath; returns its id (> 0) or an error (< 0). */
    public synchronized int addPackage(String zipPath) {
        if (zipPath == null || !isPackage(zipPath)) {
            return ST_E_INVALID_FILE;
        }
        if (packages.containsValue(zipPath)) {
            return ST_E_PACKAGE_EXIST;
        }
        packages.put(++lastPackageId, zipPath);
        return lastPackageId;
    }

    public synchronized int removeEffect(int packageId) {
        return packages.remove(packageId) != null ? ST_OK : ST_E_NO_PACKAGE;
    }

    /** Restarts a loaded package's animation from its first frame. */
    public synchronized int replayPackage(int packageId) {
        return packages.containsKey(packageId) ? ST_OK : ST_E_NO_PACKAGE;
    }

    public synchronized long getHumanActionDetectConfig() {
        return beauties.isEmpty() && packages.isEmpty() ? 0 : ST_DETECT_FACE;
    }

    /** None of the packages this stand-in reads carries animal effects. */
    public synchronized long getAnimalDetectConfig() {
        return 0;
    }

    public synchronized int setParam(int param, float value) {
        params.put(param, value);
        return ST_OK;
    }

    public synchronized int setBeautyParam(int param, float value) {
        beautyParams.put(param, value);
        return ST_OK;
    }

    public synchronized String getBeauty(int type) {
        return beauties.get(type);
    }

    public synchronized Float getBeautyStrength(int type) {
        return strengths.get(type);
    }

    /** The loaded packages, id to path, in load order. */
    public synchronized Map<Integer, String> getPackages() {
        return new LinkedHashMap<>(packages);
    }

    private static boolean isPackage(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            return zip.size() > 0;
        } catch (IOException e) {
            return false;
        }
    }
}
