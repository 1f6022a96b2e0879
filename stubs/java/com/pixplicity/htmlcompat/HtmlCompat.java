// Stand-in for HtmlCompat (com.pixplicity.htmlcompat): android.text.Html, with an ImageGetter that
// also receives each <img> tag's attributes.
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads each img tag's attributes up front and hands them to the caller's ImageGetter in document
 * order. Below Android N the flags are dropped and the platform's older parser runs, while the
 * library ports the N parser to those versions.
 */
public class HtmlCompat {
    public static final int FROM_HTML_MODE_LEGACY = 0;

    private static final Pattern IMG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile(
            "([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    public interface ImageGetter {
        Drawable getDrawable(String source, Attributes attributes);
    }

    public static Spanned fromHtml(Context context, String source, int flags) {
        return fromHtml(context, source, flags, null);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(Context context, String source, int flags, final ImageGetter imageGetter) {
        if (source == null) {
            source = "";
        }
        Html.ImageGetter getter = null;
        if (imageGetter != null) {
            // Html reports the images in document order, so their attributes are read up front.
            final List<Attributes> imgAttrs = new ArrayList<>();
            Matcher m = IMG.matcher(source);
            while (m.find()) {
                AttributesImpl a = new AttributesImpl();
                Matcher am = ATTR.matcher(m.group(1));
                while (am.find()) {
                    String v = am.group(2) != null ? am.group(2) : am.group(3) != null ? am.group(3) : am.group(4);
                    a.addAttribute("", am.group(1), am.group(1), "CDATA", v);
                }
                imgAttrs.add(a);
            }
            getter = new Html.ImageGetter() {
                private int next;

                @Override
                public Drawable getDrawable(String src) {
                    Attributes a = next < imgAttrs.size() ? imgAttrs.get(next++) : new AttributesImpl();
                    return imageGetter.getDrawable(src, a);
                }
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags, getter, null);
        }
        return Html.fromHtml(source, getter, null);
    }
}
