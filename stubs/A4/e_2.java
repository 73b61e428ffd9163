// Stand-in for the remote config "set settings" job: stores the minimum fetch interval.
package A4;

import java.util.concurrent.Callable;

import z4.b_2;
import z4.g_2;

public final class e_2 implements Callable<Void> {
    public final int kind;
    public final b_2 remoteConfig;
    public final g_2 settings;

    public e_2(int kind, b_2 remoteConfig, g_2 settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.f.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        return null;
    }
}
