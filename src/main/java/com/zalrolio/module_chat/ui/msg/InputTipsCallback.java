/*
 * Receives map input tips and stores the list in activity.tips only when the result code is
 * success; on any other code the previous tips stay.
 */
package com.zalrolio.module_chat.ui.msg;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;

import java.util.List;

class InputTipsCallback implements Inputtips.InputtipsListener {
    final MapActivity activity;

    InputTipsCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            activity.tips = tips;
        }
    }
}
