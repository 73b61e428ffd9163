// Stand-in for the remote config: its executor (c) and fetch handler (f). There is no server: nothing is fetched.
package z4;

import android.content.Context;

import java.util.concurrent.Executor;

import A4.d_2;
import A4.o_2;
import A4.s_2;

public final class b_2 {
    public final Executor c = D3.l_2.INSTANCE;
    public final o_2 f;

    public b_2(Context context) {
        f = new o_2(c, new d_2(), new s_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }
}
