/*
 * Handles a tap in the album list. It shows that folder in the grid and passes its name to the
 * host IChatSListActivity as the current title. It writes the name into the title view once a
 * title tap has set that view, and hides the folder list. List positions map straight onto
 * fragment.folders, the list the album adapter draws.
 */
package com.yuyh.library.imgsel.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.yuyh.library.imgsel.bean.Folder;
import com.yuyh.library.imgsel.ui.IChatSListActivity;

/**
 * A folder chosen in the album list fills the grid and names the title.
 */
class FolderClickListener implements AdapterView.OnItemClickListener {

    final AlbumFragment fragment;

    FolderClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Folder folder = fragment.folders.get(position);
        fragment.showFolder(folder);
        ((IChatSListActivity) fragment.getActivity()).setCurrentTitle(folder.name);
        if (fragment.titleView != null) {
            fragment.titleView.setText(folder.name);
        }
        fragment.folderList.setVisibility(View.GONE);
    }
}
