/*
 * Shows multi-paragraph text in a TextView with extra line spacing and a spacer line between
 * paragraphs.
 */
package com.galvetro.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 文本工具
 */
public class StringUtil {

    /**
     * 显示分段文本：段落之间插入高为 paragraphSpacing dp 的空行，行距增加 lineSpacing dp
     */
    public static void setParagraphSpacing(Context context, TextView tv, String content, int paragraphSpacing, int lineSpacing) {
        if (content == null) {
            content = "";
        }
        float density = context.getResources().getDisplayMetrics().density;
        // lineSpacing is converted from dp to pixels and added to the normal line height, with a
        // multiplier of 1.
        tv.setLineSpacing(lineSpacing * density, 1.0f);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // CRLF is normalized first so that Windows line breaks also split paragraphs. An empty
        // string becomes one empty paragraph.
        String[] paragraphs = content.replace("\r\n", "\n").split("\n");
        for (int i = 0; i < paragraphs.length; i++) {
            if (i > 0) {
                ssb.append('\n');
                int start = ssb.length();
                // For example, "a\r\nb" becomes "a\n \nb". The span covers only the " \n" line, so
                // the spacer is paragraphSpacing dp tall and the text lines keep their size.
                ssb.append(" \n");
                ssb.setSpan(new AbsoluteSizeSpan(paragraphSpacing, true), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(paragraphs[i]);
        }
        tv.setText(ssb);
    }
}
