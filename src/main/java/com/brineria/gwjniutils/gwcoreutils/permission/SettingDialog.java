/*
 * Shows a two-button MaterialDialog, with text in the system language, that asks the user to grant
 * denied permissions in the settings page. The positive button calls SettingService.execute() and
 * the negative button calls cancel(). It picks its strings by locale the same way the rationale
 * dialog does. Each of its string sets points the user to the settings page.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.brineria.gwjniutils.gwcoreutils.GWCoreUtils;
import com.brineria.gwjniutils.gwcoreutils.ui.MaterialDialog;

import java.util.Locale;

/**
 * <p>
 * Dialog sending the user to the permission settings.
 */
public class SettingDialog {

    public static final String SettingTitle_cn = "应用需要获取权限";
    public static final String SettingMessage_cn = "权限申请失败，这可能会影响部分功能的使用，请您到设置页面手动授权。";
    public static final String SettingOK_cn = "好，去设置";
    public static final String SettingCancel_cn = "取消";

    public static final String SettingTitle_tw = "應用需要獲取權限";
    public static final String SettingMessage_tw = "權限申請失敗，這可能會影響部分功能的使用，請您到設置頁面手動授權。";
    public static final String SettingOK_tw = "好，去設置";
    public static final String SettingCancel_tw = "取消";

    public static final String SettingTitle_en = "Permission denied";
    public static final String SettingMessage_en = "Permission request failed, which may affect some functions. Please grant the permissions manually in the settings page.";
    public static final String SettingOK_en = "GO TO SETTINGS";
    public static final String SettingCancel_en = "CANCEL";

    /**
     * Set after the dialog is built; the button listeners read it only when clicked, so it is
     * never read before it is assigned.
     */
    private SettingService mSettingService;

    MaterialDialog mDialog;

    SettingDialog(@NonNull Context context, @NonNull SettingService settingService) {

        //Use system language
        Locale systemLocale = GWCoreUtils.getSystemLanguage();
        String settingTitle;
        String settingMessage;
        String settingOK;
        String settingCancel;

        // An exact zh_CN match picks the simplified set and an exact zh_TW match picks the
        // traditional set; any other locale, including zh_HK, gets English.
        if (systemLocale.equals(Locale.SIMPLIFIED_CHINESE))
        {
            settingTitle = SettingTitle_cn;
            settingMessage = SettingMessage_cn;
            settingOK = SettingOK_cn;
            settingCancel = SettingCancel_cn;
        }
        else if (systemLocale.equals(Locale.TRADITIONAL_CHINESE))
        {
            settingTitle = SettingTitle_tw;
            settingMessage = SettingMessage_tw;
            settingOK = SettingOK_tw;
            settingCancel = SettingCancel_tw;
        }
        else
        {
            settingTitle = SettingTitle_en;
            settingMessage = SettingMessage_en;
            settingOK = SettingOK_en;
            settingCancel = SettingCancel_en;
        }

        // Unlike the rationale dialog, a touch outside may close this one. The shown listeners sit
        // only on the two buttons, so that path calls neither execute() nor cancel().
        this.mDialog = new MaterialDialog(context)
                .setTitle(settingTitle)
                .setMessage(settingMessage)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(settingOK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSettingService.execute();
                    }
                })
                .setNegativeButton(settingCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSettingService.cancel();
                    }
                });

        this.mSettingService = settingService;

    }

    /**
     * Call only after construction; mDialog is always set by then.
     */
    public void show() {
        this.mDialog.show();
    }

}
