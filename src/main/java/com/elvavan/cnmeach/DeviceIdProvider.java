/*
 * Gives the app a per-installation identifier: a random UUID written once to a file in the app's
 * private files directory and read back later. getDeviceId keeps the string in memory after the
 * first successful read, and is synchronized so concurrent first calls on one instance cannot both
 * create the file.
 */
package com.elvavan.cnmeach;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceIdProvider {
    final App app;
    private String deviceId;
    
    public DeviceIdProvider(App app2) {
    	app = app2;
        deviceId = null;
    }

    public synchronized String getDeviceId(Context context) {
       if (deviceId == null) {
              File installationFile = new File(context.getFilesDir(), "BLACK_BEAN_DUIMIAN");
              try {
                  if (!installationFile.exists()){
                      writeIdFile(installationFile);
                  }
                  
                  deviceId = readIdFile(installationFile);
                     
              } catch (Exception e) {
                  // Any I/O failure is rethrown unchecked and deviceId stays null, so the next
                  // call tries again.
                  throw new RuntimeException(e);
              }
        }

        return deviceId;

    }

    private String readIdFile(File installationFile) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installationFile, "r");
        byte[] bytes = new byte[(int) f.length()];
        
        f.readFully(bytes);
        f.close();
        
        // Decodes with the platform default charset, the same one getBytes() uses in writeIdFile.
        return new String(bytes);

    }

    private void writeIdFile(File installationFile) throws IOException {
        FileOutputStream out = new FileOutputStream(installationFile);
        
        String deviceId = UUID.randomUUID().toString();
        out.write(deviceId.getBytes());
        out.close();
    }
}
