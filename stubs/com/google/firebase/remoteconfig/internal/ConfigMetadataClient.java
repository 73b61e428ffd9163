// Stand-in for Firebase's ConfigMetadataClient: its settings preferences (frcMetadata).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
