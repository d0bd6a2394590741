/*
 * CameraFilter that returns a new list holding, in input order, only the infos whose h() value
 * equals the stored lens facing b; an empty input gives an empty list.
 */
package androidx.camera.core.impl;

import camera.surface.CameraFilter;
import camera.surface.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter that keeps the {@link CameraInfo}s whose lens facing value equals the given one.
 */
public final class c1_2 implements CameraFilter {

    public final int b;

    public c1_2(int lensFacing) {
        this.b = lensFacing;
    }

    @Override
    public final ArrayList a(List list) {
        ArrayList filteredCameraInfoList = new ArrayList<>();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            androidx.compose.foundation.gestures.snapping.e_2.c("The camera info doesn't contain internal implementation.",
                    cameraInfo instanceof CameraInfoInternal);
            // For example, with b set to 1, an info whose h() returns 0 is dropped.
            if (cameraInfo.h() == b) {
                filteredCameraInfoList.add(cameraInfo);
            }
        }
        return filteredCameraInfoList;
    }
}
