package com.welvarix.ssdk.ces;

import com.welvarix.ssdk.B_2;
import com.welvarix.ssdk.C_2;

/**
 * Refreshes C_2 and then B_2 for the collector's context.
 */
class c_2$b implements Runnable {
  final c_2 this$0;

  public c_2$b(c_2 collector) {
    this.this$0 = collector;
  }

  @Override // java.lang.Runnable
  public void run() {
    C_2.a(this.this$0.a_3).a();
    B_2.a(this.this$0.a_3).a();
  }
}
