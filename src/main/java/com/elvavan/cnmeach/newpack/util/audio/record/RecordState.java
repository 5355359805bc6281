/*
 * Holds one recording's path, file name, RecordListener and an upload flag that starts false, each
 * set through its own setter.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

public class RecordState {

    /**
     * 音频路径。
     */
    private String filePath;

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 是否已上传。
     */
    private boolean uploaded = false;

    /**
     * 事件监听
     */
    private RecordListener listener;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
