/*
 * Runs the file picker. onCreate reads the extras, fills the chat file list once from the
 * database, wires the source popup and the buttons, then lists the root folder. Two selections
 * coexist and are summed against maxCount: phone files are absolute paths in the static a_2.b, and
 * chat files are marked by each ChatMessage's check flag. openRoot resets the crumb row and lists
 * a folder, and addPathCrumb appends one crumb. Listeners elsewhere in the package drive these
 * through the package-private fields and static helpers.
 */
package com.zalrolio.module_chat.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuyh.library.imgsel.common.a_2;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.module_chat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.DaoFactory;

/**
 * Picks files to send: from the files already sent or received in chats, or from the phone's
 * storage (a folder browser with a path of crumbs). Extras: multi_select, max_select_count,
 * file_root, file_type (comma separated: image, video, doc, audio or extensions). The result holds
 * the picked paths under file_path_list.
 */
public class FileSelectorActivity extends AppCompatActivity {
    List<File> files = new ArrayList<>();
    PhoneFileAdapter fileAdapter;
    TextView selectedCountText;
    List<ChatMessage> chatFileItems = new ArrayList<>();
    int sourcePosition = 1;
    View fileListLayout;
    View chatFileLayout;
    HorizontalScrollView pathScrollView;
    PopupWindow sourcePopup;
    LinearLayout pathLayout;
    List<String> fileTypes;
    File rootDir;
    int maxCount;
    private FileSelectorAdapter chatFileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_selector);
        Intent intent = getIntent();
        // Defaults to 9 when the extra is absent.
        maxCount = intent.getIntExtra("max_select_count", 9);
        String type = intent.getStringExtra("file_type");
        // Splits on commas as given, so "image,doc" yields two entries. An absent or empty extra
        // yields an empty list.
        fileTypes = TextUtils.isEmpty(type) ? new ArrayList<String>() : Arrays.asList(type.split(","));
        String root = intent.getStringExtra("file_root");
        // Without file_root the browser starts at external storage.
        rootDir = TextUtils.isEmpty(root) ? Environment.getExternalStorageDirectory() : new File(root);
        // a_2.b is static, so paths from an earlier visit would remain. Clearing it here starts
        // the screen with no phone files picked.
        a_2.b.clear();

        selectedCountText = (TextView) findViewById(R.id.tv_selected_count);
        fileListLayout = findViewById(R.id.file_list_layout);
        chatFileLayout = findViewById(R.id.chat_file_layout);
        pathScrollView = (HorizontalScrollView) findViewById(R.id.path_scroll);
        pathLayout = (LinearLayout) findViewById(R.id.path_layout);
        final TextView titleView = (TextView) findViewById(R.id.tv_source);

        fileAdapter = new PhoneFileAdapter(this, intent.getBooleanExtra("multi_select", false));
        ListView listView = (ListView) findViewById(R.id.lv_files);
        listView.setAdapter(fileAdapter);
        listView.setOnItemClickListener(new FileItemClickListener(this));

        RecyclerView chatList = (RecyclerView) findViewById(R.id.rv_chat_files);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        // Loaded only once, with types 7 and 8 and newest first. Messages that arrive later do not
        // appear until the screen is reopened.
        chatFileItems.addAll(DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.MsgType.in(7, 8))
                .orderDesc(ChatMessageDao.Properties.Time).list());
        chatFileAdapter = new FileSelectorAdapter(this, this, R.layout.item_file_selector_chat, chatFileItems);
        chatList.setAdapter(chatFileAdapter);

        View sourceView = View.inflate(this, R.layout.popup_file_source, null);
        RecyclerView sources = (RecyclerView) sourceView.findViewById(R.id.rv_source);
        sources.setLayoutManager(new LinearLayoutManager(this));
        sources.setAdapter(new FileSourceAdapter(this, this, R.layout.item_file_source,
                Arrays.asList("聊天中的文件", "手机存储中的文件"), titleView));
        sourcePopup = new PopupWindow(sourceView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        sourcePopup.setOnDismissListener(new PopupDismissListener(this));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the whole window to 60% opacity behind the drop-down.
                setBackgroundAlpha(0.6f);
                sourcePopup.showAsDropDown(v);
            }
        });
        findViewById(R.id.tv_root).setOnClickListener(new SelectorClickListener(this));
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelected();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must come after the view lookups above, because openRoot writes to pathLayout and
        // fileAdapter.
        openRoot(this, rootDir);
    }

    /** Lists a folder: folders first, then the files the type filter lets through. */
    void showFiles(File dir) {
        // Cleared first, so rows from the previous folder never linger.
        files.clear();
        File[] list = dir.listFiles(new FileSelectorFilter(this));
        // listFiles returns null for an unreadable folder or on an I/O error. The list then stays
        // empty and the adapter still redraws.
        if (list != null) {
            Collections.addAll(files, list);
            Collections.sort(files, new DirectoryFirstComparator(this));
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 1.0 is opaque, and the change applies to the whole activity window.
     */
    void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    static void addPathCrumb(FileSelectorActivity activity, File dir) {
        TextView crumb = new TextView(activity);
        crumb.setText(" > " + dir.getName());
        // The tag holds the absolute path, so a crumb click can tell which folder to reopen.
        crumb.setTag(dir.getAbsolutePath());
        crumb.setOnClickListener(new PathCrumbClickListener(activity));
        activity.pathLayout.addView(crumb);
        // Posted so the scroll runs after the new crumb has been laid out and the row's width
        // includes it.
        activity.pathScrollView.post(new ScrollToRightRunnable(activity));
    }

    /** Whether the file message came from someone else (type 7; 8 is one I sent). */
    static boolean isReceived(FileSelectorActivity activity, ChatMessage message) {
        return message.getMsgType() == 7;
    }

    static void openRoot(FileSelectorActivity activity, File dir) {
        // Removes every crumb, so the given folder becomes the first and only crumb, shown without
        // the " > " prefix.
        activity.pathLayout.removeAllViews();
        TextView crumb = new TextView(activity);
        crumb.setText(dir.getName());
        crumb.setTag(dir.getAbsolutePath());
        crumb.setOnClickListener(new PathCrumbClickListener(activity));
        activity.pathLayout.addView(crumb);
        activity.showFiles(dir);
    }

    boolean canSelectMore() {
        // Counts the same total that refreshCount shows. With maxCount 9, five phone files and
        // three checked chat files make 8, so one more pick is allowed; at 9 it is refused.
        int checked = 0;
        for (ChatMessage m : chatFileItems) {
            if (m.isCheck()) checked++;
        }
        return a_2.b.size() + checked < maxCount;
    }

    private void sendSelected() {
        // Phone paths come first in the result, then chat files.
        ArrayList<String> paths = new ArrayList<>(a_2.b);
        for (ChatMessage m : chatFileItems) {
            // A checked chat file is left out when its local path is empty or the file no longer
            // exists.
            if (m.isCheck() && !TextUtils.isEmpty(m.getImageLocal()) && new File(m.getImageLocal()).exists()) {
                paths.add(m.getImageLocal());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("file_path_list", paths);
        // RESULT_OK is set even when the list is empty.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void refreshCount() {
        int checked = 0;
        for (ChatMessage m : chatFileItems) {
            if (m.isCheck()) checked++;
        }
        selectedCountText.setText("已选" + (a_2.b.size() + checked) + "个");
        // Only the chat adapter is redrawn here; the phone list redraws itself in
        // PhoneFileAdapter's select and unselect.
        chatFileAdapter.notifyDataSetChanged();
    }
}
