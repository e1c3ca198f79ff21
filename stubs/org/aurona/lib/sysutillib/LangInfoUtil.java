// Stand-in for org.aurona.lib, a library that no registry serves: the device's language.
package org.aurona.lib.sysutillib;

import java.util.Locale;

public final class LangInfoUtil {
    private LangInfoUtil() {
    }

    public static boolean isLangChinese() {
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }
}
