/*
 * Shows a splash image from the app's assets, waits 3000 ms, asks for storage and network
 * permissions, then starts the activity whose class name is stored under the manifest meta-data
 * key gameworks_jump_activity. Permission results take three paths: granted starts the game;
 * denied starts it anyway, with a toast; always denied opens the settings dialog with request code
 * 300, and onActivityResult starts the game when the user returns from it. The back key is
 * consumed so the user cannot leave the splash.
 */
package com.brineria.gameworks_splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.brineria.gameworks_payment_java.utility.GLog;
import com.brineria.gamweorks_payment_java.R;
import com.brineria.gwjniutils.gwcoreutils.permission.AndPermission;
import com.brineria.gwjniutils.gwcoreutils.permission.Permission;
import com.brineria.gwjniutils.gwcoreutils.permission.PermissionListener;
import com.brineria.gwjniutils.gwcoreutils.permission.Rationale;
import com.brineria.gwjniutils.gwcoreutils.permission.RationaleListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SplashActivity extends Activity {
    ImageView imgView;
    /**
     * Delay in milliseconds between showing the image and asking for permissions.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000;
    private Handler handler;

    /**
     * Left empty and without a super call, so nothing is written to the state bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_launcher);

        imgView = findViewById(R.id.splashView);
        imgView.setVisibility(View.VISIBLE);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // onCreate already runs on the UI thread, so runOnUiThread runs this block right away
        // instead of posting it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getImageResource("pujia8_splash.png", imgView);
                GLog.Log("SplashActivity", "Loading splash");
                // Created on the UI thread and so bound to the main looper; the delayed task below
                // also runs on the UI thread.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Log.d("SplashLauncherActivity", "Loading completed.");
                        reqPermissions();
                    }
                }, SPLASH_DISPLAY_LENGHT);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back swallows the key, so the splash cannot be closed while it waits.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads an asset by name into the view; if the asset cannot be opened the stream stays null,
     * BitmapFactory.decodeStream then returns null and the view is given no image.
     */
    public void getImageResource(String name, ImageView imgView) {
        try {
            AssetManager assetManager = getAssets();
            InputStream oInputStream = null;
            try {
                oInputStream = assetManager.open(name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(oInputStream, null, new BitmapFactory.Options());
            if (oInputStream != null) {
                oInputStream.close();
            }
            imgView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reqPermissions() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermission(SplashActivity.this);
            }
        });

    }

    /**
     * Builds an ACTION_MAIN intent for this package and sets its target class from the meta-data
     * name, for example a value naming the game's main activity class.
     */
    private void game_StartMainActivity() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setPackage(getPackageName());
            String targetActivityNameToJump=this.getJumpActivity();
            // With no target name the method returns before finish(), so the splash stays on
            // screen.
            if (targetActivityNameToJump == null)
            {
                GLog.LogError("no gameworks_jump_activity found in metadata,exit");
                return;
            }
            intent.setClass(this, Class.forName(targetActivityNameToJump));
            // finish is called before startActivity, so the splash is not left on the back stack;
            // if Class.forName fails, neither line runs.
            this.finish();
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }
    // 从设置页面返回后进入游戏。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 matches the code given to defaultSettingDialog; the game starts on any return from
        // settings, whatever resultCode is or whether permissions were granted.
        if (requestCode == 300) {
            game_StartMainActivity();
        }
    }

    /**
     * Returns the string under gameworks_jump_activity, or null when the application has no
     * meta-data bundle, the key is absent, or the package lookup fails.
     */
    private String getJumpActivity()
    {
        ApplicationInfo applicationInfo = null;
        String gameworks_jump_activity=null;
        try {
            applicationInfo = this.getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(),PackageManager.GET_META_DATA);
            Bundle bundle=applicationInfo.metaData;
            if(bundle!=null)
            {
              gameworks_jump_activity=  bundle.getString("gameworks_jump_activity");
              return gameworks_jump_activity;
            }
            else
            {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return gameworks_jump_activity;
    }


    /**
     * 请求权限。
     */
    private void requestPermission(final Activity activity) {
        // Request code 104 tags this request and is checked again in onFailed.
        AndPermission.with(activity)
                .requestCode(104)
                .permission(Permission.STORAGE, Permission.NETWORK)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        game_StartMainActivity();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // This listener only serves the request made with 104, so the toast is
                        // shown on every failure.
                        if (requestCode == 104) {
                            showToast(activity, "存储权限申请被拒绝，应用程序可能无法正常启动");
                        }
                        // 只要有一个权限申请失败了，就调用这个方法。
                        // 这里使用AndPermission默认的显示权限被拒绝的dialog；否则照常进入游戏。
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, 300)
                                    .show();

                        }
                        else {
                            game_StartMainActivity();
                        }
                    }
                })

                // 用户拒绝一次后，再次申请时先进这个回调。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Shows the library's rationale dialog, which takes the Rationale object
                        // so the user's choice can resume or cancel the request.
                        AndPermission.rationaleDialog(activity, rationale).show();
                    }
                }).start();
    }

    private void showToast(Activity context, CharSequence text) {
        // Null context or text is ignored; otherwise the toast is posted to the context's UI
        // thread.
        if (context == null || text == null) return;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
