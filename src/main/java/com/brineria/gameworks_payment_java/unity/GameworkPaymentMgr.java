/*
 * A deprecated Fragment singleton that keeps the old payment entry points and hands every call
 * straight to the payment controller from
 * ChannelStoreManager.GetInstance().GetPaymentController(). Request calls (initialise,
 * environment, purchase, restore, inventory, device CRC) and result calls (process purchase,
 * purchase failed, restore, request purchase) hold no state of their own, so the controller alone
 * decides behaviour. The On* and RequestPurchase methods are aliases for the matching Send*
 * methods, which then forward to the controller.
 */
package com.brineria.gameworks_payment_java.unity;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.Elysium;
import com.brineria.gameworks_payment_java.IPaymentCallback;
import com.brineria.gameworks_payment_java.IPaymentRequest;
import com.brineria.gameworks_payment_java.IStoreCallback;

/**
 * this class has been deprecated,please use com.brineria.gameworks_payment_java.ChannelStoreManager
 * if your code base is using this class,plz update your module
 */
@Deprecated
public class GameworkPaymentMgr extends Fragment implements IStoreCallback, IPaymentRequest {
    /**
     * Lazily filled by GetInstance; the only static state this class owns.
     */
    private static GameworkPaymentMgr Instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls; it is
     * built with new and never attached to an activity here.
     */
    public static GameworkPaymentMgr GetInstance() {
        if (Instance == null) {
            Instance = new GameworkPaymentMgr();
            Log.d("GameworkPaymentMgr", "init Instance");
        }
        return Instance;
    }

    @Override
    @Deprecated
    public void Initalize(IPaymentCallback callback) {
        ChannelStoreManager.GetInstance().GetPaymentController().Initalize(callback);
    }

    /**
     * Stores the activity in the shared static Elysium.CurrentActivity before forwarding, so the
     * activity is already set when the controller's Initalize runs.
     */
    public void Initalize(Activity activity, IPaymentCallback callback) {
        Elysium.CurrentActivity=activity;
        ChannelStoreManager.GetInstance().GetPaymentController().Initalize(callback);
    }
    @Override
    @Deprecated
    public void SetEnvironment() {
        ChannelStoreManager.GetInstance().GetPaymentController().SetEnvironment();
    }

    @Override
    @Deprecated
    public void PurchaseItem(String productId, String productName, String payLoad, boolean isConsumableItem) {
        ChannelStoreManager.GetInstance().GetPaymentController().PurchaseItem(productId, productName, payLoad, isConsumableItem);
    }

    @Override
    @Deprecated
    public void RestorePurchase() {
        ChannelStoreManager.GetInstance().GetPaymentController().RestorePurchase();
    }

    @Override
    @Deprecated
    public void SaveInventory() {
        ChannelStoreManager.GetInstance().GetPaymentController().SaveInventory();
    }

    @Override
    @Deprecated
    public String GetFakeDeviceCRC() {
        // Returns the controller's value unchanged.
        return ChannelStoreManager.GetInstance().GetPaymentController().GetFakeDeviceCRC();
    }

    @Deprecated
    public void OnProcessPurchaseCallback(String orderId, String ProductID, String receipt)
    {
        // Goes through SendProcessPurchase rather than calling the controller directly, so both
        // names end at the same controller method.
        SendProcessPurchase(orderId,ProductID,receipt);
    }
    @Deprecated
    public void OnPurchaseFailedCallback(String errorCode, String errorMessage)
    {
        SendPurchaseFailed(errorCode,errorMessage);
    }
    public void OnRestoreCallback(String tableJsonString)
    {
        SendRestore(tableJsonString);
    }
    public void RequestPurchase(String code, String productName, String productPrice, String productDescription)
    {
        SendRequestPurchase(code,productName,productPrice,productDescription);
    }
    @Deprecated
    @Override
    public void SendProcessPurchase(String orderId, String ProductID, String receipt) {
        ChannelStoreManager.GetInstance().GetPaymentController().SendProcessPurchase(orderId,ProductID,receipt);
    }
    @Deprecated
    @Override
    public void SendPurchaseFailed(String errorCode, String errorMessage) {
        ChannelStoreManager.GetInstance().GetPaymentController().SendPurchaseFailed(errorCode,errorMessage);
    }
    @Deprecated
    @Override
    public void SendRestore(String tableJsonString) {
        ChannelStoreManager.GetInstance().GetPaymentController().SendRestore(tableJsonString);
    }
    @Deprecated
    @Override
    public void SendRequestPurchase(String code, String productName, String productPrice, String productDescription) {
        ChannelStoreManager.GetInstance().GetPaymentController().SendRequestPurchase(code,productName,productPrice,productDescription);
    }
}
