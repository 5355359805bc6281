package com.elvavan.cnmeach;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import net.calnovan.LooveeService;

/** 地址监听对象 */
public class LocationListener2 implements BDLocationListener {
    final App app;

    public LocationListener2(App app) {
        this.app = app;
    }

    /**
     * Copies the location into the app fields and the account store, shortens the city name, then
     * stops the location client.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // 这里没有作离线定位失败判断
        if (location == null)
            return;
        app.latitude = location.getLatitude();
        app.longitude = location.getLongitude();
        App.accountStore.setLatitude(String.valueOf(app.latitude));
        App.accountStore.setLongitude(String.valueOf(app.longitude));
        // Coordinates are set in the store either way; they are persisted only once sessionStore
        // exists.
        if (null != App.sessionStore)
            App.sessionStore.save(App.accountStore);
        // 城市名含"市"时去掉最后一个字
        App.appTextS = location.getCity();
        if (!TextUtils.isEmpty(App.appTextS) && App.appTextS.contains("市")) {
            // For example "北京市" becomes "北京".
            App.appTextS = App.appTextS.substring(0, App.appTextS.length() - 1);
        }
        if (LooveeService.instance != null) {
        }
        // One fix is enough: the client is stopped once the coordinates and city are stored.
        app.stopLocationIfSet();
    }

}
