/*
 * Blocking HTTP helpers that return a response body as a string. sendGet and sendPost build a
 * fresh OkHttp client per call. postFormData writes a multipart form by hand over
 * HttpURLConnection. All three run on the calling thread, so on Android they must be called off
 * the main thread.
 */
package org.cocos2dx.javascript.Soul;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SoulHttp {

    static public String sendGet(String url,String param) throws IOException {
        // param is appended raw, so it must already be URL-encoded; an empty param leaves a
        // trailing question mark.
        String urlNameString = url+"?"+param;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(urlNameString)
                .get()
                .build();

        Response response = client.newCall(request).execute();
        // The body is returned for any status code, so error responses come back like normal
        // results.
        return response.body().string();
    }

    static public String sendPost(String url,RequestBody body) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Response response = client.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Sends only the non-File map values as text parts. Returns the body on a 200 response, an
     * empty string on any other status, or null if reading the response throws. Errors while
     * opening the connection or writing the body propagate to the caller.
     */
    static public String postFormData(String url, Map<String, Object> textMap) throws Exception {
        String res = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL posturl = new URL(url);

            conn = (HttpURLConnection) posturl.openConnection();
            // 设置消息头

            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "----footfoodapplicationrequestnetwork");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.8");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Range", "bytes=");
            // Gives up after 8 seconds when connecting, or after 20 seconds without data while
            // reading.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");

            StringBuffer strBuf = new StringBuffer();
            out = conn.getOutputStream();
            // 发送文本字段
            Set<Map.Entry<String, Object>> textSet = textMap.entrySet();
            for (Map.Entry<String, Object> entry : textSet) {
                strBuf.delete(0, strBuf.length());
                // Each part opens with two dashes plus the boundary named in the Content-Type
                // header, which is why this line has two more dashes than the header value.
                strBuf.append("------footfoodapplicationrequestnetwork\r\n");
                // File values produce no bytes: the boundary just appended is cleared at the start
                // of the next entry or before the closing line.
                if (entry.getValue() instanceof File) {
                    continue;
                }
                strBuf.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n");
                // Values go through toString, so an Integer 5 is sent as the text 5.
                strBuf.append(entry.getValue()).append("\r\n");
                out.write(strBuf.toString().getBytes());

            }
            // With an empty map the buffer is still empty here, so the write below sends nothing
            // and the body has no parts. Otherwise the buffer now holds only the closing
            // delimiter, which is the boundary followed by two dashes.
            if (textSet != null && textMap.size() > 0) {
                strBuf.delete(0, strBuf.length());
                strBuf.append("------footfoodapplicationrequestnetwork--\r\n");
            }
            out.write(strBuf.toString().getBytes());

            try {
                conn.connect();
                String str = "";
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined with their line breaks dropped, so a body of the two
                        // lines a and b returns ab.
                        str += line;
                    }
                }
                // a non-200 response yields an empty string
                res = str;

            } catch (Exception e) {
                // Any failure while connecting or reading is swallowed and leaves res null.
                System.out.println("发生异常");
            }

        } finally {
            try {
                out.close();
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return res;
    }


}
