package com.brineria.gameworks_payment_java.payment;

import java.util.Map;

/**
 * Answer of a request to the store's server; the table comes under the key "result".
 */
public interface INetworkEventCallback {

    void OnSuccess(Map<String, String> resultMap);

    void OnFail(Map<String, String> resultMap);

}
