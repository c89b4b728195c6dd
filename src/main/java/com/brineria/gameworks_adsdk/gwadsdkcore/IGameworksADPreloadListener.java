package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Hears how an ad plug-in's preload went. Handed in by the game.
 */
public interface IGameworksADPreloadListener {

    void onPreloadSuccess(String adName);

    void onInstADLoaded(String adName);

    void onVideoADLoaded(String adName);

    void onPreloadFailed(String adName, String error);

}
