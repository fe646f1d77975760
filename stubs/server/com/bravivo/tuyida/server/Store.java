/* Part of the replacement server (stubs/server): users, tokens, verification codes, served files and seed loading. */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Store {

    static final long ACCESS_TOKEN_LIFETIME = 2 * 60 * 60 * 1000L;
    static final long REFRESH_TOKEN_LIFETIME = 30L * 24 * 60 * 60 * 1000;
    static final long CODE_LIFETIME = 10 * 60 * 1000L;

    static final class User {
        String uid;
        String loginName;
        String mobile;
        String passwordHash;
        String userName;
        int sex = 1;
        String cardID = "";
        /** Path of the avatar under /files/, or null. */
        String photo;
    }

    static final class Grant {
        final String uid;
        long expires;

        Grant(String uid, long expires) {
            this.uid = uid;
            this.expires = expires;
        }
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A served file: uploaded bytes, or a solid-colour PNG drawn on first request. */
    static final class FileEntry {
        final String type;
        private byte[] data;
        private final int color;
        private final int width;
        private final int height;

        FileEntry(String type, byte[] data) {
            this.type = type;
            this.data = data;
            this.color = 0;
            this.width = 0;
            this.height = 0;
        }

        FileEntry(int color, int width, int height) {
            this.type = "image/png";
            this.color = color;
            this.width = width;
            this.height = height;
        }

        synchronized byte[] bytes() throws IOException {
            if (data == null) {
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), color);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                data = out.toByteArray();
            }
            return data;
        }
    }

    private final ReplacementServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Grant> accessTokens = new HashMap<>();
    final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, FileEntry> files = new HashMap<>();

    Store(ReplacementServer server) {
        this.server = server;
        for (Object item : seedArray("users.json")) {
            JSONObject seed = (JSONObject) item;
            User user = new User();
            user.uid = seed.getString("userUID");
            user.loginName = seed.getString("loginName");
            user.mobile = seed.getString("mobilePhone");
            user.userName = seed.getString("userName");
            user.sex = seed.getIntValue("sex");
            user.passwordHash = hash(user.uid, seed.getString("password"));
            users.put(user.uid, user);
        }
    }

    // ---- users and tokens

    /** The user whose login name or current mobile number is this account. */
    User findAccount(String account) {
        if (account == null) {
            return null;
        }
        for (User user : users.values()) {
            if (account.equals(user.loginName) || account.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User createUser(String mobile, String userName, String password) {
        User user = new User();
        user.uid = newId();
        user.loginName = mobile;
        user.mobile = mobile;
        user.userName = userName;
        setPassword(user, password);
        users.put(user.uid, user);
        return user;
    }

    void setPassword(User user, String password) {
        user.passwordHash = hash(user.uid, password);
    }

    boolean checkPassword(User user, String password) {
        return password != null && hash(user.uid, password).equals(user.passwordHash);
    }

    /** The user of an unexpired access token, or null. */
    User userForToken(String token) {
        Grant grant = accessTokens.get(token);
        if (grant == null || grant.expires <= System.currentTimeMillis()) {
            return null;
        }
        return users.get(grant.uid);
    }

    /** A new access token; a new refresh token too when refreshToken is null, else that one is kept. */
    JSONObject issueToken(User user, String refreshToken) {
        long now = System.currentTimeMillis();
        String accessToken = randomHex(32);
        accessTokens.put(accessToken, new Grant(user.uid, now + ACCESS_TOKEN_LIFETIME));
        if (refreshToken == null) {
            refreshToken = randomHex(32);
            refreshTokens.put(refreshToken, new Grant(user.uid, now + REFRESH_TOKEN_LIFETIME));
        }
        JSONObject token = new JSONObject(true);
        token.put("access_token", accessToken);
        token.put("token_type", "bearer");
        token.put("expires_in", ACCESS_TOKEN_LIFETIME / 1000);
        token.put("refresh_token", refreshToken);
        token.put("accessToken", accessToken);
        token.put("refreshToken", refreshToken);
        return token;
    }

    // ---- verification codes

    void sendCode(String mobile, int type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + type, new Code(code, System.currentTimeMillis() + CODE_LIFETIME));
        lastCodes.put(mobile, code);
        server.log("短信验证码 " + mobile + " (类型 " + type + "): " + code);
    }

    /** True when the code is the unexpired one sent to this phone for this type; a good code is used up. */
    boolean useCode(String mobile, int type, String code) {
        Code sent = codes.get(mobile + "|" + type);
        if (sent == null || code == null || sent.expires <= System.currentTimeMillis() || !sent.code.equals(code)) {
            return false;
        }
        codes.remove(mobile + "|" + type);
        return true;
    }

    // ---- files

    /** Registers a generated solid-colour PNG (colour "#RRGGBB") at /files/seed/name and returns its path. */
    String seedImage(String name, String color, int width, int height) {
        String path = "/files/seed/" + name;
        files.put(path, new FileEntry(Integer.parseInt(color.substring(1), 16), width, height));
        return path;
    }

    /** Stores an upload under /files/folder/ with a new name and returns its path. */
    String saveUpload(String folder, Req.Upload upload) {
        String name = newId().replace("-", "").substring(0, 16) + extension(upload.fileName);
        String path = "/files/" + folder + "/" + name;
        files.put(path, new FileEntry(contentType(name), upload.data));
        return path;
    }

    /** The absolute URL of a served path, or null. */
    String url(String path) {
        return path == null ? null : server.url() + path;
    }

    static String fileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT);
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg";
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    // ---- helpers

    static JSONArray seedArray(String name) {
        return JSON.parseArray(seedText(name));
    }

    static JSONObject seedObject(String name) {
        return JSON.parseObject(seedText(name));
    }

    private static String seedText(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + name)) {
            if (in == null) {
                throw new IllegalStateException("seed/" + name + " is not on the classpath");
            }
            return new String(Req.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(Integer.toHexString(random.nextInt(16)));
        }
        return hex.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static boolean isPhone(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
