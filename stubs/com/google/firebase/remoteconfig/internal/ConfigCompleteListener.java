// Stand-in for the remote config completion listeners run by kind; the one used here logs the fetch-and-activate outcome.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigCompleteListener implements OnCompleteListener<Object> {
    public final int kind;
    public final Object owner;
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigCompleteListener(int kind, Object owner, FirebaseRemoteConfig remoteConfig) {
        this.kind = kind;
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Object> task) {
        Log.d("RemoteConfig", task.isSuccessful() ? "fetch and activate done" : "fetch and activate failed: " + task.getException());
    }
}
