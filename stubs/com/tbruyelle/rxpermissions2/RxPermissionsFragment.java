// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.9.x, not served): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Headless fragment that makes the request and turns the result into an emission. */
@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int nextCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /**
     * Unlike the library's fragment, which uses one fixed request code and one subject per
     * permission, each call here gets its own code and one subject for all its permissions.
     */
    Observable<Boolean> request(String[] permissions) {
        int code = nextCode++ & 0xFF;
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending.put(code, subject);
        return subject.doOnSubscribe(d -> requestPermissions(permissions, code));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        subject.onNext(granted);
        subject.onComplete();
    }
}
