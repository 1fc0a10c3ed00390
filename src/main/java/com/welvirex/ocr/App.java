/*
 * Registers an Application subclass that, at process start, turns on the service's debug mode and
 * initialises it with two fixed IDs and the application context.
 */
package com.welvirex.ocr;

import android.app.Application;

import com.welvirex.faceauth.service.WelviRexService;

public class App extends Application {
    private static final String FIN_INSID = "YOUR_INS_ID";//金融机构ID
    private static final String FIN_OPERID = "YOUR_OPER_ID";//运营商与平台约定的ID

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         *  请务必先初始化SDK；初始化点建议放在Appllicaton中或者其他能确保初始化完成才进入功能的地方；
         */
        // 设置调试模式
        WelviRexService.getInstance().setDebugMode(true);
        WelviRexService.getInstance().init(FIN_INSID, FIN_OPERID, this);

    }
}
