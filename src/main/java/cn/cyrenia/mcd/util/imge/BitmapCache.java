package cn.cyrenia.mcd.util.imge;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * 网络图缓存
 */
public class BitmapCache extends HashMap<String, Bitmap> {
}
