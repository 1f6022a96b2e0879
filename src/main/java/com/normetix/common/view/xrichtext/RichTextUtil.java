/*
 * Splits and strips HTML fragments with regular expressions, so rich text can be shown piece by
 * piece or reduced to plain description text. Each method compiles its pattern on every call and
 * walks the matches from left to right. A lastIndex cursor marks where the previous match ended,
 * and the text between matches is copied. The methods share no state and can be called in any
 * order, but each needs a non-null string.
 */
package com.normetix.common.view.xrichtext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {

    public static final int TEXT_TYPE_NORMAL_HMTL_STRING = 0;
    public static final int TEXT_TYPE_URL_STRING = 1;

    /**
     * 将html按img标签拆分成由文本和图片标签组成的list
     *
     * @param html 文本
     * @return 拆分后的元素列表
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> textList = new ArrayList<>();
        // The lazy quantifiers keep each match as short as possible, and src must be in double
        // quotes to match. For a<img src="x">b the result is a, the whole img tag, then b.
        String regex = "<img.*?src=\\\"(.*?)\\\".*?>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        int lastIndex = 0;
        while (matcher.find()) {
            //图片左边的文字
            if (matcher.start() > lastIndex) {
                textList.add(html.substring(lastIndex, matcher.start()));
            }
            //图片标签
            textList.add(html.substring(matcher.start(), matcher.end()));
            lastIndex = matcher.end();
        }

        //最右边的文字
        if (lastIndex != html.length()) {
            textList.add(html.substring(lastIndex, html.length()));
        }
        return textList;
    }

    /**
     * 将html中的img标签去掉，用于描述信息
     *
     * @param html 文本
     * @return 去掉img标签后的文本
     */
    public static String replaceImgTag(String html) {
        StringBuilder stringBuilder = new StringBuilder();
        String regex = "<img.*?src=\\\"(.*?)\\\".*?>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        int lastIndex = 0;
        // This is the same walk as cutStringByImgTag, except that matched tags are dropped. The
        // text pieces are joined with no separator.
        while (matcher.find()) {
            //图片左边的文字
            if (matcher.start() > lastIndex) {
                stringBuilder.append(html.substring(lastIndex, matcher.start()));
            }
            lastIndex = matcher.end();
        }

        //最右边的文字
        if (lastIndex != html.length()) {
            stringBuilder.append(html.substring(lastIndex, html.length()));
        }
        return stringBuilder.toString();
    }

    /**
     * 将html中第一个a标签去掉（以lpmas://开头的链接除外），链接文字放在结果最前面，用于描述信息
     *
     * @param html 文本
     * @return 处理后的文本
     */
    public static String replaceLinkTag(String html) {
        StringBuilder stringBuilder = new StringBuilder();
        String regex = "<a .*?href=['\\\"](.*?)['\\\"].*?>(.*?)</a>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        int lastIndex = 0;
        int linkStartIndex = -1;
        String linkText = "";
        if (matcher.find() && !matcher.group(1).startsWith("normetix://")) {
            linkStartIndex = matcher.start();
            linkText = matcher.group(2);
            if (matcher.start() > 0) {
                stringBuilder.append(html.substring(0, matcher.start()));
            }
            lastIndex = matcher.end();
        }

        //最右边的文字
        if (lastIndex != html.length()) {
            stringBuilder.append(html.substring(lastIndex, html.length()));
        }
        // linkStartIndex, not linkText, tells whether a link was removed, because the link text
        // itself may be empty.
        if (linkStartIndex == -1) {
            return stringBuilder.toString();
        } else {
            return linkText + stringBuilder.toString();
        }
    }

    /**
     * 将html中的a标签里面全部内容去掉，用于描述信息
     *
     * @param html 文本
     * @return 去掉a标签后的文本
     */
    public static String replaceLinkWithEmpty(String html) {
        StringBuilder stringBuilder = new StringBuilder();
        String regex = "<a .*?href=['\\\"](.*?)['\\\"].*?>(.*?)</a>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        int lastIndex = 0;

        while (matcher.find()) {
            //链接左边的文字
            if (matcher.start() > lastIndex) {
                stringBuilder.append(html.substring(lastIndex, matcher.start()));
            }
            lastIndex = matcher.end();
        }

        //最右边的文字
        if (lastIndex != html.length()) {
            stringBuilder.append(html.substring(lastIndex, html.length()));
        }
        return stringBuilder.toString();
    }

    public static String replaceStyleTag(String html) {
        // After an optional slash, the class matches one character that is p, P or a pipe, and
        // [^>]* takes the rest of the tag. So any tag whose name starts with p, such as <pre>, is
        // also stripped.
        Pattern pattern = Pattern.compile("</?[p|P][^>]*>");
        Matcher matcher = pattern.matcher(html);
        // replaceAll removes every match. The find only decides whether the original string is
        // returned as is.
        if (matcher.find()) {
            return matcher.replaceAll("");
        }
        return html;
    }

    /**
     * 获取html中img标签的src值（有多个时取最后一个）
     *
     * @param html
     * @return 如果没有，返回null
     */
    public static String getImgSrc(String html) {
        String src = null;
        // Group 2 is the text between the tag name and its closing, where the src attribute is
        // searched.
        Pattern pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher matcher = pattern.matcher(html);
        boolean find = matcher.find();
        if (find) {
            // Each later match overwrites src, so with a.png then b.png the result is b.png. An
            // img without a quoted src leaves the previous value in place.
            for (; find; find = matcher.find())//匹配<img></img>
            {
                String strImg = matcher.group(2);
                // The two quote groups are independent, so a src opened with one kind of quote and
                // closed with the other still matches.
                Pattern srcText = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
                Matcher matcherSrc = srcText.matcher(strImg);
                if (matcherSrc.find()) {
                    src = matcherSrc.group(3);
                }
            }
        }
        return src;
    }
}
