/*
 * Adds a list of folders on top of the grid. The folder list draws the same folders list that the
 * media loader fills. A tap on a folder goes to FolderClickListener, which fills the grid and
 * hides the list. The title view is known only after the host reports a title tap, so the chosen
 * folder's name can be written into it only after onTitleClicked has run once.
 */
package com.yuyh.library.imgsel.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yuyh.library.imgsel.R;

/**
 * The grid with its albums: a tap on the title opens the list of folders, and a folder chosen
 * there fills the grid and the title.
 */
public class AlbumFragment extends ImageGridFragment {

    ListView folderList;
    TextView titleView;

    public static AlbumFragment newInstance() {
        return new AlbumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        folderList = view.findViewById(R.id.lvFolderList);
        folderList.setAdapter(new com.yuyh.library.imgsel.a.f(getActivity(), folders, config));
        folderList.setOnItemClickListener(new FolderClickListener(this));
        return view;
    }

    public void onTitleClicked(TextView titleView) {
        this.titleView = titleView;
        // Each title tap toggles the folder list between shown and hidden.
        folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean handleBackPressed() {
        if (folderList.getVisibility() == View.VISIBLE) {
            folderList.setVisibility(View.GONE);
            return true;
        }
        return super.handleBackPressed();
    }
}
