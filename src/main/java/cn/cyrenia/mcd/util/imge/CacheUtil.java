/*
 * Constructed from a Context, which the shown constructor does not keep.
 */
package cn.cyrenia.mcd.util.imge;

import android.content.Context;

/**
 * 系统缓存管家
 */
public class CacheUtil {
    public CacheUtil(Context context) {
    }
}
