/*
 * Launcher activity that, once created, becomes HQCHApplication's main activity and joins its list
 * of activities.
 */
package cn.cyrenia.ckj10800283;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动页
 */
public class Main extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        HQCHApplication.addActivity(this);
    }
}
