/*
 * Reads the client's debug flag once, in the constructor, from an assets XML named "initinfo_"
 * plus the client flag. The text of the first debug element is parsed as a boolean.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;

import org.w3c.dom.Document;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 读取assets中客户端的初始化xml(initinfo_客户标识.xml)
 */
public class ClientInitInfoHelpler {
    private boolean isDebug;

    public ClientInitInfoHelpler(Context context, String clientFlag) {
        try (InputStream in = context.getAssets().open("initinfo_" + clientFlag + ".xml")) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            // parseBoolean ignores case, so "TRUE" gives true, while "1" or "yes" give false; a
            // missing debug element makes item(0) null, and the catch then applies.
            isDebug = Boolean.parseBoolean(doc.getElementsByTagName("debug").item(0).getTextContent().trim());
        } catch (Exception e) {//没有或读不了的配置按非调试处理
            isDebug = false;
        }
    }

    public boolean getIsDebug() {
        return isDebug;
    }
}
