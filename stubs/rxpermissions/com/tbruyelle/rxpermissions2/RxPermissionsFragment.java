/* Stand-in for RxPermissions 2's headless fragment (stubs/rxpermissions): sends permission requests and hands the answers to the waiting emitters. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Boolean>> mPending = new SparseArray<>();
    private final List<String[]> mWaitingPermissions = new ArrayList<>();
    private final List<ObservableEmitter<Boolean>> mWaitingEmitters = new ArrayList<>();
    private int mNextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Requests made before the fragment was attached go out now.
        for (int i = 0; i < mWaitingPermissions.size(); i++) {
            send(mWaitingPermissions.get(i), mWaitingEmitters.get(i));
        }
        mWaitingPermissions.clear();
        mWaitingEmitters.clear();
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        if (isAdded()) {
            send(permissions, emitter);
        } else {
            mWaitingPermissions.add(permissions);
            mWaitingEmitters.add(emitter);
        }
    }

    private void send(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Each request gets its own code here, counting up from 1. RxPermissions itself sends
        // every request with one fixed code and matches the answers by permission name.
        int requestCode = mNextRequestCode++;
        mPending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = mPending.get(requestCode);
        if (emitter == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
