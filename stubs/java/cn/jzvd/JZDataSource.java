// Stand-in for JiaoZiVideoPlayer (cn.jzvd.JZDataSource): what a Jzvd plays, the URL (under
// URL_KEY_DEFAULT) and its title.
package cn.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource {

    public static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title = "";

    public JZDataSource(String url, String title) {
        urlsMap.put(URL_KEY_DEFAULT, url);
        this.title = title;
    }

    public Object getCurrentUrl() {
        return urlsMap.get(URL_KEY_DEFAULT);
    }

    public boolean containsTheUrl(Object url) {
        return url != null && urlsMap.containsValue(url);
    }
}
