// Stand-in for the native ads template's style (NativeTemplateStyle).
package templates;

import android.graphics.drawable.ColorDrawable;

public final class TemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
