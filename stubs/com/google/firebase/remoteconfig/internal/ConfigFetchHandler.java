// Stand-in for Firebase's ConfigFetchHandler: executor, fetched configs cache, metadata, custom HTTP headers.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    // Default minimum fetch interval: 12 hours.
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }
}
