// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces AdError: why a load gave no ad.
package com.anythink.core.api;

public class AdError {
    /** No ad network answered with an ad. */
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return code + " " + desc;
    }
}
