/*
 * Shows a reusable dialog for editing up to three phone numbers kept as one " | "-joined string.
 * On first use show inflates the layout and builds the recycler with a PhoneAdapter; afterwards it
 * just reopens the dialog. Either way setupViews splits the incoming string into rows and rebinds
 * the confirm and add buttons to the current callback. The add, delete, clear and confirm
 * listeners all edit the adapter's data list through this object.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.StringUtils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 设置手机号码
 *
 */
public class PhoneDialog  {
    private Context context;
    PhoneViews views;
    AppDialog dialog;
    /**
     * Created by initRecycler on first show and reused afterwards, so rows persist between shows
     * unless setupViews replaces them.
     */
    BaseRecyclerAdapter<String> adapter;


    public PhoneDialog(Context context) {
        this.context = context;
    }



    private void setupViews(String number, PhonesListener callback) {
        // When number is empty, the rows and add-button state from the previous show are kept as
        // they were.
        if (!StringUtils.isEmpty(number)) {
            // Splits on whitespace, a bar and whitespace; e.g. "123 | 456" becomes two rows, and
            // three or more rows hide the add button.
            String[] phones = number.split("\\s\\|\\s");
            adapter.replaceData(Arrays.asList(phones));
            if(phones.length>=3){
                views.addPhoneLayout.setVisibility(View.GONE);
            }else{
                views.addPhoneLayout.setVisibility(View.VISIBLE);
            }
        }
        views.nextButton.setOnClickListener(new PhoneConfirmClickListener(this,callback));
        views.addPhoneLayout.setOnClickListener(new PhoneAddClickListener(this));


    }



    public void show(String number, PhonesListener callback) {
        if (dialog != null) {
            dialog.show();
            setupViews(number, callback);
            return;
        }

        View layout = View.inflate(context, R.layout.contact_dialog_set_phone, null);
        views = new PhoneViews(layout);
        // Must run before setupViews, which calls replaceData on the adapter.
        initRecycler();
        setupViews(number, callback);



        View image = layout.findViewById(R.id.iv_cancel);
        image.setOnClickListener(new PhoneDismissClickListener(this));

        dialog = new AppDialog(context, 4).setView(layout);
        dialog.show();

    }

    private void initRecycler() {
        views.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PhoneAdapter(this,context, R.layout.contact_item_set_phone, new ArrayList<>());
        views.recyclerView.setAdapter(adapter);
    }



    public interface PhonesListener {

        void onConfirm(String phones);
    }

    class PhoneViews {
        RecyclerView recyclerView;
        RelativeLayout addPhoneLayout;
        Button nextButton;

        PhoneViews(View v) {
            recyclerView = (RecyclerView) v.findViewById(R.id.rv_phone);
            addPhoneLayout = (RelativeLayout) v.findViewById(R.id.rl_add_phone);
            nextButton = (Button) v.findViewById(R.id.btn_next);
        }
    }


}
