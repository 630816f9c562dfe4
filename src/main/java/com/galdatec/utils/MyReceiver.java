package com.galdatec.utils;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {

}
