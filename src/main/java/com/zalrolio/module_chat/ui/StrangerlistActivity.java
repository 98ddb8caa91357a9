/*
 * Screen that hosts a ChatListFragment, created with the "isStranger" argument set to true, inside
 * fragment_container, plus a back button that closes the screen. The layout id is
 * chat_activity_stranger_list, and isSwipeEnabled returns true for the base activity.
 */
package com.zalrolio.module_chat.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.OnClick;

import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.fragment.ChatListFragment;

public class StrangerlistActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_stranger_list;
    }

    /**
     * No view setup is needed beyond the fragment added in onCreate.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new fragment is added only on first creation; a restored one is kept.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStranger", true);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    /**
     * StrangerlistActivity_ViewBinding routes iv_back clicks here through BackClickListener.
     */
    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
