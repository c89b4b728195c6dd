package com.brineria.gameworks_payment_java;

/**
 * What the game asks of the payment SDK.
 */
public interface IPaymentRequest {

    void Initalize(IPaymentCallback callback);

    void SetEnvironment();

    void PurchaseItem(String productId, String productName, String payLoad, boolean isConsumableItem);

    void RestorePurchase();

    void SaveInventory();

    String GetFakeDeviceCRC();

}
