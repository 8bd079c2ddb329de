/*
 * Wraps an HTML string that Preconditions.checkNotNull requires at construction and returns it
 * unchanged.
 */
package app.misc;

import androidx.annotation.NonNull;

import com.mopub.common.Preconditions;

public class HtmlHolder {
    public final String html;

    public HtmlHolder(String html) {
        Preconditions.checkNotNull(html);
        this.html = html;
    }

    @NonNull
    public String getHtml() {
        return this.html;
    }
}
