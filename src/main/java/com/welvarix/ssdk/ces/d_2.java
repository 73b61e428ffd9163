/*
 * Runs ten seconds after c_2.a("CZL-L1st"), asks native code (meta 222) for bytes under its tag
 * and, when they are non-empty, sends them through D_2 if E_2.a's region has an endpoint.
 * Everything thrown is swallowed.
 */
package com.welvarix.ssdk.ces;

import android.content.Context;
import android.text.TextUtils;

import com.welvarix.ssdk.D_2;
import com.welvarix.ssdk.E_2;

public class d_2 implements Runnable {
  private Context context;
  private String tag;

  public d_2(Context appContext, String tag) {
    this.context = appContext;
    this.tag = tag;
  }

  @Override
  public void run() {
    try {
      byte[] cz_data = (byte[]) a.meta(222, this.context, this.tag);
      if (cz_data != null && cz_data.length > 0) {
        String deviceUrl = null;
        int region = E_2.a;
        // Regions 0 and 1 each have an endpoint; any other value stops here.
        if (region != 0) {
          if (region == 1) {
            deviceUrl = "https://ssdk-va.pangle.io/ssdk/v2/r";
          } else {
            deviceUrl = "";
          }
        } else {
          deviceUrl = "https://ssdk-sg.pangle.io/ssdk/v2/r";
        }
        // Only report for regions that have an endpoint
        if (TextUtils.isEmpty(deviceUrl)) {
          return;
        }
        D_2 reporter = new D_2(this.context, null);
        reporter.a(1, 2, cz_data);
      }
    } catch (Throwable th) {
    }
  }
}
