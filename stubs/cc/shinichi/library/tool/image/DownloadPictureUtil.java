// Stand-in for BigImageViewPager's picture download (cc.shinichi.library, not on Maven Central):
// fetches the picture (url or local path) through Glide off the main thread, puts it in the
// gallery (MediaStore) and tells the user with a toast whether that worked.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;

public final class DownloadPictureUtil {

    private DownloadPictureUtil() {
    }

    public static void downloadPicture(final Context context, final String url) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    File file = Glide.with(context).asFile().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null) != null;
                } catch (Exception e) {
                    saved = false;
                }
                final String text = saved ? "保存成功" : "保存失败";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
