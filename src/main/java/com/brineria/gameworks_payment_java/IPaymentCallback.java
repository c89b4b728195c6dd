package com.brineria.gameworks_payment_java;

/**
 * Handed in by the game; each call carries the comma-joined text that the payment controller builds.
 */
public interface IPaymentCallback {

    void OnProcessPurchaseCallback(String result);

    void OnPurchaseFailedCallback(String result);

    void OnRestoreCallback(String result);

    void OnRequestPurchaseCallback(String result);

    void OnPriceGetCallback(String result);

}
