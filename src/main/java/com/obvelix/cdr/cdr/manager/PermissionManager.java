/*
 * A single shared instance that checks both storage permissions and asks only for those not yet
 * granted. It makes one request with request code 1.
 */
package com.obvelix.cdr.cdr.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at start for the storage permissions that are not granted yet.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static PermissionManager get() {
        return INSTANCE;
    }

    /**
     * context must be an Activity, because the request casts it. When both permissions are already
     * granted, nothing is asked and no result callback follows.
     */
    public void requestPermissionIfNecessary(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer arrives in that activity's onRequestPermissionsResult with code 1.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 1);
        }
    }
}
