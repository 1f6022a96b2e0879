// Stand-in for Mob ShareSDK (cn.sharesdk.framework): platforms by name, and the shares made so far
// (most recent last, at most 20) kept in memory.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareSDK {
    public static final class Share {
        public final String platform;
        public final Platform.ShareParams params;

        Share(String platform, Platform.ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }

    private static final LinkedList<Share> shares = new LinkedList<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    static synchronized void record(Platform platform, Platform.ShareParams params) {
        shares.add(new Share(platform.getName(), params));
        if (shares.size() > 20) {
            shares.removeFirst();
        }
    }

    public static synchronized List<Share> getLastShares() {
        return new ArrayList<>(shares);
    }
}
