/*
 * Lazily created singleton that hands out the yygy folder on external storage and the client's
 * folder inside it. Both calls run mkdirs on every request, so a deleted folder is made again.
 * getResourceDir goes through getyygyDir, so the parent is made first.
 */
package cn.cyrenia.vertify.base;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的yygy文件夹及客户端的资源文件夹，每次获取时生成
 */
public class YygyResourceDirGenerator {
    private static YygyResourceDirGenerator instance;
    private String clientFlag;

    private YygyResourceDirGenerator(String clientFlag) {
        this.clientFlag = clientFlag;
    }

    /**
     * Only the first call's clientFlag is kept: a later call with another flag gets the same
     * instance and the first flag's folder.
     */
    public static YygyResourceDirGenerator getInstance(String clientFlag) {
        if (instance == null) {
            instance = new YygyResourceDirGenerator(clientFlag);
        }
        return instance;
    }

    public File getyygyDir() {
        return mkdirs(new File(Environment.getExternalStorageDirectory(), "yygy"));
    }

    public File getResourceDir() {
        return mkdirs(new File(getyygyDir(), clientFlag));
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }
}
