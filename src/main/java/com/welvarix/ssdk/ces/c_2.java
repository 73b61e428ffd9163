/*
 * Keeps a process-wide collector that pushes app, storage and identifier values into native code
 * through a.meta, keyed by numeric type codes, and answers typed queries through a(int, Object).
 * Creation resolves a context, runs J.a (any non-null result aborts), sends static info once,
 * ensures a persisted random "iid" and queues background work. initStatus and loadError record how
 * the last creation attempt ended. Identifier setters forward only non-empty, changed values and
 * then call Q_2.c().
 */
package com.welvarix.ssdk.ces;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvarix.ssdk.A_2;
import com.welvarix.ssdk.B_2;
import com.welvarix.ssdk.C_2;
import com.welvarix.ssdk.E_2;
import com.welvarix.ssdk.G_2;
import com.welvarix.ssdk.J;
import com.welvarix.ssdk.K_2;
import com.welvarix.ssdk.L_2;
import com.welvarix.ssdk.Q_2;
import com.welvarix.ssdk.q_2;
import com.welvarix.ssdk.v_2;
import com.welvarix.ssdk.x_2;
import com.welvarix.ssdk.y_2;
import com.welvarix.ssdk.z_2;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public class c_2 {
  private static volatile c_2 singleton;
  /**
   * Holds 1 before any attempt, 4 when no context could be found, the code from J.a when it fails,
   * and 0 after success.
   */
  private static int initStatus = 1;
  private static J.a loadError;
  /**
   * Static, so it is shared by every caller. Only a(Map) sets it, and b() and query 133 read it.
   */
  private static Map<String, Object> extras;
  private static boolean staticInfoSent = false;
  public Context context;
  private String appKey;
  private String deviceId = null;
  private String gaid = null;
  private String oaid = null;
  private int channel;
  private int appId;

  private c_2(Context context, String sdkAppKey) {
    this.context = context;
    this.appKey = sdkAppKey;
  }

  /**
   * Double-checked locking on the volatile singleton means only the first successful call's arguments take
   * effect. When no context is found or J.a returns a result, singleton stays unset and null is returned,
   * so a later call tries again.
   */
  public static c_2 a(
      Context context, String appKey, int region, int channel, int appId) {
    if (singleton == null) {
      synchronized (c_2.class) {
        if (singleton == null) {
          Context firstContext = context;
          // Fall back to the current application when no context is given
          if (context == null) {
            Application app = null;
            try {
              Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
              app =
                  (Application)
                      activityThreadClass
                          .getMethod("currentApplication", new Class[0])
                          .invoke(null, new Object[0]);
            } catch (Throwable th) {
            }
            firstContext = app != null ? app.getApplicationContext() : null;
          }
          if (firstContext == null) {
            initStatus = 4;
            return null;
          }

          // The region is stored in E_2.a before J.a runs, and d_2 later reads it to choose where
          // to report.
          E_2.a = region;
          J.a loadFailure = J.a(firstContext, "nms");
          if (loadFailure != null) {
            initStatus = loadFailure.a;
            loadError = loadFailure;
            return null;
          }
          c_2 collector = new c_2(firstContext, appKey);
          collector.channel = channel;
          collector.appId = appId;
          collector.a(firstContext);
          // The iid is read from K_2's preferences. When it is empty, a UUID is generated and
          // committed synchronously. If K_2 returns null, a new UUID is used on every creation and
          // never persisted.
          String iid = "";
          SharedPreferences prefs = K_2.a(firstContext);
          if (prefs != null) {
            iid = prefs.getString("iid", "");
          }
          if (TextUtils.isEmpty(iid)) {
            iid = UUID.randomUUID().toString();
            SharedPreferences prefsForWrite = K_2.a(firstContext);
            if (prefsForWrite != null) {
              prefsForWrite.edit().putString("iid", iid).commit();
            }
          }
          if (collector != null && !TextUtils.isEmpty(iid)) {
            a.meta(104, null, iid);
          }
          v_2.b(firstContext);
          // Published only now, so a caller that skips the lock never sees a half-made instance.
          singleton = collector;
          // initStatus becomes 0 before the background task below has run.
          initStatus = 0;
          // The fully qualified name is needed because this class has the same simple name as
          // com.welvarix.ssdk.c_2.
          com.welvarix.ssdk.c_2.a(
              new Runnable() {
                @Override
                public void run() {
                  v_2.a(v_2.b());
                }
              });
        }
      }
    }
    return singleton;
  }

  /**
   * c() and d() return null until the singleton exists. d() gives the last stored deviceId, which
   * may itself be null.
   */
  public static String c() {
    if (singleton != null) {
      return singleton.appKey;
    }
    return null;
  }

  public static String d() {
    if (singleton != null) {
      return singleton.deviceId;
    }
    return null;
  }

  /**
   * This can be read even when f() returns null, to learn why creation failed.
   */
  public static int e() {
    return initStatus;
  }

  public static c_2 f() {
    return singleton;
  }

  public static J.a g() {
    return loadError;
  }

  /**
   * Splits the "check_clz" extra on "//" and keeps the names that Class.forName resolves, then
   * sends their list form. For example, "a.B//c.D" with only a.B present sends "[a.B]". Only
   * ClassNotFoundException is caught, so other loading errors reach the caller.
   */
  public void b() {
    if (extras != null) {
      Object obj = extras.get("check_clz");
      if (obj instanceof String) {
        String str = (String) obj;
        String[] split = !TextUtils.isEmpty(str) ? str.split("//") : null;
        List<String> exists = new ArrayList<>();
        if (split != null && split.length > 0) {
          for (String clz : split) {
            try {
              Class.forName(clz);
              exists.add(clz);
            } catch (ClassNotFoundException e) {
            }
          }
        }
        String existingClasses = !exists.isEmpty() ? exists.toString() : null;
        if (!TextUtils.isEmpty(existingClasses)) {
          a.meta(159, null, existingClasses);
        }
      }
    }
  }

  /**
   * Synchronized on the instance, as are the other setters. Passing the same gaid twice forwards
   * it only once; an empty gaid is ignored.
   */
  public synchronized void c(String gaid) {
    if (!TextUtils.isEmpty(gaid) && !gaid.equals(this.gaid)) {
      a.meta(111, null, gaid);
      this.gaid = gaid;
      Q_2.c();
    }
  }

  public synchronized void d(String oaid) {
    if (!TextUtils.isEmpty(oaid) && !oaid.equals(this.oaid)) {
      a.meta(112, null, oaid);
      this.oaid = oaid;
      Q_2.c();
    }
  }

  /**
   * Unlike c and d, this calls Q_2.c() before the field is updated.
   */
  public synchronized void b(String deviceId) {
    if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(this.deviceId)) {
      a.meta(103, null, deviceId);
      Q_2.c();
      this.deviceId = deviceId;
    }
  }

  // Passes static app and storage information to the native layer once
  private void a(Context context) {
    // staticInfoSent is set only after every value is sent, so a throw part-way allows a resend. Each lookup
    // falls back to "" rather than null.
    if (context != null && !staticInfoSent) {
      try {
        a.meta(101, null, "1");
        a.meta(102, null, this.appKey);
        a.meta(114, null, Integer.valueOf(this.channel));
        // Concatenating with "" turns the result into a string, and a null result becomes "null".
        a.meta(105, null, com.welvarix.ssdk.c_2.a(context) + "");
        String packageName = null;
        try {
          packageName = context.getPackageName();
        } catch (Throwable th) {
        }
        a.meta(106, null, packageName == null ? "" : packageName.trim());
        String filesDir = null;
        try {
          filesDir = context.getFilesDir().getAbsolutePath();
        } catch (Throwable th) {
        }
        a.meta(107, null, filesDir == null ? "" : filesDir.trim());
        String sourceDir = null;
        try {
          sourceDir = context.getApplicationInfo().sourceDir;
        } catch (Throwable th) {
        }
        a.meta(108, null, sourceDir == null ? "" : sourceDir.trim());
        String externalDir = null;
        try {
          externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable th) {
        }
        a.meta(109, null, externalDir == null ? "" : externalDir.trim());
        String dataDir = null;
        try {
          dataDir = Environment.getDataDirectory().getPath();
        } catch (Throwable th) {
        }
        a.meta(110, null, dataDir != null ? dataDir.trim() : "");
        staticInfoSent = true;
      } catch (Throwable th) {
      }
    }
  }

  /**
   * Stores deviceId and oaid directly, with no change check or lock, and forwards all four values.
   * The gaid field is not updated, so a later c(gaid) with the same value still forwards it. A
   * throw in G_2.b or Q_2.a is swallowed and skips the steps after it.
   */
  public void a(String appId, String deviceId, String oaid, String gaid) {
    this.deviceId = deviceId;
    this.oaid = oaid;
    a.meta(113, null, appId);
    a.meta(112, null, oaid);
    a.meta(103, null, deviceId);
    a.meta(111, null, gaid);
    try {
      G_2.b();
      Q_2.a(this.context, this.appKey);
      a("CZL-L1st");
    } catch (Throwable th) {
    }
  }

  /**
   * Only "CZL-L1st" schedules a d_2 run, after 10 seconds on L_2's handler, and that is skipped
   * when the handler is null. Every event queues a RefreshTask and calls v_2.a(); all exceptions
   * are swallowed.
   */
  public void a(String event) {
    try {
      if ("CZL-L1st".equals(event)) {
        Handler handler = L_2.a().c();
        if (handler != null) {
          handler.postDelayed(new d_2(this.context, event), 10000L);
        }
      }
      com.welvarix.ssdk.c_2.a(new RefreshTask(this));
      v_2.a();
    } catch (Throwable th) {
    }
  }

  // Answers a property query by type code; unknown codes yield null
  public Object a(int type, Object obj) {
    switch (type) {
      case 120:
        return x_2.b();
      case 121:
        return (Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault())
            .getLanguage();
      case 122:
        try {
          String ott = TimeZone.getDefault().getDisplayName(false, 0);
          String str = ott != null ? ott.trim() : null;
          if (str == null) {
            str = "";
          }
          return str;
        } catch (Throwable th) {
          return "";
        }
      case 123:
        return A_2.a(this.context);
      case 124:
        return "[]";
      // Code 125 falls out of the switch to the final return of "".
      case 125:
        break;
      case 126:
        return y_2.a(this.context);
      case 128:
        return "";
      case 129:
        return z_2.b(this.context);
      case 130:
        return null;
      case 131:
        return Q_2.a();
      case 132:
        // obj must be a String; any other type throws ClassCastException to the caller, which njss
        // catches.
        a((String) obj);
        return null;
      case 133:
        String str2 = null;
        try {
          JSONObject jSONObject = new JSONObject();
          // extras is null until a(Map) supplies extras; the resulting exception is caught and "{}" is
          // returned.
          for (Map.Entry<String, Object> entry : extras.entrySet()) {
            if (entry.getValue() == null) {
              jSONObject.put(entry.getKey(), "");
            } else {
              jSONObject.put(entry.getKey(), entry.getValue());
            }
          }
          str2 = jSONObject.toString();
        } catch (Throwable th2) {
        }
        if (str2 == null) {
          str2 = "{}";
        }
        // An empty or missing extras map yields "{}", and null values are written as "".
        return str2.trim();
      case 134:
        return C_2.a(this.context).b();
      case 135:
        // Flag 64 is PackageManager.GET_SIGNATURES, and only the first signature is hashed.
        try {
          byte[] digiSign =
              this.context
                  .getPackageManager()
                  .getPackageInfo(this.context.getPackageName(), 64)
                  .signatures[0]
                  .toByteArray();
          MessageDigest instance = MessageDigest.getInstance("SHA1");
          if (instance == null) {
            return null;
          }
          byte[] digest = instance.digest(digiSign);
          StringBuilder sb = new StringBuilder();
          for (byte b : digest) {
            // b & 255 | 256 gives a value from 0x100 to 0x1FF, and substring(1,3) drops the
            // leading 1. For example, byte 0x0A becomes "10a", then "0a", then "0A". The result
            // reads like "0A:FF:…" once the trailing colon is cut off.
            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3).toUpperCase());
            sb.append(":");
          }
          return sb.substring(0, sb.length() - 1);
        } catch (Throwable th3) {
          return null;
        }
      case 136:
        try {
          return this.context
              .getPackageManager()
              .getPackageInfo(this.context.getPackageName(), 64)
              .signatures[0]
              .toByteArray();
        } catch (Throwable th3) {
          return null;
        }
      case 140:
        return B_2.a(this.context).c();
      case 141:
        // Returned as "-1" when there is no context, the setting is missing or the read throws.
        int brightness = -1;
        if (this.context != null) {
          try {
            brightness =
                Settings.System.getInt(this.context.getContentResolver(), "screen_brightness", -1);
          } catch (Throwable th) {
          }
        }
        return String.valueOf(brightness);
      case 142:
        String resourcePath = null;
        try {
          resourcePath = this.context.getPackageResourcePath();
        } catch (Throwable th) {
        }
        return resourcePath != null ? resourcePath.trim() : "";
      case 143:
        return A_2.b(this.context);
      case 144:
        return B_2.a(this.context).b();
      case 145:
        // Returns two digits: Wi-Fi enabled, then SIM ready (state 5 is
        // TelephonyManager.SIM_STATE_READY). For example, "10" means Wi-Fi on and SIM not ready;
        // with no TelephonyManager the second digit is "0".
        WifiManager wifiManager =
            (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiStatus = wifiManager != null && wifiManager.isWifiEnabled() ? "1" : "0";
        TelephonyManager telephonyManager =
            (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
          return wifiStatus + (telephonyManager.getSimState() == 5 ? "1" : "0");
        }
        return wifiStatus + "0";
      case 146:
        try {
          return q_2.b();
        } catch (Throwable th4) {
          return null;
        }
      case 201:
        String androidId = null;
        try {
          androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Throwable th) {
        }
        // Returns "" rather than null when the lookup fails.
        return androidId != null ? androidId.trim() : "";
      case 202:
        return "";
      case 236:
        String key = (String) obj;
        try {
          // android.os.SystemProperties.get is reached by reflection, so any failure, including a
          // non-String obj, returns null.
          Class<?> systemClz = Class.forName("android.os.SystemProperties");
          Method method = systemClz.getDeclaredMethod("get", new Class[] {String.class});
          return (String) method.invoke(null, key);
        } catch (Throwable th5) {
          return null;
        }
      // Any code without a case, such as 127, returns null.
      default:
        return null;
    }
    return "";
  }

  /**
   * A null map is ignored, so extras can be replaced but never cleared. The field is static, so
   * the new map applies to every caller.
   */
  public void a(Map<String, Object> extras) {
    if (extras != null) {
      c_2.extras = extras;
    }
  }

  public void a() {
    com.welvarix.ssdk.c_2.a(new RefreshTask(this));
  }

  /**
   * Static nested, so it holds only the collector it is given. run refreshes C_2 first and then
   * B_2, both for the collector's context.
   */
  static final class RefreshTask implements Runnable {
    final c_2 collector;

    RefreshTask(c_2 collector) {
      this.collector = collector;
    }

    @Override // java.lang.Runnable
    public void run() {
      C_2.a(this.collector.context).a();
      B_2.a(this.collector.context).a();
    }
  }
}
