/*
 * Controls access to AttestActivity's camera action through the CAMERA runtime permission.
 * showCameraWithPermissionCheck runs showCamera at once if the permission is already held.
 * Otherwise it shows a rationale or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which the activity must forward here.
 */
package com.gardaria.wholesale.promotion;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttestActivityPermissionsDispatcher {
  /**
   * Request code 0 identifies this camera request in the results callback.
   */
  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private AttestActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(AttestActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new AttestActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(AttestActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // A refusal with no rationale advised is treated as the user having chosen not to be asked
        // again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
      }
        break;
      default:
        break;
    }
  }

  private static final class AttestActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Holds the activity weakly so a pending rationale dialog cannot keep a destroyed activity
     * alive. Both actions do nothing once the activity has been collected.
     */
    private final WeakReference<AttestActivity> weakTarget;

    private AttestActivityShowCameraPermissionRequest(AttestActivity target) {
      this.weakTarget = new WeakReference<AttestActivity>(target);
    }

    @Override
    public void proceed() {
      AttestActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      AttestActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
