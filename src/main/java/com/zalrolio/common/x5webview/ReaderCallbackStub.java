/*
 * Reader callback tied to the activity that receives every action from a TbsReaderView and ignores
 * all of them.
 */
package com.zalrolio.common.x5webview;

import com.tencent.smtt.sdk.TbsReaderView;

class ReaderCallbackStub implements TbsReaderView.ReaderCallback {
    final CommonWebViewActivity activity;

    ReaderCallbackStub(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
}
