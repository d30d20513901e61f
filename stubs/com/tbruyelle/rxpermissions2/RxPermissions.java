/*
 * Stand-in for the RxPermissions library, which no registry here serves. It asks the system for
 * the permissions through a headless fragment and reports the system's answer.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission for all of them: granted when every one is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean granted = true;
        for (String permission : permissions)
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (granted)
            return Observable.just(new Permission(true, false));
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        fragment.requestPermissions(permissions, 42);
        return fragment.answer;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Permission> answer = PublishSubject.create();

        /**
         * The request code is ignored in this stub, unlike RxPermissions, which answers only its
         * own.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            // Removed after each answer here, unlike RxPermissions, which keeps its fragment for
            // later requests.
            getFragmentManager().beginTransaction().remove(this).commit();
            answer.onNext(new Permission(granted, rationale));
            answer.onComplete();
        }
    }
}
