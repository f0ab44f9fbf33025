package com.fenriza.myhomework.until;

import android.content.Context;

/**
 * Cache handle that SpcMatterActivity obtains; it holds nothing else.
 */
public class CacheUtils {

    public static CacheUtils get(Context context) {
        return new CacheUtils();
    }
}
