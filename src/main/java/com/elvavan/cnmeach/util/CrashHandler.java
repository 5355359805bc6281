package com.elvavan.cnmeach.util;

import android.content.Context;
import android.os.Build;

import com.elvavan.cnmeach.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: the stack trace is written to a file in App.crashDir (named after
 * the account and the time), a toast tells the user (CrashToastThread), and the exception then
 * goes on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    Context context;
    private String username;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Installs this handler for every thread; username names the crash files (null: "guest").
     */
    public void init(Context context, String username) {
        this.context = context;
        this.username = username;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(ex);
            new CrashToastThread(this).start();
        } catch (Throwable ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) throws java.io.IOException {
        StringWriter trace = new StringWriter();
        PrintWriter printer = new PrintWriter(trace);
        printer.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
        ex.printStackTrace(printer);
        printer.close();
        File dir = new File(App.crashDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String name = (StringUtils.isBlank(username) ? "guest" : username) + "_" + time + ".log";
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        try {
            out.write(trace.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
