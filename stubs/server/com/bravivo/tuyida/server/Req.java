/* Part of the replacement server (stubs/server): one parsed request (form, DataValue, multipart files, caller). */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Req {

    static final class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** Url-encoded form fields, or the text parts of a multipart body. */
    final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** The ParamModel array carried in DataValue, as code → value (a missing value is null). */
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** DataValue when it carries one JSON object (a serialised bean) instead of a ParamModel array. */
    final Map<String, Object> bean = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** File parts by part name, in arrival order. */
    final Map<String, Upload> files = new LinkedHashMap<>();
    String remoteAddress;
    Store.User user;

    String param(String code) {
        String value = params.get(code);
        return value == null ? null : value.trim();
    }

    /** The parameter, or a Fail with this message when it is missing or blank. */
    String need(String code, String message) {
        String value = param(code);
        if (value == null || value.isEmpty()) {
            throw new ReplacementServer.Fail(message);
        }
        return value;
    }

    String beanString(String key) {
        Object value = bean.get(key);
        return value == null ? null : value.toString().trim();
    }

    static Req parse(HttpExchange exchange) throws IOException, FileUploadException {
        Req req = new Req();
        req.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        decodeInto(req.query, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            FileUpload upload = new FileUpload();
            upload.setHeaderEncoding("UTF-8");
            FileItemIterator items = upload.getItemIterator(context(exchange, type));
            while (items.hasNext()) {
                FileItemStream item = items.next();
                byte[] data;
                try (InputStream in = item.openStream()) {
                    data = readAll(in);
                }
                if (item.isFormField()) {
                    req.form.put(item.getFieldName(), new String(data, StandardCharsets.UTF_8));
                } else {
                    req.files.put(item.getFieldName(), new Upload(item.getName(), data));
                }
            }
        } else {
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                decodeInto(req.form, new String(body, StandardCharsets.UTF_8));
            }
        }
        String dataValue = req.form.get("DataValue");
        if (dataValue != null) {
            dataValue = dataValue.trim();
            try {
                if (dataValue.startsWith("[")) {
                    for (Object item : JSON.parseArray(dataValue)) {
                        if (item instanceof JSONObject) {
                            req.putParam((JSONObject) item);
                        }
                    }
                } else if (dataValue.startsWith("{")) {
                    req.bean.putAll(JSON.parseObject(dataValue));
                }
            } catch (JSONException e) {
                throw new ReplacementServer.Fail("参数格式错误");
            }
        }
        return req;
    }

    /** One ParamModel: the property whose name contains "code" is the name, the other one the value. */
    private void putParam(JSONObject model) {
        String code = null;
        String value = null;
        for (Map.Entry<String, Object> entry : model.entrySet()) {
            if (entry.getKey().toLowerCase(Locale.ROOT).contains("code")) {
                code = entry.getValue() == null ? null : entry.getValue().toString();
            } else if (entry.getValue() != null) {
                value = entry.getValue().toString();
            }
        }
        if (code != null) {
            params.put(code, value);
        }
    }

    private static void decodeInto(Map<String, String> map, String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(name, value);
        }
    }

    private static RequestContext context(final HttpExchange exchange, final String type) {
        return new RequestContext() {
            @Override
            public String getCharacterEncoding() {
                return "UTF-8";
            }

            @Override
            public String getContentType() {
                return type;
            }

            @Override
            public int getContentLength() {
                String length = exchange.getRequestHeaders().getFirst("Content-Length");
                return length == null ? -1 : Integer.parseInt(length.trim());
            }

            @Override
            public InputStream getInputStream() {
                return exchange.getRequestBody();
            }
        };
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
