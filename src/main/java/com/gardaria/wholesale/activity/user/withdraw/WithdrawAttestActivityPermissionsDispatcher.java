/*
 * Gates the camera action of WithdrawAttestActivity behind the CAMERA runtime permission using the
 * PermissionsDispatcher library, calling the activity's camera, rationale, denied or never-ask
 * handler according to the outcome. showCameraWithPermissionCheck starts the flow, and the
 * activity's permission results must be passed to onRequestPermissionsResult for a system answer
 * to reach those handlers.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WithdrawAttestActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 3;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};
  private WithdrawAttestActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(WithdrawAttestActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // When the user has denied before, the activity gets a request object so it can explain
      // first and then proceed or cancel, instead of the system prompt appearing straight away.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new WithdrawAttestActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(WithdrawAttestActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // A denial after which no rationale is wanted any more is treated as never ask again;
        // otherwise it counts as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)){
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

  private static final class WithdrawAttestActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
     * cancel do nothing once it is gone.
     */
    private final WeakReference<WithdrawAttestActivity> weakTarget;

    private WithdrawAttestActivityShowCameraPermissionRequest(WithdrawAttestActivity target) {
      this.weakTarget = new WeakReference<WithdrawAttestActivity>(target);
    }

    @Override
    public void proceed() {
      WithdrawAttestActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      WithdrawAttestActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
