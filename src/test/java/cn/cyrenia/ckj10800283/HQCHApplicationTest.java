/*
 * Robolectric tests that launch Main, which makes Android create HQCHApplication first, then check
 * what the app's onCreate sets up. These checks cover the constants, image loader and cache, debug
 * flag, map key, client folders, toasts, the loading dialog and activity tracking. start() gives
 * each test a fresh Main, and stop() destroys the ImageLoader singleton so the next onCreate can
 * init it again. Static fields of HQCHApplication and YYGYContants outlive a test, so tests that
 * change them set them back.
 */
package cn.cyrenia.ckj10800283;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Starts the app as Android does: HQCHApplication, then the launcher activity Main.
 */
@RunWith(RobolectricTestRunner.class)
public class HQCHApplicationTest {
    private Main main;
    private HQCHApplication app;

    @Before
    public void start() {
        // setup() drives create, start and resume; Robolectric creates the application before the
        // activity, so Main.onCreate finds it ready.
        main = Robolectric.buildActivity(Main.class).setup().get();
        app = (HQCHApplication) main.getApplication();
    }

    @After
    public void stop() {
        // ImageLoader is process-wide; without destroy the next test's init would find it already
        // inited.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void startFillsConstantsCachesAndMainActivity() {
        assertNotNull(YYGYContants.IMEI);
        assertEquals(1, YYGYContants.VERSION_CODE);
        assertEquals("", YYGYContants.PHONE_NUMBER);
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(HQCHApplication.mNetworktImageCache);
        // The path ends with a separator, e.g. <resourceDir>/imgcache/, so a file name can be
        // appended directly.
        assertEquals(new File(app.getResourceDir(), "imgcache") + File.separator, HQCHApplication.baseImgCachePath);
        // Main stored itself here in its own onCreate.
        assertSame(main, HQCHApplication.mainActivity);
    }

    @Test
    public void debugFlagIsReadOnlyByReleaseBuild() {
        assertFalse(HQCHApplication.DEBUG);
        // Flag "none" must yield false, either from its file or from the constructor's catch for a
        // missing file.
        assertFalse(new ClientInitInfoHelpler(app, "none").getIsDebug());
        HQCHApplication.DEBUG = true;
        // A second onCreate must leave a true DEBUG as it was; this build does not overwrite it.
        app.onCreate();
        assertTrue(HQCHApplication.DEBUG);
        // Restores the default so later tests see false.
        HQCHApplication.DEBUG = false;
    }

    /** Counts the app's calls to start the map SDK. */
    @Implements(SDKInitializer.class)
    public static class CountingSDKInitializer {
        /**
         * Static and never reset by Robolectric, so the test zeroes it before counting.
         */
        static int calls;

        @Implementation
        protected static void initialize(Context context) {
            calls++;
        }
    }

    @Test
    @Config(shadows = CountingSDKInitializer.class, instrumentedPackages = "com.baidu.mapapi")
    public void mapKeyOnlyWhenNotBlank() {
        assertFalse(YYGYContants.HAS_BAIDUKEY);
        // Changes the stored ApplicationInfo that onCreate reads its meta-data from on the next
        // call.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("com.baidu.lbsapi.API_KEY", "key");
        CountingSDKInitializer.calls = 0;
        app.onCreate();
        assertTrue(YYGYContants.HAS_BAIDUKEY);
        assertEquals(1, CountingSDKInitializer.calls);
        info.metaData = null;
        // With the meta-data gone the flag clears and the count stays 1, so initialize runs only
        // when a key is present.
        app.onCreate();
        assertFalse(YYGYContants.HAS_BAIDUKEY);
        assertEquals(1, CountingSDKInitializer.calls);
    }

    @Test
    public void filesLieInClientFolder() {
        File yygy = app.getYygyDir();
        File res = app.getResourceDir();
        assertTrue(yygy.isDirectory() && res.isDirectory());
        assertEquals(new File(yygy, HQCHApplication.CLIENT_FLAG), res);
        // getFilePathByName joins the resource folder and the name, e.g. res + "/a.png".
        assertEquals(new File(res, "a.png").getPath(), app.getFilePathByName("a.png"));
    }

    @Test
    public void isNotNullRejectsNullAndBlank() {
        assertFalse(StringUtil.isNotNull(null));
        assertFalse(StringUtil.isNotNull(" "));
        assertTrue(StringUtil.isNotNull("a"));
    }

    @Test
    public void toastsShowOnMain() {
        app.initToast("hello", Toast.LENGTH_SHORT);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The resource-id overload resolves the text through the context before showing it.
        app.initToast(android.R.string.ok, Toast.LENGTH_LONG);
        assertEquals(main.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDialogShowsText() {
        Dialog dialog = HQCHApplication.createLoadingDialog(main, android.R.string.ok);
        dialog.show();
        // R.id.textView is the layout's label, filled from the given string id.
        TextView text = dialog.findViewById(R.id.textView);
        assertEquals(main.getString(android.R.string.ok), text.getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void finishActivityClosesEveryRegistered() {
        // A second activity added by hand must also finish, so finishActivity goes through the
        // whole list, not only Main.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        HQCHApplication.addActivity(other);
        HQCHApplication.finishActivity();
        assertTrue(main.isFinishing() && other.isFinishing());
    }
}
