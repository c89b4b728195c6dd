package com.brineria.gwjniutils.gwcoreutils.permission;

/**
 * <p>The listener before permission requests.</p>
 */
public interface RationaleListener {

    /**
     * <p>Before permissions requests, you can give the user a dialog,
     * if he agrees to grant the next request, call {@link Rationale#resume()} otherwise call {@link Rationale#cancel()}.</p>
     *
     * @param requestCode request code.
     * @param rationale   next action can call {@link Rationale#resume()} or {@link Rationale#cancel()}.
     */
    void showRequestPermissionRationale(int requestCode, Rationale rationale);

}
