/*
 * Exercises the image picker screens with three small files written under the app's external files
 * directory and served by the Media provider, registered under the "media" authority. A plain
 * Activity acts as the chat screen: ISNav starts the picker or camera screen from it for a result.
 * Each test builds that screen from the captured intent, then drives it by clicking cells and
 * feeding activity results back through Robolectric shadows. The cases covered are the selection
 * limit, camera then crop, the video preview and a single-photo crop.
 */
package com.yuyh.library.imgsel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.common.SelectedImages;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Fresh;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {

    /** The device's media store: the files the test put on the card, newest first. */
    public static class Media extends ContentProvider {
        /**
         * The list is static and shared across tests, so set-up clears it before filling it. Its
         * order is the order the picker grid shows, and each entry's _id is its index plus one.
         */
        public static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name"});
            for (int i = 0; i < paths.size(); i++) {
                if (args == null || args[0].equals(paths.get(i))) {
                    cursor.addRow(new Object[]{i + 1, paths.get(i), new File(paths.get(i)).getName()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private Activity chat;

    @Before
    public void threePhotosOnTheCard() throws IOException {
        app = Fresh.app();
        // The picker fills this static list, so it is emptied to keep one test's selection out of
        // the next.
        SelectedImages.imageList.clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Media.paths.clear();
        File dir = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        // The files are written in the order c, b, a, so c.jpg is position 0 with _id 1 and a.jpg
        // is position 2 with _id 3.
        for (String name : Arrays.asList("c.jpg", "b.jpg", "a.jpg")) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            Media.paths.add(f.getAbsolutePath());
        }
        // Registers Media under "media", the authority of MediaStore content URIs, so the picker's
        // media queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        // A plain host activity whose started-for-result intents the tests capture.
        chat = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the picker as the screens do, and waits for the grid. */
    private IChatSListActivity open(ISListConfig config) {
        // Three items match the three files that set-up writes.
        return open(config, 3);
    }

    private IChatSListActivity open(ISListConfig config, int items) {
        ISNav.getInstance().toListActivity(chat, config, 4371);
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(IChatSListActivity.class.getName(), request.intent.getComponent().getClassName());
        IChatSListActivity picker = Robolectric.buildActivity(IChatSListActivity.class, request.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvImageList);
        // Waiting for the laid-out child count as well as the adapter count means every cell
        // exists, so cell() can find a view holder for each position.
        Await.until("the grid", () -> grid.getAdapter().getItemCount() == items && grid.getChildCount() == items);
        return picker;
    }

    private static View cell(IChatSListActivity picker, int position, int id) {
        // Idling the main looper first runs any posted layout work.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw on the next line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView grid = picker.findViewById(R.id.rvImageList);
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole cell; any other id finds a view inside it.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void twoPhotosComeBackAndAThirdIsRefused() {
        IChatSListActivity picker = open(new ISListConfig.Builder().a(true).d(Color.WHITE).a(R.drawable.ic_chat_back)
                .a("所有图片").a(1, 1, 200, 200).c(false).b(false).b(2).a());
        // Position 1 (b.jpg) is checked before position 0 (c.jpg), so position 0 shows 2, its
        // place in the selection order.
        cell(picker, 1, R.id.check_layout).performClick();
        cell(picker, 0, R.id.check_layout).performClick();
        assertEquals("2", ((android.widget.TextView) cell(picker, 0, R.id.sel_num_tv)).getText().toString());

        // A third check is refused: a toast appears and that cell shows no number.
        cell(picker, 2, R.id.check_layout).performClick();
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cell(picker, 2, R.id.sel_num_tv).getVisibility());

        picker.findViewById(R.id.btnConfirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result follows selection order, paths[1] then paths[0], and SelectedImages.imageList
        // is left empty after confirming.
        assertEquals(Arrays.asList(Media.paths.get(1), Media.paths.get(0)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("result"));
        assertTrue(SelectedImages.imageList.isEmpty());
    }

    /** The camera screen hands the shot to the camera app, then to the crop, and returns the cropped file. */
    @Test
    public void aPhotoTakenWithTheCameraComesBackCropped() {
        ISNav.getInstance().toCameraActivity(chat, new ISCameraConfig.Builder().a(true).a(1, 1, 200, 200).a(), 7);
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ISCameraActivity camera = Robolectric.buildActivity(ISCameraActivity.class, open).setup().get();
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The capture output is a content URI, not a file path.
        assertEquals("content", ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());

        // An empty OK result is enough, because the camera screen goes on to the crop using the
        // output URI it chose itself.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop reads the photo from the URI that the capture wrote to.
        assertEquals(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        assertEquals(200, crop.getIntExtra("outputY", 0));
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent());
        String path = shadowOf(camera).getResultIntent().getStringExtra("result");
        // Only the last path segment is compared, because the result is a file path while the crop
        // output is a content URI.
        assertTrue(path.endsWith(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
    }

    /** In the preview a video plays full screen. */
    @Test
    public void aVideoInThePreviewPlays() throws IOException {
        // d.mp4 is written next to the photos and put at the front of paths, so it is position 0
        // and the grid holds four items: d, c, b, a.
        File video = new File(new File(Media.paths.get(0)).getParentFile(), "d.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1});
        }
        Media.paths.add(0, video.getAbsolutePath());
        IChatSListActivity picker = open(new ISListConfig.Builder().a(true).b(false).a(), 4);
        assertEquals(View.VISIBLE, cell(picker, 0, R.id.play_iv).getVisibility());
        cell(picker, 0, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // "1/4" shows that the preview opened on the first of four items.
        assertEquals("1/4", ((android.widget.TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        android.support.v4.view.ViewPager pager = picker.findViewById(R.id.viewPager);
        // The pager's first child is the video page, and its play button starts PrepareActivity.
        pager.getChildAt(0).findViewById(R.id.play_iv).performClick();

        Intent play = shadowOf(picker).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), play.getStringExtra(PrepareActivity.VIDEO_PATH));
        PrepareActivity player = Robolectric.buildActivity(PrepareActivity.class, play).setup().get();
        player.findViewById(R.id.rl_touch_help).performClick();
        // Tapping the touch area finishes the player.
        assertTrue(player.isFinishing());
        picker.onBackPressed();
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void onePhotoIsCroppedAsConfigured() {
        IChatSListActivity picker = open(new ISListConfig.Builder().a(false).d(-1).a(R.drawable.ic_chat_back)
                .a("图片").a(1, 1, 400, 400).c(true).d(false).b(false).b(1).a());
        // Position 2 is a.jpg, third in paths, so its _id is 3 and the crop data ends in /media/3.
        cell(picker, 2, 0).performClick();

        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content://media/external/images/media/3", crop.getData().toString());
        assertEquals(400, crop.getIntExtra("outputX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());

        // An empty OK result completes the crop, and the picker returns the crop output as its
        // single result.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
        List<String> result = shadowOf(picker).getResultIntent().getStringArrayListExtra("result");
        assertEquals(1, result.size());
        assertTrue(result.get(0).endsWith(output.getLastPathSegment()));
    }
}
