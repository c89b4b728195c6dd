/*
 * Handles purchases for a channel with no real store: each purchase succeeds at once, and price
 * and restore requests fall back to an empty JSON table. The game registers its IPaymentCallback
 * through Initalize. The Send methods then join their arguments into comma-separated strings and
 * hand them to that callback, logging an error when none is set. RequestPriceTable and
 * RequestNonConsumablesTable call OnFail with "{}" right away, so RestorePurchase reports "{}",
 * and GetPriceTable reports "{}" while nothing else fills its cache. The activity comes from the
 * owning channel's current activity.
 */
package com.brineria.channel_nullsdk;

import android.app.Activity;
import android.content.Intent;

import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.IPaymentCallback;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.payment.INetworkEventCallback;
import com.brineria.gameworks_payment_java.utility.GLog;
import com.brineria.gameworks_payment_java.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class PaymentController extends BasePaymentController {

    private Activity mActivity;
    /**
     * Static, so once any instance has run Initalize, later calls on every instance return early
     * and keep the first callback.
     */
    private static boolean isInit = false;

    private IPaymentCallback mGameCallback;
    /**
     * Set by PurchaseItem to the store product id of the latest purchase.
     */
    private String mCurrentPurchaseID = "";
    /**
     * Set by SendRequestPurchase to the store product id; no separate trade number is derived
     * here.
     */
    private String mCurrentTradeNo = "";


    /**
     * Price-table cache; "{}" counts as empty and makes GetPriceTable request the table again.
     */
    String _cachedpriceTable = "{}";
    public static String[] permissionsREAD = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public PaymentController(BaseGameCenterChannel channel) {
        super(channel);
    }

    public void Initalize(IPaymentCallback callback) {
        if (isInit) return;
        isInit = true;
        mGameCallback = callback;
        mActivity = getActivity();
    }

    public Activity getActivity() {
        return getGameCenter().getCurrentActivity();
    }

    public void SetEnvironment() {
        GLog.Log("channel_nullsdk::PaymentController::SetEnvironment()");
    }


    public boolean isIAPAvailable() {
        return true;
    }

    public void dispose() {}

    /**
     * Reports success at once with the fixed receipt "9000" and no external id, so for "gem_10"
     * the callback gets "gem_10,9000,,". The productId, cpOrderId and autoConsume arguments are
     * not used.
     */
    public void PurchaseItem(String appStoreProductId, String productId, String cpOrderId, boolean autoConsume) {
        mCurrentPurchaseID =  appStoreProductId;
        SendProcessPurchase(appStoreProductId, "9000", "");
    }



    public void RestorePurchase() {
        // The request below fails immediately, so the restore reports "{}".
        RequestNonConsumablesTable(new INetworkEventCallback() {
            @Override
            public void OnSuccess(Map<String, String> resultMap) {
                // A missing result key yields null, which is passed on as is.
                String table = resultMap.get("result");
                SendRestore(table);
            }

            @Override
            public void OnFail(Map<String, String> resultMap) {
                SendRestore("{}");
            }
        });
    }

    public String getCurrentPurchaseID() {
        return mCurrentPurchaseID;
    }

    public void WxpayActivityonCreate(Activity act, Intent data){ }
    public void WxpayActivityonReq() {}
    public void WxpayActivityononResp() {}
    public void WxpayActivityonNewIntent(Intent intent) {}


    protected void RequestPriceTable(INetworkEventCallback callback)
    {
        // Fails synchronously with an empty table, so the callback runs before this method
        // returns.
        Map<String, String> map = new HashMap<String, String>() {{ put("result", "{}"); }};
        callback.OnFail(map);
    }

    protected void RequestNonConsumablesTable(INetworkEventCallback callback)
    {
        // Fails immediately with an empty result, in the same way as the price table request.
        Map<String, String> map = new HashMap<String, String>() {{ put("result", "{}"); }};
        callback.OnFail(map);
    }
    public String GetFakeDeviceCRC() {
        return Utility.GetFakeDeviceCRC();
    }

    public String getCurrentTradeNo() {
        return mCurrentTradeNo;
    }

    public void setCurrentTradeNo(String tradeNo) {
        mCurrentTradeNo = tradeNo;
    }

    public void SendProcessPurchase(String purchaseid, String receipt, String externalAppPurchaseId) {
        // Three fields, each followed by a comma, so an empty external id leaves two commas at the
        // end.
        String pushed = purchaseid + "," + receipt + "," + externalAppPurchaseId + ",";
        if (mGameCallback != null) {
            mGameCallback.OnProcessPurchaseCallback(pushed);
        } else {
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnProcessPurchaseCallback");
        }
    }



    public void SendPurchaseFailed(String purchaseid, String reason) {
        // Two fields with no trailing comma, unlike SendProcessPurchase; "gem_10" and "cancel"
        // give "gem_10,cancel".
        String pushed = purchaseid + "," + reason;
        if (mGameCallback != null) {
            mGameCallback.OnPurchaseFailedCallback(pushed);
        } else {
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnPurchaseFailedCallback");
        }
    }

    public void SendRestore(String tableJsonString) {
        if (mGameCallback != null) {
            mGameCallback.OnRestoreCallback(tableJsonString);
        } else {
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnRestoreCallback");
        }
    }

    public void SendRequestPurchase(String appStoreProductId, String productId, String categoryFreeToPurchase, String lowercaseItemAlias) {
        // The trade number becomes the store product id before the callback runs.
        setCurrentTradeNo(appStoreProductId);
        // Four fields joined without a trailing comma.
        String pushed = appStoreProductId + "," + productId + "," + categoryFreeToPurchase + "," + lowercaseItemAlias;
        if (mGameCallback != null) {
            mGameCallback.OnRequestPurchaseCallback(pushed);
        } else {
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnRequestPurchaseCallback");
        }
    }

    public void GetPriceTable() {
        // Only an empty cache triggers a request; a filled cache is reported directly.
        if (_cachedpriceTable.equals("{}"))
            RequestPriceTable(new INetworkEventCallback() {
                @Override
                public void OnSuccess(Map<String, String> resultMap) {
                    String table = resultMap.get("result");
                    // Caches the table so later calls skip the request.
                    _cachedpriceTable = table;
                    mGameCallback.OnPriceGetCallback(_cachedpriceTable);
                }

                @Override
                public void OnFail(Map<String, String> resultMap) {
                    // The cache stays "{}", so the next call requests the table again.
                    mGameCallback.OnPriceGetCallback("{}");
                }
            });
        else
            mGameCallback.OnPriceGetCallback(_cachedpriceTable);
    }
}
