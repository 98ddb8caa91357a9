/*
 * Sends robot requests to the app base URL. It can list all robots, list a group's robots, POST to
 * add or update one robot in a group, and DELETE one. Each method sets the client's base URL just
 * before sending.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotDataSource;

public class RobotRemoteSource implements RobotDataSource {
    @Override
    public void deleteRobot(long groupId, String robotId, JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getAppBaseUrl());
        // The ids travel only in the path, for example groups/15/robots/r1, and the DELETE body is
        // an empty string.
        httpClient.deleteJson(String.format("groups/%s/robots/%s",groupId,robotId), "", entityCallback);
    }

    @Override
    public void queryAllRobots(JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getAppBaseUrl());
        httpClient.get("robots", entityCallback);
    }

    @Override
    public void updateRobot(long groupId, String robotId, JsonCallback entityCallback) {
        // The POST body is an empty JSON object, so the server learns which robot is meant only
        // from the path.
        JSON req=new JSONObject();

        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getAppBaseUrl());
        httpClient.postJson(String.format("groups/%s/robots/%s", groupId, robotId),
                req.toString(), entityCallback);
    }

    @Override
    public void queryGroupRobots(long groupId, JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getAppBaseUrl());
        httpClient.get(String.format("groups/%s/robots", groupId), entityCallback);
    }
}
