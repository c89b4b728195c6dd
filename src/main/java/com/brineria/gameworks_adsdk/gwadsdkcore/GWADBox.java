/*
 * Reads the ad config from the app's assets, builds one plug-in per top-level entry by reflection,
 * and keeps them in a static list that every other method walks. initialize must run first; until
 * then, or after a load that fails before any plug-in is added, each call reaches no plug-in.
 * Showing picks a single plug-in by priority, while preload, the listeners and the lifecycle go to
 * all of them in list order.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;
import android.util.Log;

import com.brineria.gameworks_adsdk.utils.GLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * The ad SDK: creates the plug-ins that the ad config in the assets names and passes the game's
 * calls and the activity's lifecycle on to them.
 */
public class GWADBox {

    public static final String CONFIG_FILE = "gwadsdk_config.json";

    private static final List<BaseGameworksAdTemplate> sPlugins = new ArrayList<>();

    public static void initialize(Activity activity) {
        // Clearing first keeps a second call from holding the same plug-ins twice.
        sPlugins.clear();
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            // The \\A delimiter makes next() return the whole stream as one token; an empty file
            // throws and ends in the catch.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            Iterator<String> names = config.keys();
            while (names.hasNext()) {
                // Each top-level value must be an object with a class name. Anything else throws
                // and stops the loop, keeping the plug-ins added so far.
                String className = config.getJSONObject(names.next()).getString("class");
                BaseGameworksAdTemplate plugin = (BaseGameworksAdTemplate) Class.forName(className).newInstance();
                // Every plug-in gets the whole config and finds its own entry by its name.
                plugin.mConfig = config;
                plugin.initComponents(activity);
                sPlugins.add(plugin);
            }
        } catch (Exception e) {
            Log.e("GWADBox", "can't load the ad plug-ins of " + CONFIG_FILE, e);
        }
    }

    public static void enableDebugOutput() {
        GLog.enableDebugOutput();
    }

    public static void preloadAd(Activity activity, IGameworksADPreloadListener listener) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.preloadAd(activity, listener);
        }
    }

    /**
     * Shows an ad of the type ("inst" or "video") through the plug-in with its highest priority.
     */
    public static void showAd(Activity activity, String type) {
        BaseGameworksAdTemplate best = null;
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            // The strict comparison keeps the earlier plug-in on a tie. With one plug-in, it is
            // chosen whatever its priority.
            if (best == null || plugin.getPriority(type) > best.getPriority(type)) {
                best = plugin;
            }
        }
        if (best != null) {
            best.showAd(activity, type);
        }
    }

    public static void setAdListener(IGameworksADShowListener listener) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.setAdListener(listener);
        }
    }

    public static void setAdRewardListener(IGameworksADRewardListener listener) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.setAdRewardListener(listener);
        }
    }

    public static void onStart(Activity activity) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.onActivityStart(activity);
        }
    }

    public static void onResume(Activity activity) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.onActivityResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.onActivityPause(activity);
        }
    }

    public static void onStop(Activity activity) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.onActivityStop(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        for (BaseGameworksAdTemplate plugin : sPlugins) {
            plugin.onActivityDestroy(activity);
        }
    }

}
