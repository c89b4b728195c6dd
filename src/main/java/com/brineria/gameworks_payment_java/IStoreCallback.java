package com.brineria.gameworks_payment_java;

/**
 * What a channel reports back, passed on to the game's IPaymentCallback.
 */
public interface IStoreCallback {

    void SendProcessPurchase(String orderId, String productId, String receipt);

    void SendPurchaseFailed(String errorCode, String errorMessage);

    void SendRestore(String tableJsonString);

    void SendRequestPurchase(String code, String productName, String productPrice, String productDescription);

}
