package com.cloud.cleanjunksdk.cacheforone;

import java.io.File;
import java.util.ArrayList;

/**
 * Which cache folders belong to which app, as plain data, and the lookup of one app's caches.
 */
public final class CacheRules {

    /**
     * package ("*" = every app) | folder under shared storage ("%s" = the package) | pattern a
     * child name of that folder must match (a "/rest" is appended to the match) | description | deep (user files worth a look rather
     * than plain cache)
     */
    static final String[][] RULES = {
            {"*", "Android/data/%s", "cache", "Cache files", "false"},
            {"*", "Android/data/%s", "code_cache", "Code cache", "false"},
            {"com.whatsapp", "WhatsApp/Media", "\\.Statuses", "Viewed statuses", "true"},
            {"com.whatsapp", "Android/media/com.whatsapp/WhatsApp/Media", "\\.Statuses", "Viewed statuses", "true"},
            {"org.telegram.messenger", "Telegram", "Telegram Images", "Downloaded pictures", "true"},
            {"org.telegram.messenger", "Telegram", "Telegram Video", "Downloaded videos", "true"},
            {"com.tencent.mm", "tencent/MicroMsg", "[0-9a-f]{32}/image2", "Chat picture cache", "true"},
    };

    /**
     * The cache folders of packageName under the storage root that exist, each with its path and
     * size.
     */
    public static ArrayList<PathBean> scan(String root, String packageName) {
        ArrayList<PathBean> found = new ArrayList<>();
        for (String[] rule : RULES) {
            if (!rule[0].equals("*") && !rule[0].equals(packageName)) {
                continue;
            }
            PathBean bean = rule(rule[2], rule[3], Boolean.parseBoolean(rule[4]));
            if (JunkScanner.scanJunk(bean, root + File.separator + String.format(rule[1], packageName)) && bean.getSize() > 0) {
                found.add(bean);
            }
        }
        return found;
    }

    /** The generic rules (those for every app), for a scan that reads folders another way. */
    public static ArrayList<String[]> genericRules() {
        ArrayList<String[]> rules = new ArrayList<>();
        for (String[] rule : RULES) {
            if (rule[0].equals("*")) {
                rules.add(rule);
            }
        }
        return rules;
    }

    /** A result found without scanJunk (through the storage access framework). */
    public static PathBean found(String desc, String path, long size, boolean deep) {
        PathBean bean = rule("", desc, deep);
        bean.setCleanPath(path);
        bean.setSize(size);
        return bean;
    }

    private static PathBean rule(String pattern, String desc, boolean deep) {
        PathBean bean = new PathBean();
        bean.setSpecialCharactor(pattern);
        bean.setHasSpecialCharactor(true);
        // route type 1: the match is a folder, sized with everything under it
        bean.setRouteinquery_routetype(1);
        bean.setCacheJunkDesc(desc);
        bean.setDeep(deep);
        return bean;
    }
}
