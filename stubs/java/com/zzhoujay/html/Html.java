// Stand-in for RichText Html, written for this project.
package com.zzhoujay.html;

import android.text.Spanned;

public final class Html {
    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
