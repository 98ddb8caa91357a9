/*
 * Shows device images in a 4-column grid with multi-select, capped at 9 selected paths held in the
 * list a_2.a. onViewCreated builds the grid adapter over the images list and starts loader 0
 * through ImageLoaderCallbacks, which fills images and folders. The selected-path list is written
 * to the instance state under "imageList" and read back when the activity is recreated.
 * toggleImageSelection adds or removes one path and reports the change to the callback when one is
 * set. Pager page changes report the previewed image's path and its 1-based position.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrolio.module_chat.adapter.ImageSelectAdapter;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Folder;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.Callback;
import com.yuyh.library.imgsel.common.a_2;
import com.yuyh.library.imgsel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    
    public interface SelectionListener {
        void onChanged();
    }
    
    /**
     * These three fields are package-private because ImageLoaderCallbacks writes them directly;
     * imagesLoaded turns true after the first load that yields any image.
     */
    List<Folder> folders = new ArrayList<>();
    List<Image> images = new ArrayList<>();
    boolean imagesLoaded = false;
    private ImageSelectAdapter adapter;
    private com.yuyh.library.imgsel.a.f folderAdapter;
    private CustomViewPager viewPager;
    private int currentPosition;
    private boolean resumed;
    

    
    RecyclerView imageRecyclerView;
    
    private Callback callback;
    
    SelectionListener listener;
    long timeStamp;
    /**
     * Built at field initialisation with a reference to this fragment, so loader results always
     * land in this instance's lists.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a recreated fragment restores the list; on a fresh start a_2.a keeps whatever it
        // already held.
        if (savedInstanceState != null) {
            a_2.a = savedInstanceState.getStringArrayList("imageList");
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 refreshes the grid whatever the result code, so selection changes made on
        // the other screen show up.
        if (requestCode == 0) {
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onClick(View v) {
        int width = this.getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3;
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        View view = inflater.inflate(R.layout.chat_fragment_img_sel, container, false);

        imageRecyclerView = view.findViewById(R.id.rvImageList);
        viewPager = view.findViewById(R.id.viewPager);
        
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        return view;
    }
    
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        if (this.callback != null) {
            // Positions are reported 1-based: page 0 of 5 images is reported as 1 of 5. This
            // assumes pager pages line up index for index with the images list.
            this.callback.onPreviewChanged(
                    images.get(position).path,
                    position + 1,
                    images.size(),
                    true
            );
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    
    
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        com.yuyh.library.imgsel.utils.d.b("onResume");
        this.resumed = true;
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "imageList" key that onActivityCreated reads back.
        outState.putStringArrayList("imageList", a_2.a);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        this.imageRecyclerView.setLayoutManager(new GridLayoutManager(imageRecyclerView.getContext(), 4));
        imageRecyclerView.addItemDecoration(new  SpaceItemDecoration(this));
        
        // The adapter gets the same list object that ImageLoaderCallbacks refills, so no copy
        // needs to be kept in sync.
        this.adapter = new ImageSelectAdapter(this.getActivity(), this.images, null);
        adapter.setMultiSelect(true);       //多选
        this.imageRecyclerView.setAdapter(adapter);
        adapter.setSelectListener(new PreviewImageCallback(this));
        
        
        this.folderAdapter = new com.yuyh.library.imgsel.a.f(this.getActivity(), this.folders, null);
        // Loader id 0 queries all images, newest first; it is held by the activity's
        // LoaderManager, which reuses an existing loader with that id instead of creating a new
        // one.
        this.getActivity().getSupportLoaderManager().initLoader(0, null, this.loaderCallbacks);
        imageRecyclerView.addOnScrollListener(new ChatScrollListener(this));
    }
    
    public static ImageSelectFragment newInstance() {
        ImageSelectFragment fragment = new ImageSelectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
    
    
    /**
     * 切换图片的选中状态，最多选择9张
     * @param image  点击选择图标的图片对象
     * @return 状态已切换返回1，否则返回0
     */
    final int toggleImageSelection(int toggle, Image image) {
        // A null image changes nothing and reports 0.
        if(image == null) return 0;
        
        // Deselecting always succeeds. Selecting is refused once 9 paths are held: with 9
        // selected, a 10th tap shows the toast and returns 0 without adding.
        if (a_2.a.contains(image.path)) {
            a_2.a.remove(image.path);
            if (this.callback != null) {
                this.callback.onImageUnselected(image.path);
            }
        } else {
            if (9 <= a_2.a.size()) {
                Toast.makeText(this.getActivity(), String.format(this.getString(R.string.maxnum), 9), Toast.LENGTH_SHORT).show();
                return 0;
            }
            a_2.a.add(image.path);
            if (this.callback != null) {
                this.callback.onImageSelected(image.path);
            }
        }
        return 1;
    }
}
