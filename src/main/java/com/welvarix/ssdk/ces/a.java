/*
 * Bridges Java and native code: njss forwards a typed query to the current c_2 singleton and
 * returns null when there is none or it throws, and meta is implemented natively.
 */
package com.welvarix.ssdk.ces;

import android.content.Context;

public final class a {
  public static Object njss(int type, Object obj) {
    try {
      c_2 collector = c_2.f();
      if (collector != null) {
        return collector.a(type, obj);
      }
    } catch (Throwable e) {
    }
    return null;
  }

  public static native Object meta(int type, Context context, Object obj);
}
