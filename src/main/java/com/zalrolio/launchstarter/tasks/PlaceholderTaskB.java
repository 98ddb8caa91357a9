/*
 * Startup task with no work; running it has no effect.
 */
package com.zalrolio.launchstarter.tasks;

import starter.task.BaseTask;

//占位任务，run 为空
public class PlaceholderTaskB extends BaseTask {


    @Override
    public void run() {
    }
}
