package com.brineria.gwjniutils.gwcoreutils.permission;

/**
 * <p>If don't grant permissions, use this to set permissions for it.</p>
 */
public interface SettingService extends Cancelable {

    /**
     * Go to the permissions setting interface.
     */
    void execute();

}
