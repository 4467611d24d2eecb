/*
 * Static string checks used across the app.
 */
package cn.cyrenia.mcd.util.more;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * null、空串或只有空白时为false
     */
    public static boolean isNotNull(String s) {
        // trim() strips every char up to U+0020, so "\t\n" also gives false.
        return s != null && s.trim().length() > 0;
    }
}
