/*
 * Opens and closes the shared Logger log file as external storage comes and goes. On
 * ACTION_MEDIA_MOUNTED it points Logger.logFile at AndroidRec.vmd under Logger.logDir and creates
 * the directory and file as needed. It starts the file afresh once it grows past 2000000 bytes,
 * then opens an appending stream and writer. On ACTION_MEDIA_UNMOUNTED it clears the file and
 * closes both, and it ignores other actions and a null action.
 */
package com.elvavan.cnmeach.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

final class SdCardStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null) {
            if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                File fileDir = new File(Logger.logDir);

                // logFile is assigned before the directory check, so if mkdirs fails the field
                // still names the file while no stream is opened.
                Logger.logFile = new File(Logger.logDir + "/AndroidRec.vmd");

                if (!fileDir.exists()) {
                    if (!fileDir.mkdirs()) {
                        return;
                    }
                }

                if (!Logger.logFile.exists()) {
                    try {
                        if (!Logger.logFile.createNewFile()) {
                            return;
                        }
                    } catch (IOException e) {
                        // An IOException here is only printed; the method goes on, and the
                        // FileOutputStream below creates the file if it can.
                        e.printStackTrace();
                    }
                } else {
                    // A 2500000-byte file is deleted and recreated empty, while a 1500000-byte
                    // file is kept and appended to.
                    if (Logger.logFile.length() > 2000000) {
                        Logger.logFile.delete();

                        try {
                            if (!Logger.logFile.createNewFile()) {
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    // Append mode keeps earlier entries across remounts; if opening fails, no
                    // writer is created and the method stops.
                    Logger.fileStream = new FileOutputStream(Logger.logFile, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    Logger.writer = new OutputStreamWriter(Logger.fileStream, "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    // Clearing logFile first leaves no file reference while the stream and writer
                    // are closed; each is nulled even if its close throws.
                    Logger.logFile = null;
                    
                    if (Logger.fileStream != null) {
                        try {
                            Logger.fileStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        
                        Logger.fileStream = null;
                    }
                    
                    if (Logger.writer != null) {
                        try {
                            Logger.writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        
                        Logger.writer = null;
                    }
                }
            }
        }
    }
}
