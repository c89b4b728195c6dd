/*
 * Looks up a plug-in's settings in the shared ad config by the plug-in's name. String entries come
 * back as null when absent, and priorities fall back to the caller's default.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import org.json.JSONObject;

/**
 * Gives an ad plug-in its entries of the ad config, which GWADBox hands in: null where the
 * plug-in has no such entry.
 */
public abstract class BaseGameworksAdTemplate implements IGameworksADTemplate {

    /**
     * Holds the whole config, set by GWADBox before initComponents. The empty default makes every
     * lookup miss until then.
     */
    JSONObject mConfig = new JSONObject();

    private JSONObject getPlugin(String name) {
        JSONObject plugin = mConfig.optJSONObject(name);
        return plugin != null ? plugin : new JSONObject();
    }

    private String getEntry(String name, String key) {
        JSONObject plugin = getPlugin(name);
        return plugin.has(key) ? plugin.optString(key) : null;
    }

    public String getAppid(String name) {
        return getEntry(name, "appid");
    }

    public int getInstAdPriority(String name, int defaultPriority) {
        // Example: the entry {inst_priority: 2} gives 2 here, while getVideoAdPriority(name, 5)
        // gives 5.
        return getPlugin(name).optInt("inst_priority", defaultPriority);
    }

    public int getVideoAdPriority(String name, int defaultPriority) {
        return getPlugin(name).optInt("video_priority", defaultPriority);
    }

    public String getInstSceneID(String name) {
        return getEntry(name, "inst_id");
    }

    public String getVideoSceneID(String name) {
        return getEntry(name, "video_id");
    }

}
