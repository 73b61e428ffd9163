// Stand-in for the remote config fetch handler: executor (c), cache (f), metadata (h), custom headers (i).
package A4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class o_2 {
    // Default minimum fetch interval: 12 hours.
    public static final long j = 43200L;
    public final Executor c;
    public final d_2 f;
    public final s_2 h;
    public final Map<String, String> i = new HashMap<>();

    public o_2(Executor c, d_2 f, s_2 h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }
}
