// Stand-in for a text helper: formats a string resource's text for display (HTML markup allowed).
package text;

import android.content.Context;
import android.text.Html;

public final class HtmlFormatter {
    private HtmlFormatter() {}

    public static CharSequence format(Context context, String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
