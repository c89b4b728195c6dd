/*
 * Shows a two-button MaterialDialog whose text follows the system language and whose buttons pass
 * the user's choice on to a Rationale. The positive button calls resume() and the negative button
 * calls cancel(). The constructor picks one of three string sets, then builds the dialog. Callers
 * in the package create it and then call show().
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.brineria.gwjniutils.gwcoreutils.GWCoreUtils;
import com.brineria.gwjniutils.gwcoreutils.ui.MaterialDialog;

import java.util.Locale;

/**
 * <p>Dialog asking the user to grant rejected permissions again.</p>
 */
public class RationaleDialog {

    /**
     * Assigned only at the end of the constructor, after the listeners are built; the listeners
     * read it when clicked, which is always after construction has finished.
     */
    private Rationale mRationale;

    public static final String RationaleTitle_cn = "应用需要获取权限";
    public static final String RationaleMessage_cn = "你拒绝了部分权限的申请，是否要重新启用权限？\n拒绝授权可能会导致部分应用功能不可用";
    public static final String RationaleOK_cn = "重新授权";
    public static final String RationaleCancel_cn = "取消";

    public static final String RationaleTitle_tw = "應用需要獲取權限";
    public static final String RationaleMessage_tw = "你拒絕了部分權限的申請，是否要重新啟用權限？\n拒絕授權可能會導致部分應用功能不可用";
    public static final String RationaleOK_tw = "重新授權";
    public static final String RationaleCancel_tw = "取消";

    public static final String RationaleTitle_en = "Permission denied";
    public static final String RationaleMessage_en = "You have rejected us for authorization, would you please authorize, otherwise the function to use!";
    public static final String RationaleOK_en = "RESUME";
    public static final String RationaleCancel_en = "CANCEL";

    MaterialDialog mDialog;

    /**
     * Package-private, so only code in this package can build the dialog.
     */
    RationaleDialog(@NonNull Context context, @NonNull Rationale rationale) {

        //Use system language
        Locale systemLocale = GWCoreUtils.getSystemLanguage();
        String rationaleTitle;
        String rationaleMessage;
        String rationaleOK;
        String rationaleCancel;

        // Locale.equals compares language and country, so zh_CN matches here and zh_TW below,
        // while zh_HK, zh_SG or plain zh fall through to the English strings.
        if (systemLocale.equals(Locale.SIMPLIFIED_CHINESE))
        {
            rationaleTitle = RationaleTitle_cn;
            rationaleMessage = RationaleMessage_cn;
            rationaleOK = RationaleOK_cn;
            rationaleCancel = RationaleCancel_cn;

        }
        else if (systemLocale.equals(Locale.TRADITIONAL_CHINESE))
        {
            rationaleTitle = RationaleTitle_tw;
            rationaleMessage = RationaleMessage_tw;
            rationaleOK = RationaleOK_tw;
            rationaleCancel = RationaleCancel_tw;
        }
        else
        {
            rationaleTitle = RationaleTitle_en;
            rationaleMessage = RationaleMessage_en;
            rationaleOK = RationaleOK_en;
            rationaleCancel = RationaleCancel_en;
        }

        // Touching outside is disabled, so the user can only leave through one of the two buttons,
        // and each button reports to the Rationale.
        this.mDialog = new MaterialDialog(context)
                .setTitle(rationaleTitle)
                .setMessage(rationaleMessage)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(rationaleOK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRationale.resume();
                    }
                })
                .setNegativeButton(rationaleCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRationale.cancel();
                    }
                });

        this.mRationale = rationale;

    }

    /**
     * Call only after construction; mDialog is always set by then.
     */
    public void show() {
        this.mDialog.show();
    }

}
