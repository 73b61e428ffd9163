package app.translator.support;

import java.io.Serializable;
import java.util.Objects;

/**
 * One language of the spinners and the settings list. Equal when all four values are equal, so
 * the loaders' contains checks drop repeated entries.
 */
public final class LanguageItem implements Serializable {
    public String language;
    public String code;
    public int flag;
    public boolean isChecked;

    public LanguageItem(String language, String code, int flag) {
        this.language = language;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanguageItem)) {
            return false;
        }
        LanguageItem item = (LanguageItem) o;
        return flag == item.flag && isChecked == item.isChecked && Objects.equals(language, item.language) && Objects.equals(code, item.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(language, code, flag, isChecked);
    }
}
