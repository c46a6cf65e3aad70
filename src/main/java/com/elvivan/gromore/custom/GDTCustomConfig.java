/*
 * Registers the GDT ad SDK as a custom network with the mediation SDK and reports its versions.
 * Setup runs inside a task passed to TaskRunner, and success is signalled only after SDK init and
 * the personalization setting.
 */
package com.elvivan.gromore.custom;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import tasks.TaskRunner;

import java.util.Map;

/**
 * 接入广点通Adapter配置示例
 */
public class GDTCustomConfig extends GMCustomAdapterConfiguration {

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        // The success callback sits inside the task, so the mediation layer hears of success only
        // after init has returned.
        TaskRunner.execute(() -> {
            GDTAdSdk.init(context, gmCustomInitConfig.getAppId());
            //是否开启个性化推荐
            GlobalSetting.setPersonalizedState(1);
            LogUtils.d("自定义GDT初始化成功");
            //初始化成功后调用此方法
            this.callInitSuccess();
        });
    }

    @Override
    public String getAdapterSdkVersion() {
        // Fixed adapter version, kept apart from the GDT SDK version below.
        return "1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
