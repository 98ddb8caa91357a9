/*
 * Connects a DynamicMainFragment to its inflated layout. The constructor looks up five views by id
 * and stores three of them in the fragment's row fields. It then attaches a debouncing click
 * listener to each view, which calls the matching fragment handler. The binding keeps its own
 * reference to all five views so that unbind can later detach every listener and null the fragment
 * fields.
 */
package com.zalrolio.module_dynamic.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_dynamic.R;

public class DynamicMainFragment_ViewBinding implements Unbinder {
    private DynamicMainFragment target;

    private View seeView;
    private View goForWalkView;
    private View playView;
    private View peopleNearbyView;
    private View groupMenuView;

    @UiThread
    public DynamicMainFragment_ViewBinding(final DynamicMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so all
        // five ids looked up here must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.see_rl, "field 'mRlSee' and method 'onSeeClicked'");
        target.mRlSee = Utils.castView(view, R.id.see_rl, "field 'mRlSee'", RelativeLayout.class);
        seeView = view;
        view.setOnClickListener(new SeeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.go_for_walk_rl, "field 'mRlGoForWalk' and method 'onGoForClicked'");
        target.mRlGoForWalk = Utils.castView(view, R.id.go_for_walk_rl, "field 'mRlGoForWalk'", RelativeLayout.class);
        goForWalkView = view;
        view.setOnClickListener(new GoForClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.play_rl, "field 'mRlPlay' and method 'onPayClicked'");
        target.mRlPlay = Utils.castView(view, R.id.play_rl, "field 'mRlPlay'", RelativeLayout.class);
        playView = view;
        view.setOnClickListener(new PayClickListener(this, target));
        // These last two rows get click handlers only, because the fragment declares no field for
        // them.
        view = Utils.findRequiredView(source, R.id.rl_people_nearby, "method 'onViewClicked'");
        peopleNearbyView = view;

        view.setOnClickListener(new PeopleNearbyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_group_menu, "method 'onHotGroupClicked'");
        groupMenuView = view;
        view.setOnClickListener(new GroupMenuClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicMainFragment t = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (t == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        t.mRlSee = null;
        t.mRlGoForWalk = null;
        t.mRlPlay = null;
        seeView.setOnClickListener(null);
        seeView = null;
        goForWalkView.setOnClickListener(null);
        goForWalkView = null;
        playView.setOnClickListener(null);
        playView = null;
        peopleNearbyView.setOnClickListener(null);
        peopleNearbyView = null;
        groupMenuView.setOnClickListener(null);
        groupMenuView = null;
    }
}
