package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Device switches the ongoing notification drives: the flashlight, through the torch mode of the
 * first camera that has a flash unit.
 */
public class FlashlightSwitch {
    private final Context context;

    public FlashlightSwitch(Context context) {
        this.context = context;
    }

    public void turnOnFlashlight() {
        setTorch(true);
    }

    public void turnOffFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            return;
        }
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Analytics.logException(e);
        }
    }
}
