package com.zalrolio.im.support;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import com.zalrolio.common.service.NotifyService;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Robolectric's JobScheduler drops the work that JobIntentService enqueues; this one keeps it,
 * and run() hands it to NotifyService as the system's job would, one service instance per batch.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    static final List<Intent> WORK = new CopyOnWriteArrayList<>();
    /** The sync tasks run since the test began, by name. */
    static final List<String> RAN = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        WORK.add(work.getIntent());
        return super.enqueue(job, work);
    }

    public static List<Intent> pending() {
        return WORK;
    }

    public static void run() {
        if (WORK.isEmpty()) {
            return;
        }
        ServiceController<NotifyService> controller = Robolectric.buildService(NotifyService.class).create();
        try {
            Method handle = NotifyService.class.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            while (!WORK.isEmpty()) {
                Intent work = WORK.remove(0);
                RAN.add(work.getStringExtra("taskName"));
                handle.invoke(controller.get(), work);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        controller.destroy();
    }
}
