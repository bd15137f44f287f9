/*
 * Copies an input stream into a file in 4096-byte chunks and then closes both streams; DownloadAPI
 * calls it to store a downloaded body.
 */
package com.lanrotix.jojo_business.network.downapk;

import com.lanrotix.jojo_business.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownLoadUtils {

    public static void writeFile(InputStream inputStream, File file) {
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[4096];
            int len = 0;
            outputStream = new FileOutputStream(file);
            // read returns -1 at end of stream. Only the len bytes just read are written, so a
            // short last chunk, e.g. 1000 of 4096, adds no stale bytes.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            LogUtil.i("xiucai", "ellen:voiceFile=" + file.getAbsolutePath());
        } catch (IOException e) {
            LogUtil.i("xiucai", "ellen:" + e.getMessage());
            // A file not written whole is no download: the stream ends with this error.
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed whether or not the copy worked, so the caller's stream is
            // spent afterwards; a failure while closing is only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtil.i("xiucai", "ellen:" + e.getMessage());
            }
        }
    }
}
