package com.brineria.gwjniutils.gwcoreutils;

import android.content.res.Resources;

import java.util.Locale;

public class GWCoreUtils {

    /**
     * The system's Locale, which picks the language of the permission dialogs.
     */
    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

}
