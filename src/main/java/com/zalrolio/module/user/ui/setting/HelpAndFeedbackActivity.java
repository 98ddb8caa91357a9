/*
 * Help screen with five topic rows; each row starts WebViewActivity with its own help page address
 * in the URL extra. The handlers differ only in that address, so a new topic needs a new @OnClick
 * method bound to its row id. No presenter backs the screen.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

public class HelpAndFeedbackActivity extends ActionBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.user_help_feedback;
    }

    @Override
    protected void initData() {
        showTitle("帮助与反馈");
    }

    @OnClick(R2.id.menu1_rl)
    public void onViewClicked() {
        Intent intent=new Intent(context,WebViewActivity.class);
        // The page address travels under the extra key URL, the same key that each of the five
        // handlers uses.
        intent.putExtra("URL","http://www.messenger.example/help/bindphone");
        startActivity(intent);
    }

    @OnClick(R2.id.menu1_r3)
    public void onMenu13Clicked() {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("URL","http://www.messenger.example/help/addfriends");
        startActivity(intent);
    }

    @OnClick(R2.id.menu1_r4)
    public void onMenu14Clicked() {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("URL","http://www.messenger.example/help/maudio");
        startActivity(intent);
    }

    @OnClick(R2.id.menu1_r5)
    public void onMenu15Clicked() {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("URL","http://www.messenger.example/help/recall");
        startActivity(intent);
    }


    @OnClick(R2.id.menu1_r2)
    public void onMenu1Clicked() {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("URL","http://www.messenger.example/help/notice");
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, because the row views have to be in the content view
        // by then for their ids to be found.
        ButterKnife.bind(this);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
