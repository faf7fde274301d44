// Stand-in for PermissionsDispatcher 3.x (permissions.dispatcher, 3.x not served): only the members this app calls.
package permissions.dispatcher;

/** Handed to an @OnShowRationale method: go on with the request or give it up. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
