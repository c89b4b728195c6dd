package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Hears what happens to a shown ad. Handed in by the game.
 */
public interface IGameworksADShowListener {

    void onADClick(String adName);

    void onADClose(String result);

    void onADComplete(String result);

    void onShowFailed(String result, String reason);

}
