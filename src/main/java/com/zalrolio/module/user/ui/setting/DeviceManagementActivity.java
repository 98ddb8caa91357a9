/*
 * Lists the current user's devices: setup asks DevicePresenterImpl for the list, and the
 * getDevicelistSuc callback fills the adapter. Rename and delete results come back through
 * updateDeviceSuc and delteDevice. The editMode flag is toggled by the edit menu and read by the
 * adapter to show delete buttons, so each change is followed by a list refresh.
 */
package com.zalrolio.module.user.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.DeviceList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.contract.DeviceView;
import com.zalrolio.module.user.ui.setting.presenter.DevicePresenterImpl;

import java.util.ArrayList;

import app.util.DeviceInfo;
import app.util.UserSession;

public class DeviceManagementActivity extends BaseMvpActivity<DevicePresenterImpl> implements DeviceView {
    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;

    @BindView(R2.id.edit_menu)
    TextView editMenu;

    BaseRecyclerAdapter<DeviceList.DevicesBean> adapter;
    /**
     * Read by DeviceListAdapter.convert; false hides every row's delete button.
     */
    boolean editMode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_device_manage_list;
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecyclerView() {
        // Requests the list for the current IM user id; rows come back through getDevicelistSuc,
        // which appends to whatever adapter is set at that time.
        presenter.getDeviceList(UserSession.getImUserId(this));
        mRvResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DeviceListAdapter(this,context, R.layout.user_device_manage_list_item, new ArrayList<DeviceList.DevicesBean>());
        mRvResult.setAdapter(adapter);
    }

    @Override
    protected DevicePresenterImpl createPresenter() {
        return new DevicePresenterImpl();
    }



    @Override
    public void delteDevice(int id,String user_id) {
               // Leaves edit mode, then empties the rows and fetches the whole list again instead
               // of removing a single row.
               editMode=false;
               editMenu.setText("编辑");
              adapter.clear();
              initRecyclerView();

               // If the removed entry's user_id matches the mac this device logs in with, the
               // current session is logged out.
               if (user_id.equals(DeviceInfo.getMacAddress())){
                   UserSession.logout(context,false);
               }
    }

    @Override
    public void getDevicelistSuc(DeviceList deviceList) {

          // Appends rather than replaces, which is why delteDevice clears the adapter before
          // reloading.
          adapter.addData(deviceList.getDevices());
    }

    @Override
    public void updateDeviceSuc(int id, String name) {


        // Renames every loaded entry whose id matches, then redraws once; for example id 5 renamed
        // to Phone changes only the rows with id 5.
        for (DeviceList.DevicesBean devicesBean : adapter.getData()) {
            if (devicesBean.getId()==id){
                devicesBean.setName(name);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }



    @OnClick(R2.id.edit_menu)
    public void onEditViewClicked() {
        // Flips the flag and the menu label together, then redraws so each row's delete button
        // follows the new mode.
        if (!editMode){
            editMode=true;
            editMenu.setText("完成");
        }else {
            editMode=false;
            editMenu.setText("编辑");
        }
        adapter.notifyDataSetChanged();
    }
}
