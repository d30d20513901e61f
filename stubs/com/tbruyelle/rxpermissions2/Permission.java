package com.tbruyelle.rxpermissions2;

/** Stand-in for RxPermissions' Permission (see RxPermissions): the combined answer for the asked permissions. */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
