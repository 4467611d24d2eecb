/*
 * Sets up the app when the process starts. onCreate fills the YYGYContants device fields and
 * builds the client info helper, which may switch DEBUG on. It then stores the static instance,
 * creates the bitmap, drawable and cache utilities, configures Universal Image Loader, computes
 * the image cache path, and starts the Baidu map SDK only when the manifest carries an API key.
 * Most settings are public static fields read elsewhere, and getInstance returns null until
 * onCreate has run. A static activity list lets finishActivity close every registered screen at
 * once.
 */
package cn.cyrenia.ckj10800283;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.BitmapCache;
import cn.cyrenia.mcd.util.imge.CacheUtil;
import cn.cyrenia.mcd.util.imge.DrawableCache;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyTempShopMsgVo;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.YygyResourceDirGenerator;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 程序初始化
 */
public class HQCHApplication extends Application {
    /**
     * Starting false lets onCreate replace this with the helper's configured value; setting it
     * true here keeps logging on whatever the configuration says.
     */
    public static boolean DEBUG = false;//打log的开关
    public static final String CLIENT_FLAG = "10800283";//用户标识
    public static final String DOMAIN = "www.mobilebuilder.example";//域名
    public static boolean IS375 = true;
    public static String CLIENT_FLAG_MOUDLE = null;// 如果是模块化必须要有此值
    public static final String INTERFACE_VERSION = "/v2.0";//接口版本

    public static String haveTieba;//是否使用贴吧
    public static String haveMsg;//是否使用即时通讯
    public static String haveSpread;//是否开启推广
    public static String haveService;//是否开启客服
    public static String miniAppId;//合并小程序ID
    public static String haveMiniApp;//是否使用合并小程序

    public static boolean ISASSIT_VIEW = false;// 是否为辅店模式，true:是，false:否
    public static boolean isLBSopen = true;//位置功能开关
    public static String lastUpdateTimeFlag = "2010-09-18 19 :25:00.000";//最新的资讯时间标识
    /**
     * Built from DOMAIN when the class loads, as are the two XMPP server fields below, so changing
     * DOMAIN changes all three.
     */
    public static String IP_CYRENIA_UPDATE = "http://" + DOMAIN;//应用服务器的ip
    public static String IP_CMS = "http://cms.mobilebuilder.example";//数据管理系统的ip
    public static String NEWFORM_SUBMIT = "https://h5.formsite.example";//提交表单地址

    /**
     * 1000 * 60 * 2 = 120000 ms, which is two minutes.
     */
    public static final int PUSH_TIME = 1000 * 60 * 2;// 第一次的推送时间

    public static String XMPP_SERVER_NAME = DOMAIN;// 即时通讯的服务器名
    public static String XMPP_SERVER = DOMAIN;// 即时通讯的地址
    public static String XMPP_DEVICETYPE = "andorid";//返回的手机类型
    public static int XMPP_PORT = 5222;// 服务器端口号
    public static int XMPP_HAVE_ROSTER_POWER = 0;//是否有打开好友列表权限
    public static boolean isChatActive = false;//即时通讯是否已经连接上
    public static String currentUserJid;//自己的JID
    public static String selfJid;
    public static String currentChatServerJID;//当前通过通讯服务器聊天的店的JID(若为空则是用户自主聊天的人)
    public static String PERSIONCENTER_TOP_COLOR;//每个模块新特权列表页和个人中心的主体颜色
    public static String PERSIONCENTER_DEFAULT_COLOR = "3fc2f9";//每个模块新特权列表页和个人中心的主体颜色

    /**
     * An instance field, not static, that joins to the same name as this file's package.
     */
    public String PKGNAME = "cn.cyrenia" + "." + "ckj10800283";//包全名

    public static String APP_ICON = "";//该软件的icon
    /**
     * initToast uses this as its context, so it must be assigned before either overload is called.
     */
    public static Main mainActivity;

    public static long lastPushTime;//上次推送的时间

    public static ClientInitInfoHelpler mHelper;//客户端信息工具类
    /**
     * 系统缓存管家
     */
    public static CacheUtil cacheUtil;
    public static HQCHApplication instance;
    /**
     * 网络图缓存
     */
    public static BitmapCache mNetworktImageCache;
    /**
     * 本地图缓存
     */
    public static DrawableCache mLocalDrawableCaches;

    public static YygyResourceDirGenerator mDirGenerator;
    public static final String timeFlag = "2018-04-09 10:15:04" + "3";//每次修改都要更改

    public static String baseImgCachePath;//图片缓存路径
    public static String IMAGE_CACHE_PATH = "imgcache";//图片缓存路径
    public static String IMAGE_CACHE_UPLOAD = "upload";//上传的TEMP路径

    /**
     * Static and shared by every caller; addActivity is the only method that appends, and
     * finishActivity empties it.
     */
    private static List<Activity> activitiyList = new LinkedList<Activity>();
    public static ArrayList<BuyTempShopMsgVo> tempMsgVos = new ArrayList<BuyTempShopMsgVo>();

    @Override
    public void onCreate() {
        super.onCreate();

        //收集用户信息
        YYGYContants.IMEI = PublicUtil.getMacAddress(this);//imei
        // Reads the version code of this app's own package.
        YYGYContants.VERSION_CODE = PublicUtil.getVersionCode(this, getPackageName());//版本号
        YYGYContants.PHONE_NUMBER = "";//手机号
        mHelper = new ClientInitInfoHelpler(this, CLIENT_FLAG);//用于获取xml中的内容

        // The helper's value is consulted only while DEBUG is false, so a hard-coded true always
        // wins.
        if (!DEBUG) {//如果不是调试模式，则采取配置的模式
            DEBUG = mHelper.getIsDebug();
        }

        // Must exist before the cache path is built below, because getResourceDir delegates to it.
        mDirGenerator = YygyResourceDirGenerator.getInstance(CLIENT_FLAG);//用于获取yygy的下的所有文件夹

        instance = this;

        initImageCache();
        // For example, a resource directory R gives R/imgcache/, always ending in a separator so
        // callers can append file names.
        baseImgCachePath = getInstance().getResourceDir() + File.separator
                + IMAGE_CACHE_PATH + File.separator;//获取缓存路径

        initBaiduMap();
    }

    /**
     * 初始化地图
     * 即判断是否有百度的key  HAS_BAIDUKEY
     */
    private void initBaiduMap() {
        try {
            // ApplicationInfo.metaData is null when the manifest declares no meta-data; the
            // resulting NullPointerException falls into the catch, which leaves HAS_BAIDUKEY
            // false.
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String akey = ai.metaData.getString("com.baidu.lbsapi.API_KEY");
            // The map SDK is initialized only when the key passes StringUtil.isNotNull; otherwise
            // the flag is recorded as false for callers to check.
            if (StringUtil.isNotNull(akey)) {
                SDKInitializer.initialize(this);
                YYGYContants.HAS_BAIDUKEY = true;
            } else {
                YYGYContants.HAS_BAIDUKEY = false;
            }

        } catch (Exception e) {
            YYGYContants.HAS_BAIDUKEY = false;
            e.printStackTrace();
        }
    }

    /**
     * 根据fname获取本地图片路径
     *
     * @param fname
     * @return
     */
    public String getFilePathByName(String fname) {
        // Joins the resource directory, a separator and fname, so "a.png" gives R/a.png; a null
        // fname becomes the text "null" through string concatenation.
        return mDirGenerator.getResourceDir() + File.separator + fname;
    }

    /**
     * 初始化
     */
    private void initImageCache() {
        mNetworktImageCache = new BitmapCache();
        mLocalDrawableCaches = new DrawableCache();
        cacheUtil = new CacheUtil(this);

        initUniversalCache();
    }


    /**
     * 获取资源目录
     *
     * @return
     */
    public File getResourceDir() {
        return mDirGenerator.getResourceDir();
    }

    public File getYygyDir() {
        return mDirGenerator.getyygyDir();
    }

    public static HQCHApplication getInstance() {
        return instance;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void initToast(String text, int duration) {
        // Uses mainActivity rather than the application context; both overloads need it to be
        // assigned.
        Toast.makeText(mainActivity, text, duration).show();
    }

    public void initToast(int resId, int duration) {
        Toast.makeText(mainActivity, resId, duration).show();
    }

    /**
     * msg is a string resource id, passed to setText(int); the dialog is only built here, so the
     * caller must call show() and later dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, int msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_mprogressdialog, null);
        LinearLayout layout = v.findViewById(R.id.LinearLayout);
        TextView tvMsg = v.findViewById(R.id.textView);
        tvMsg.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The found LinearLayout becomes the content, sized to fill the dialog in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }

    /**
     * 初始化缓存
     */
    private void initUniversalCache() {
        // Five loader threads run at priority NORM_PRIORITY - 2 = 3. Memory and disk limits are
        // each 50 * 1024 * 1024 = 52428800 bytes, and the disk cache holds at most 50 files named
        // by MD5. LIFO loads the newest requests first, and downloads use a 5000 ms connect
        // timeout and a 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(5)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(50 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(50)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5000, 30000))
                .build();
        // ImageLoader must be initialized before any display call, which is why this runs inside
        // onCreate.
        ImageLoader.getInstance().init(config);
    }

    /**
     * @param activity 方法描述：添加到activity列表以便退出
     */

    public static void addActivity(Activity activity) {
        activitiyList.add(activity);
    }

    /**
     * Finishes every registered activity in insertion order, then empties the list so finished
     * activities are not kept referenced.
     */
    public static void finishActivity() {
        for (Activity activity : activitiyList) {//循环所有的activity关闭
            activity.finish();
        }
        if (activitiyList.size() != 0) {//关闭后清空列表
            activitiyList.clear();
        }
    }
}
