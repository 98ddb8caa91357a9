package com.yuyh.library.imgsel.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.adapter.ImageListAdapter;
import com.yuyh.library.imgsel.adapter.PreviewPagerAdapter;
import com.yuyh.library.imgsel.bean.Event;
import com.yuyh.library.imgsel.bean.Folder;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.Callback;
import com.yuyh.library.imgsel.common.SelectedImages;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.IChatSListActivity;
import com.yuyh.library.imgsel.utils.StorageUtils;
import com.yuyh.library.imgsel.widget.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The grid of the device's images and videos (MediaStore), newest first. A tap selects one item
 * (single select) or previews it (multi-select, up to config.maxNum); the first cell takes a photo
 * when the config asks for the camera.
 */
public class ImageGridFragment extends Fragment {

    static final int REQUEST_CAMERA = 5;

    ISListConfig config;
    Callback callback;
    /**
     * Every loaded item, and the folders they lie in; the first folder holds them all.
     */
    final List<Image> allImages = new ArrayList<>();
    final List<Folder> folders = new ArrayList<>();
    /**
     * What the grid shows: the chosen folder's items, after a stand-in for the camera cell.
     */
    final List<Image> images = new ArrayList<>();
    ImageListAdapter adapter;
    CustomViewPager viewPager;
    PreviewPagerAdapter pagerAdapter;
    RecyclerView imageList;
    private File photoFile;

    public static ImageGridFragment newInstance() {
        return new ImageGridFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && photoFile == null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_img_sel, container, false);
        config = ((IChatSListActivity) getActivity()).getConfig();
        callback = (Callback) getActivity();
        imageList = view.findViewById(R.id.rvImageList);
        imageList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ImageListAdapter(getActivity(), images, config, new GridCellListener(this));
        imageList.setAdapter(adapter);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new PreviewPageListener(this));
        getLoaderManager().initLoader(MediaLoaderCallbacks.MEDIA, null, new MediaLoaderCallbacks(this));
        return view;
    }

    /**
     * Shows a folder's items in the grid.
     */
    void showFolder(Folder folder) {
        images.clear();
        if (config.needCamera) {
            images.add(new Image("", ""));
        }
        images.addAll(folder.images);
        adapter.notifyDataSetChanged();
    }

    /**
     * A tap on a cell: the camera cell takes a photo; in confirm mode 2 (a QR code image) the item
     * goes to the scanner's preview; in single select the item is the choice; otherwise it opens
     * in the preview.
     */
    void onCellClicked(int position, Image image) {
        if (config.needCamera && position == 0) {
            takePhoto();
        } else if (config.confirmMode == 2) {
            EventBus.getDefault().post(new Event<String>("qrcodePreview", image.path));
        } else if (!config.multiSelect) {
            callback.onSingleImageSelected(image.path);
        } else {
            pagerAdapter = new PreviewPagerAdapter(getActivity(), images, config);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setVisibility(View.VISIBLE);
            int page = config.needCamera ? position - 1 : position;
            viewPager.setCurrentItem(page, false);
            showPreviewPage(page);
        }
    }

    void showPreviewPage(int page) {
        String path = pagerAdapter.getCount() > page ? images.get(config.needCamera ? page + 1 : page).path : "";
        callback.onChangeImmersionBar("#1b1c1d", path);
        callback.onPreviewChanged(path, page + 1, pagerAdapter.getCount(), true);
    }

    /**
     * A tap on a check mark: 1 when the selection changed, 0 when the maximum refused it.
     */
    int toggle(Image image) {
        if (SelectedImages.imageList.contains(image.path)) {
            SelectedImages.imageList.remove(image.path);
            callback.onImageUnselected(image.path);
        } else if (SelectedImages.imageList.size() >= config.maxNum) {
            Toast.makeText(getActivity(), String.format(getString(R.string.maxnum), config.maxNum), Toast.LENGTH_SHORT).show();
            return 0;
        } else {
            SelectedImages.imageList.add(image.path);
            callback.onImageSelected(image.path);
        }
        ((IChatSListActivity) getActivity()).updateSendState();
        return 1;
    }

    /**
     * Back closes the preview first; false when there was nothing to close.
     */
    public boolean handleBackPressed() {
        if (viewPager.getVisibility() != View.VISIBLE) {
            return false;
        }
        viewPager.setVisibility(View.GONE);
        callback.onChangeImmersionBar("#FFFFFF", "");
        callback.onPreviewChanged("", 0, 0, false);
        adapter.notifyDataSetChanged();
        return true;
    }

    private void takePhoto() {
        photoFile = new File(StorageUtils.getStorageDir(getActivity()), System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == android.app.Activity.RESULT_OK) {
            callback.onCameraShot(photoFile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
