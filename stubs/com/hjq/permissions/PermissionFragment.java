// Part of the XXPermissions stand-in (getActivity/XXPermissions, not served by any registry here), as the
// library does it: a fragment without a view that asks for the permissions through the activity's permission API
// and reports the answer.
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;
    private final String[] permissions;
    private final OnPermissionCallback callback;
    private boolean requested;

    public PermissionFragment() {
        this(new String[0], null);
    }

    PermissionFragment(String[] permissions, OnPermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    static void request(FragmentActivity activity, String[] permissions, OnPermissionCallback callback) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(new PermissionFragment(permissions, callback), "XXPermissions")
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        if (callback == null) {
            detach();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(asked[i]);
        }
        FragmentActivity activity = requireActivity();
        detach();
        XXPermissions.report(activity, granted, denied, asked.length, callback);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    static boolean isPermanentlyDenied(FragmentActivity activity, List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
