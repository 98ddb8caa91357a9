/*
 * Sends log messages to Android logcat and appends them as timestamped lines to text files named
 * by prefix, tag and day in a cache log directory. init must run before any file use, because it
 * sets logDir and logFilePrefix, from which appendToFile, deleteExpiredLogs and both file lookups
 * build every path. logInfo goes through printLog, which picks the logcat call from a level
 * character and then writes the same text to the tag's file.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 文件日誌工具类
 * 提供了將日誌信息寫入文件的功能，用於調試和問題診斷
 * 支持多種級別的日誌，包括信息、調試、警告和錯誤
 * 日誌按TAG和日期分文件記錄
 */
public class FileLogger {
    
    /**
     * Both flags gate printLog, and writeToFile copies debugEnabled, so file writing is on exactly
     * when logging is on.
     */
    private static final Boolean debugEnabled = true;
    private static final Boolean writeToFile = debugEnabled;
    
    private static String logDir;
    private static String logFilePrefix;
    private static String TAG = "TAG";
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * 初始化日誌系統
     * 設置日誌文件目錄和前綴，並清理過期的日誌文件
     * 
     * @param context 應用上下文，用於獲取文件目錄
     */
    public static void init(Context context) {
        logDir = getLogDir(context);
        logFilePrefix = "Log";
        // Runs after the assignments because it builds its file paths from logDir and
        // logFilePrefix.
        deleteExpiredLogs();
    }

    /**
     * 獲取一周前的日期
     * 用於清理過期日誌文件
     * 
     * @return 一周前的日期
     */
    private static Date getDateWeekAgo() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so a day-of-month that drops to zero or below rolls into
        // the previous month; day 3 minus 7 becomes -4, which resolves to seven days earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7); // 一週前
        date = calendar.getTime();
        return date;
    }

    /**
     * 記錄信息級別日誌
     * 當只有消息而沒有異常時使用
     * 
     * @param tag 日誌TAG，用於標識日誌來源
     * @param msg 日誌消息內容
     */
    public static void logInfo(String tag, Object msg){
        logInfo(tag, msg, null);
    }
    
    /**
     * 記錄信息級別日誌，支持異常信息
     * 根據設置決定是否輸出到控制台和文件
     * 
     * @param tag 日誌TAG，用於標識日誌來源
     * @param msg 日誌消息內容
     * @param tr 異常信息（可為null）
     */
    public static void logInfo(String tag, Object msg, Throwable tr){
        // msg must not be null, since toString is called on it before any check.
        printLog(tag, msg.toString(), tr, 'i');
    }
    
    /**
     * 根據日誌級別輸出日誌
     * 內部實現，處理各級別日誌的輸出邏輯
     * 
     * @param tag 日誌TAG
     * @param msg 日誌消息
     * @param tr 異常信息
     * @param level 日誌級別（e-錯誤, w-警告, d-調試, i-信息, 其他-詳細）
     */
    private static void printLog(String tag, String msg, Throwable tr, char level){
        if (debugEnabled) {
            // 根據級別輸出到Android日誌系統
            if ('e' == level) {
                Log.e(tag, msg, tr);
            } else if ('w' == level) {
                Log.w(tag, msg, tr);
            } else if ('d' == level) {
                Log.d(tag, msg, tr);
            } else if ('i' == level) {
                Log.i(tag, msg, tr);
            } else {
                // Any level character other than e, w, d or i is logged as verbose.
                Log.v(tag, msg, tr);
            }
            
            // 寫入文件
            if (writeToFile) {
                // The stack trace is joined straight onto the message, and this trailing newline
                // plus newLine in appendToFile leave a blank line after each entry.
                appendToFile(String.valueOf(level), tag, msg + (tr == null ? ("") : Log.getStackTraceString(tr)) + "\n");
            }
        }
    }
    
    /**
     * 獲取今日的WebSocket消息日誌文件
     * 
     * @return 今日WebSocket消息日誌文件，如果不存在則返回null
     */
    public static synchronized File getTodayWsMsgFile(){
        String curDate = dateFormat.format(new Date().getTime());
        File file = new File(logDir, logFilePrefix + "WsMsg" + curDate + ".txt");
        if(file.exists()){
            return file;
        }
        return null;
    }
    
    /**
     * 將日誌內容追加到文件
     * 同步方法，確保多線程環境下日誌寫入的安全性
     * 
     * @param level 日誌級別字符串
     * @param tag 日誌TAG
     * @param text 日誌內容
     */
    private static synchronized void appendToFile(String level, String tag, String text) {
        Date dateTime = new Date();
        String date = dateFormat.format(dateTime);
        String time = dateTimeFormat.format(dateTime);

        // Each entry reads time:level:tag:text, with the full timestamp first.
        String tempText =  time + ":" + level + ":" + tag + ":" + text;

        File dir = new File(logDir);
        if(!dir.exists()){
            dir.mkdirs();
        }

        // There is one file per tag and day, and appending keeps earlier entries; the tag WsMsg
        // produces the file that getTodayWsMsgFile looks up.
        File file = new File(logDir, logFilePrefix + tag + date + ".txt");
        try (FileWriter writer = new FileWriter(file, true);
             BufferedWriter bufWriter = new BufferedWriter(writer)) {
            bufWriter.write(tempText);
            bufWriter.newLine();
        } catch (IOException e) {
            // Write failures, including a directory that could not be created, are only printed
            // and never reach the caller.
            e.printStackTrace();
        }
    }
    
    /**
     * 刪除過期的日誌文件
     * 刪除一周前的HTTP請求日誌、WebSocket消息日誌和離線消息日誌
     */
    public static void deleteExpiredLogs(){
        // Only files dated exactly seven days back are removed, one per tag, and files from older
        // days are not matched.
        String date = dateFormat.format(getDateWeekAgo());

        File file = new File(logDir, logFilePrefix + "OkHttp" + date + ".txt");
        if(file.exists()){
            file.delete();
        }
        file = new File(logDir, logFilePrefix + "WsMsg" + date + ".txt");
        if(file.exists()){
            file.delete();
        }
        file = new File(logDir, logFilePrefix + "offlineMsg" + date + ".txt");
        if(file.exists()){
            file.delete();
        }

    }
    
    /**
     * 獲取指定日期的離線消息日誌文件
     * 
     * @param date 日期字符串，格式為yyyy-MM-dd
     * @return 指定日期的離線消息日誌文件，如果不存在則返回null
     */
    public static File getOfflineMsgFile(String date){
        // date must use the yyyy-MM-dd pattern to match the names written by appendToFile.
        File file = new File(logDir, logFilePrefix + "offlineMsg" + date + ".txt");
        if(file.exists()){
            return file;
        }
        return null;
    }
    
    /**
     * 獲取日誌文件存儲目錄
     * 優先使用外部緩存目錄，否則使用內部緩存目錄
     * 
     * @param context 應用上下文
     * @return 日誌文件存儲的完整路徑
     */
    public static String getLogDir(Context context) {
        String dir = "";
        if (com.yuyh.library.imgsel.utils.StorageUtils.isSDCardAvailable()) {
            // 外部存儲可用
            dir = context.getExternalCacheDir().getPath() + "/log";
        }else{
            // 外部存儲不可用，使用內部存儲
            dir = context.getCacheDir().getPath() + "/log";
        }
        return dir;
    }

}
