package cn.solnebex.seh.zsws;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtils {

    // 获取服务器的数据
    public static JSONObject getJSONObject(String path) throws Exception {
        // HTTP GET of path; returns the parsed object only for status 200 and null for any other
        // status. The connection is closed whatever the answer, and a stalled read times out.
        // 直接使用get的方式去请求 服务器
        URL u = new URL(path);
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("GET");// 默认就是get
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                byte[] data = readStream(inputStream);
                // Decoded with the platform default charset, so the server's declared encoding is
                // ignored.
                String json = new String(data);
                return new JSONObject(json);
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    // 读取流的数据
    private static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads in 1024-byte chunks until end of stream; an empty body yields an empty array,
        // which JSONObject then rejects.
        while ((len = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        // The input stream is closed here only on success; if read throws, the caller's disconnect
        // closes it.
        baos.close();
        inputStream.close();
        return baos.toByteArray();
    }
}
