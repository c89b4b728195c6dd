package com.brineria.gwjniutils.gwcoreutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.brineria.gwjniutils.gwcoreutils.permission.target.AppActivityTarget;
import com.brineria.gwjniutils.gwcoreutils.permission.target.Target;

import java.util.List;

/**
 * <p>Entry of the permission requests and their dialogs.</p>
 */
public class AndPermission {

    @NonNull
    public static Request with(@NonNull Activity activity) {
        return new DefaultRequest(activity);
    }

    /**
     * Whether one of the denied permissions is denied for good: the system will show no rationale.
     */
    public static boolean hasAlwaysDeniedPermission(@NonNull Activity activity, @NonNull List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dialog whose positive button opens this app's details page in the system settings.
     */
    @NonNull
    public static SettingDialog defaultSettingDialog(@NonNull Activity activity, final int requestCode) {
        final Target target = new AppActivityTarget(activity);
        return new SettingDialog(activity, new SettingService() {
            @Override
            public void execute() {
                Uri uri = Uri.fromParts("package", target.getContext().getPackageName(), null);
                target.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @NonNull
    public static RationaleDialog rationaleDialog(@NonNull Context context, @NonNull Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

}
