package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Hears the reward of a watched video. Handed in by the game.
 */
public interface IGameworksADRewardListener {

    void onADRewardSuccess(String rewardType);

}
