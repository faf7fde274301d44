/*
 * Gates the scan-code action behind the camera permission for NewHomeFragment.
 * showScanCodeWithPermissionCheck runs showScanCode at once when the permission is held. Otherwise
 * it asks the fragment to explain first, or requests the permission with code 1.
 * onRequestPermissionsResult must receive the fragment's permission results to finish the flow.
 */
package com.gardaria.wholesale.home;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewHomeFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWSCANCODE = 1;

  private static final String[] PERMISSION_SHOWSCANCODE = new String[] {"android.permission.CAMERA"};

  private NewHomeFragmentPermissionsDispatcher() {
  }

  static void showScanCodeWithPermissionCheck(NewHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWSCANCODE)) {
      target.showScanCode();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSCANCODE)) {
        target.showRationaleForCamera(new NewHomeFragmentShowScanCodePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWSCANCODE, REQUEST_SHOWSCANCODE);
      }
    }
  }

  static void onRequestPermissionsResult(NewHomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSCANCODE:
      // A grant runs the scan. A denial with no rationale to show goes to the never-ask path, and
      // any other denial goes to the denied path.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showScanCode();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSCANCODE)) {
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

  private static final class NewHomeFragmentShowScanCodePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale request does not keep the fragment alive; proceed
     * and cancel do nothing once the fragment is gone.
     */
    private final WeakReference<NewHomeFragment> weakTarget;

    private NewHomeFragmentShowScanCodePermissionRequest(NewHomeFragment target) {
      this.weakTarget = new WeakReference<NewHomeFragment>(target);
    }

    @Override
    public void proceed() {
      NewHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWSCANCODE, REQUEST_SHOWSCANCODE);
    }

    @Override
    public void cancel() {
      NewHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
