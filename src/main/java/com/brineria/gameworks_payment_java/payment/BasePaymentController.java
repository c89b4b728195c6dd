package com.brineria.gameworks_payment_java.payment;

import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.IPaymentRequest;
import com.brineria.gameworks_payment_java.IStoreCallback;
import com.brineria.gameworks_payment_java.utility.GLog;

/**
 * A channel's payment controller: takes the game's requests and reports to its callback.
 */
public abstract class BasePaymentController implements IPaymentRequest, IStoreCallback {

    private final BaseGameCenterChannel mGameCenter;

    public BasePaymentController(BaseGameCenterChannel channel) {
        mGameCenter = channel;
    }

    public BaseGameCenterChannel getGameCenter() {
        return mGameCenter;
    }

    /**
     * A channel that keeps no inventory has nothing to save.
     */
    public void SaveInventory() {
        GLog.Log("BasePaymentController::SaveInventory()");
    }

    public abstract void GetPriceTable();

    public abstract boolean isIAPAvailable();

}
