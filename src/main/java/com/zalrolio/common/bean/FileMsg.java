/*
 * Mutable holder for a file's name, size and download address. Each field has a getter and a
 * setter, so the object can be filled in and then written out as JSON.
 */
package com.zalrolio.common.bean;

/**
 * 文件消息的内容，以 JSON 存在 ChatMessage.content 中
 */
public class FileMsg {
    private String fileName;
    private long fileSize;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
