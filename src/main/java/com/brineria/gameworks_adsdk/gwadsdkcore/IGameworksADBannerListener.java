package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Hears a banner's events. Handed in by the game.
 */
public interface IGameworksADBannerListener {
}
