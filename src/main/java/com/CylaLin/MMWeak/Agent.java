/*
 * Bridges a Unity game to a single-player recharge center. onCreate builds the center's
 * configuration and registers this activity as its listener, Init stores the Unity receiver object
 * and method, and Billing selects a pay point and starts a recharge on the UI thread. The center
 * later calls notifyDeliverGoods, which sends a result string back to Unity through
 * UnitySendMessage. Init must run before any delivery, because gameObject and method are only set
 * there.
 */
package com.CylaLin.MMWeak;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class Agent extends UnityPlayerActivity implements SingleOperateCenter.SingleRechargeListener {

    protected static final String TAG = "PaySDK4399";
    /**
     * Static, so the Unity-facing values persist across calls; gameObject and method name the
     * receiver of every result message.
     */
    public static String  gameObject;
    public static String  method;
    public static String  payCode;
    public static String  appID;
    public static  String appKey;
    SharedPreferences  mSp;
    SingleOperateCenter mOpeCenter;
    OperateCenterConfig mOpeConfig;
    private PGSoulPay pgSoulPay;
    /**
     * Collects one readable line per delivered purchase; this class only ever appends to it.
     */
    private ArrayList<String> mSKUList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pgSoulPay = PGSoulPay.getInstance();
        mOpeCenter = SingleOperateCenter.getInstance();
        new OperateCenterConfig.Builder(this)
                .setDebugEnabled(true)
                .setOrientation(1)
                .setSupportExcess(true)
                .setGameKey("YOUR_GAME_KEY")
                .setGameName("纸片侠客")  // game_name 为游戏名称
                .build();
        mOpeCenter.init(this, this);
        // 初始化SKUList
        initSKUList();
    }

    private void initSKUList() {
        mSKUList = new ArrayList<String>();
    }

    //初始化
    public void Init(String appId, String appKey, String object, String method1) {
        appID = appId;
        this.appKey = appKey;
        gameObject = object;
        method = method1;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        Log.i(TAG, "Init()");

    }

    /**
     * Selects the pay point before posting to the UI thread, which then reads the shared
     * CURRENTPAYBEAN for its price and name.
     */
    public void Billing(String payCode, int billingType) {
        Log.i(TAG, "Billing():" + payCode);
        this.payCode = payCode;
        pgSoulPay.SetCurBean(payCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOpeCenter.recharge(Agent.this, PGSoulPay.CURRENTPAYBEAN.getPayPrice(), PGSoulPay.CURRENTPAYBEAN.getPayName());
            }
        });
    }

    @Override
    public void onRechargeFinished(boolean issuccess, String msg) {
        Log.d(TAG, "Pay: [" + issuccess + ", " + msg + "]");
    }

    @Override
    public synchronized boolean notifyDeliverGoods(boolean ispay, RechargeOrder rechargeOrder) {
        // Unity receives SUCCESS; on success and FAILED;FAILED;FAILED otherwise, and the method
        // returns the same value as ispay.
        if (ispay) {

            Log.d(TAG, "单机充值发放物品, [" + rechargeOrder + "]");
            mSKUList.add("您花费 " + rechargeOrder.getJe() + "元， 购买了 " + rechargeOrder.getGoods());

            String result = "SUCCESS";
            result += ";";
            UnityPlayer.UnitySendMessage(gameObject, method, result);
            return true;
        } else {
            Log.d(TAG, "单机充值查询到的订单状态不正常，建议不要发放物品");
            String result = "FAILED;FAILED;FAILED";
            UnityPlayer.UnitySendMessage(gameObject, method, result);
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOpeCenter.destroy();
        mOpeCenter = null;
    }


}
