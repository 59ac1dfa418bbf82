/*
 * Holds one HTTP request and its answer. Callers fill fields, uploadFile or saveFile, then send
 * runs the request on a new thread and hands this same object to HttpCallBackStore on the main
 * thread, where hashCode picks the asker. Without saveFile it posts the fields and any file as
 * multipart and keeps the body text; with saveFile it downloads into that file.
 */
package com.calveno.yuyulib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class KumaParams {

    /**
     * Starts each multipart part; the boundary matches the one in the Content-Type header, and the
     * leading CRLF ends the previous part's value.
     */
    private static final String PART = "\r\n--KumaBoundary\r\nContent-Disposition: form-data; ";

    public final int hashCode;
    public final String url;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public File uploadFile, saveFile;
    public int code;
    public String result;

    public KumaParams(int hashCode, String url) {
        this.hashCode = hashCode;
        this.url = url;
    }

    public void send() {
        new Thread(() -> {
            try {
                execute();
            } catch (IOException e) {
                // 交给onError
            }
            // Runs after execute returns or throws an IOException, so the caller hears back on the
            // main thread either way, and the store picks onError from the status code.
            new Handler(Looper.getMainLooper()).post(() -> HttpCallBackStore.getCallBackStore().callBack(this));
        }).start();
    }

    private void execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // With saveFile set no body is written and doOutput stays off, so the connection remains a
        // GET.
        if (saveFile == null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=KumaBoundary");
            PrintStream out = new PrintStream(conn.getOutputStream(), true, "UTF-8");
            for (Map.Entry<String, String> field : fields.entrySet()) {
                out.print(PART + "name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue());
            }
            if (uploadFile != null) {
                out.print(PART + "name=\"file\"; filename=\"" + uploadFile.getName() + "\"\r\n\r\n");
                copy(new FileInputStream(uploadFile), out);
            }
            out.print("\r\n--KumaBoundary--\r\n");
            out.close();
        }
        // getInputStream throws for 4xx and 5xx answers, so such a request keeps its code but
        // result stays null.
        code = conn.getResponseCode();
        InputStream in = conn.getInputStream();
        OutputStream body = saveFile == null ? new ByteArrayOutputStream() : new FileOutputStream(saveFile);
        copy(in, body);
        body.close();
        result = saveFile == null ? body.toString() : saveFile.getPath();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Closes only the input; callers close the output themselves.
        in.close();
    }
}
