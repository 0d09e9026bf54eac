// Stands in for the app's backend: its HTTP API (the *.example hosts on port 8001) and the music search URL.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.n;
import static stubserver.Store.row;
import static stubserver.Store.s;

/** Answers each HTTP path the app calls in the {code, msg|message, data} envelope, from the Store. */
final class Http implements HttpHandler {

    /**
     * This is the key that signatures are checked against. The system property stubserver.signKey
     * overrides the built-in fallback. The key must equal the one the app signs with, or every
     * signed call gets code 501.
     */
    static final String SIGN_KEY = System.getProperty("stubserver.signKey", "YOUR_SIGN_KEY");
    /** Fields the app adds after computing the signature (LoginActivity2 login calls). */
    static final Set<String> UNSIGNED = new java.util.HashSet<>(java.util.Arrays.asList("sign", "Sign", "ua", "imei_md5", "android_id_md5"));
    /** Paths the app calls without a signature. */
    static final Set<String> NO_SIGN = new java.util.HashSet<>(java.util.Arrays.asList(
            "api/getnickname.aspx", "api/getactivitiesdate.aspx", "api/searchmusic.aspx", "api/v3/search/song", "operator/notice", "operator/review", "operator/inbox", "operator/reports"));

    /**
     * One handler for one path. It returns the value put under data, or a Msg whose text goes in
     * msg, or it throws Fail for a coded refusal. handle() builds the envelope around whichever
     * comes back.
     */
    interface Route {
        Object run(Req r) throws Fail;
    }

    /**
     * A business refusal. handle() still answers HTTP 200, with this code and with the exception
     * text in both msg and message, so the app reads it as a refused call rather than a transport
     * error.
     */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A 200 answer whose msg carries what the app reads there (UserRewardOrder.aspx: the new order's id). */
    static final class Msg {
        final String msg;

        Msg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One parsed request. path is lower-cased with no leading slashes. p holds query, form, JSON
     * or multipart text fields in arrival order, so a later source overwrites an earlier key of
     * the same exact name. files and fileNames hold multipart file parts under their field name.
     */
    static final class Req {
        String path, host;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        /**
         * Tries each key in turn, comparing names case-insensitively and skipping empty values, so
         * get("a","b") falls back to b when a is absent or blank. When nothing is found it returns
         * "" and never null, which lets the routes test with isEmpty().
         */
        String get(String... keys) {
            for (String k : keys) {
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isEmpty()) return e.getValue();
                }
            }
            return "";
        }

        /**
         * The caller's id may come under any of three names, depending on which screen sent it;
         * they are tried in this order.
         */
        String uid() {
            return get("userid", "useid", "MyUserID");
        }

        /**
         * Text that is not digits gives 1, and 0 is raised to 1. For example, pageid=3 gives 3,
         * pageNum=0 gives 1 and page_id=x gives 1. A digit string beyond the int range throws
         * NumberFormatException, which handle() reports as code 500.
         */
        int page() {
            String v = get("pageid", "pageNum", "page_id");
            return v.matches("\\d+") ? Math.max(1, Integer.parseInt(v)) : 1;
        }
    }

    final StubServer server;
    final Store st;
    /**
     * Maps a path in lower case and without a leading slash to its handler. routes() fills it in
     * the constructor and nothing else here adds to it. handle() looks paths up exactly, so a key
     * registered with capitals or a leading slash would never match.
     */
    final Map<String, Route> routes = new HashMap<>();

    Http(StubServer server) {
        this.server = server;
        this.st = server.store;
        routes();
    }

    /**
     * The order matters. Parameters are gathered first, query then body. Raw paths (op pictures,
     * files/, art/, .html) are answered before any signature check. Only the remaining paths go
     * through route lookup, the signature check and the JSON envelope. Every JSON answer, errors
     * included, is sent with HTTP status 200.
     */
    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            String rawPath = ex.getRequestURI().getPath();
            // Only the copy used for routing is lower-cased. rawPath keeps its case for the files/
            // lookup below, because stored file keys keep the uploader's case.
            r.path = rawPath.replaceAll("^/+", "").toLowerCase(Locale.ROOT);
            String host = ex.getRequestHeaders().getFirst("Host");
            // The Host header is echoed into the URLs this server hands out (uploads, covers,
            // songs), so a client that reached it under another name or port gets links it can
            // fetch. Without the header, the local HTTP port is used.
            r.host = host == null ? "127.0.0.1:" + server.httpPort() : host;
            readParams(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            // A missing Content-Type becomes the text "null" through String.valueOf. That text is
            // neither multipart nor json, so such a body falls through to the form branch.
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0 && type.contains("json")) {
                // Only a body that parses to a Map adds parameters. Each value is stored as its
                // String.valueOf text, so a nested object or number arrives as flat text. An array
                // or scalar body adds nothing.
                Object json = Json.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) r.p.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            } else if (body.length > 0) {
                // ISO-8859-1 maps each byte to one char. The %-escapes then pass through
                // unchanged, and URLDecoder rebuilds the UTF-8 text from them.
                readParams(r, new String(body, StandardCharsets.ISO_8859_1));
            }
            if (r.path.matches("files/op/[a-z0-9_]+-[0-9a-f]{6}\\.png")) { // the operator's pictures by name and colour: a plain one of that colour
                // The six hex digits before .png are the RGB colour. For
                // files/op/banner-3a6ea5.png, the substring from length-10 to length-4 is 3a6ea5,
                // parsed in base 16, and the picture is 160 by 90.
                send(ex, 200, solid(Integer.parseInt(r.path.substring(r.path.length() - 10, r.path.length() - 4), 16), 160, 90), "image/png");
                return;
            }
            if (r.path.startsWith("files/")) {
                // The key is cut from the raw path after the first files/, with its case kept. An
                // unknown key gets 404 and an empty body.
                byte[] f = st.files.get(rawPath.substring(rawPath.indexOf("files/") + 6));
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
                return;
            }
            if (r.path.startsWith("art/")) { // the operator's pictures (stubs/server/art, beside operator.json)
                // Every character except lower-case letters, digits, underscore and dot is
                // dropped, so no slash survives and the name can only name an entry directly in
                // the art folder beside the data file.
                java.nio.file.Path f = java.nio.file.Paths.get(System.getProperty("stubserver.data", "stubs/server/operator.json"))
                        .resolveSibling("art").resolve(r.path.substring(4).replaceAll("[^a-z0-9_.]", ""));
                boolean there = java.nio.file.Files.isRegularFile(f);
                send(ex, there ? 200 : 404, there ? java.nio.file.Files.readAllBytes(f) : new byte[0], "image/png");
                return;
            }
            // .html pages are produced before route lookup, so they need no signature and no route
            // entry.
            if (r.path.endsWith(".html")) {
                send(ex, 200, page(r).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            // An unknown path gets code 404 and a bad signature gets 501, both inside a 200
            // answer. The signature is checked before the handler runs, so a badly signed call
            // changes no state.
            Route route = routes.get(r.path);
            Map<String, Object> env;
            if (route == null) {
                env = envelope("404", "没有这个接口: " + r.path, null);
            } else if (!signed(r)) {
                env = envelope("501", "签名错误", null);
            } else {
                try {
                    Object data = route.run(r);
                    // The two music search paths answer in the other shape, status 1 and errcode 0
                    // around data, instead of code and msg. A Fail thrown by them still gets the
                    // code/msg envelope from the catch below.
                    if (r.path.equals("api/v3/search/song") || r.path.equals("api/searchmusic.aspx")) {
                        env = row("status", 1, "errcode", 0, "data", data);
                    } else {
                        // A Msg puts the handler's text in msg and leaves data null. Any other
                        // value, null included, becomes data under the msg 成功.
                        env = data instanceof Msg ? envelope("200", ((Msg) data).msg, null) : envelope("200", "成功", data);
                    }
                } catch (Fail f) {
                    env = envelope(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, Json.write(env).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 200, Json.write(envelope("500", "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /**
     * msg and message carry the same text, so a reader of either field sees it.
     */
    static Map<String, Object> envelope(String code, String msg, Object data) {
        return row("code", code, "msg", msg, "message", msg, "data", data);
    }

    /** Checks sign/Sign as CommonUtils.buildSign2 makes it; one field may be added after signing (UserInfoEdit). */
    boolean signed(Req r) {
        // When both spellings are present, the lower-case sign wins.
        String given = r.p.containsKey("sign") ? r.p.get("sign") : r.p.get("Sign");
        // An unsigned call passes only on a NO_SIGN path, or when every parameter is one of the
        // UNSIGNED extras. A request with only ua and imei_md5 passes, one with userid does not,
        // and one with no parameters at all also passes.
        if (given == null) {
            if (NO_SIGN.contains(r.path)) return true;
            for (String k : r.p.keySet()) if (!UNSIGNED.contains(k)) return false;
            return true;
        }
        // The signature covers every parameter except the UNSIGNED names. It is compared as text
        // with what Store.sign gives for that set and SIGN_KEY.
        Map<String, String> base = new HashMap<>(r.p);
        base.keySet().removeAll(UNSIGNED);
        if (Store.sign(base, SIGN_KEY).equals(given)) return true;
        // Second chance: each field in turn is dropped and the rest re-signed, so a call with one
        // field added after signing still passes. This costs one Store.sign per field, and only a
        // single extra field is tolerated.
        for (String k : new ArrayList<>(base.keySet())) {
            Map<String, String> less = new HashMap<>(base);
            less.remove(k);
            if (Store.sign(less, SIGN_KEY).equals(given)) return true;
        }
        return false;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The loop stops when read returns -1 at the end of the stream; a 0 return would also end
        // it.
        for (int k; (k = in.read(buf)) > 0; ) out.write(buf, 0, k);
        return out.toByteArray();
    }

    /**
     * A pair with no '=' or an empty name is skipped. A value may be empty ("a=" stores a as ""),
     * and a repeated name keeps its last value. Names and values are URL-decoded as UTF-8, so a +
     * becomes a space.
     */
    static void readParams(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            try {
                r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support, so this branch is not
                // reached in practice.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart body; text parts become params, file parts are kept as bytes. */
    static void multipart(Req r, byte[] body, String boundary) {
        // With ISO-8859-1 every byte maps to one char and back. Splitting on the boundary as text
        // therefore leaves binary file parts byte-for-byte intact when they are turned back into
        // bytes below.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        // Splitting on --boundary also yields a preamble piece and a closing "--" piece. Neither
        // holds a blank line ending its headers, so the head check skips them.
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            // The CRLF before the next boundary line belongs to the delimiter, not the content, so
            // it is cut off.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // A part whose headers carry filename= is a file: its bytes go in files and the
            // client's file name in fileNames, both under the field name. Any other part is text,
            // decoded as UTF-8 into p.
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** A file part that is itself a multipart body (the publish screens send their file so): the file is its unnamed part. */
    static byte[] unwrap(byte[] data) {
        // If the data starts with -- and has a line break, its first line is taken as the
        // boundary. The first piece that has headers but no name= is returned as the file. Data of
        // another shape, or whose pieces all carry name=, is returned unchanged.
        String all = new String(data, StandardCharsets.ISO_8859_1);
        if (!all.startsWith("--") || all.indexOf("\r\n") < 0) return data;
        for (String part : all.split(java.util.regex.Pattern.quote(all.substring(0, all.indexOf("\r\n"))))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || part.substring(0, head).contains("name=")) continue;
            String content = part.substring(head + 4);
            return (content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content).getBytes(StandardCharsets.ISO_8859_1);
        }
        return data;
    }

    /**
     * An empty body is announced with length -1, which HttpExchange takes as no body. Writing zero
     * bytes after that does nothing, and closing the stream in the try ends the exchange.
     */
    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /**
     * The calling user's record, looked up from uid(). A route that calls this first answers 301
     * for an unknown or missing id before it changes anything.
     */
    Map<String, Object> me(Req r) throws Fail {
        Map<String, Object> u = st.user(r.uid());
        if (u == null) throw new Fail("301", "用户不存在");
        return u;
    }

    /**
     * Fixed pages of 20 items, counted from 1. Page 1 is items 0 to 19; with 45 items, page 3 is
     * items 40 to 44 and page 4 is empty. The sublist is copied, so later changes to the source
     * list do not show through.
     */
    static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * 20;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    /** A user row merged into another row, as list screens read them. */
    Map<String, Object> withUser(Map<String, Object> base, String uid) {
        // The order of the puts decides which value wins. User fields go first, then the two
        // nickname aliases, then base, so any field of base, such as a row's own createtime,
        // overrides the user's. An unknown uid adds no user fields.
        Map<String, Object> v = new LinkedHashMap<>();
        Map<String, Object> u = st.userView(uid);
        if (u != null) v.putAll(u);
        v.put("name_nick", s(u, "name_nike"));
        v.put("user_nick", s(u, "name_nike"));
        v.putAll(base);
        return v;
    }

    String store(Req r, String part) {
        // Callers pass the name of a part that is present in files. The stored name keeps only
        // letters, digits, dot, underscore and dash, so "my pic.png" becomes "mypic.png" and a
        // name made only of removed characters becomes "file". A fresh id in front keeps equal
        // names apart.
        byte[] data = unwrap(r.files.get(part));
        String name = r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "");
        String key = st.newId() + "/" + (name.isEmpty() ? "file" : name);
        st.files.put(key, data);
        return "http://" + r.host + "/files/" + key;
    }

    /**
     * Each path is registered once. Several paths share one Route and tell their variant apart by
     * words in r.path (charm, send, commbrow, top, user), so a new alias path must contain the
     * same word to get the same variant.
     */
    private void routes() {
        // --- accounts and login
        Route sms = r -> {
            // The first non-empty of the three names is used. Only 6 to 15 digits are accepted
            // before the Store issues a code, and the three paths below share this handler.
            String phone = r.get("mobiles", "mobile", "PhoneNumbers");
            if (!phone.matches("\\d{6,15}")) throw new Fail("201", "手机号码格式错误");
            st.smsCode(phone);
            return row("mobile", phone);
        };
        routes.put("api/sms/jumeng/cp_sendsms.aspx", sms);
        routes.put("sms/jumeng/cp_sendsms.aspx", sms);
        routes.put("api/sms/huyi/sendsms.aspx", sms);
        routes.put("api/userlogin.aspx", r -> {
            String phone = r.get("mobile");
            if (!st.checkCode(phone, r.get("verifycode"))) throw new Fail("201", "验证码错误");
            // A one-element array lets accountFor report back whether the account is new. The
            // third-party login below does the same.
            boolean[] isNew = {false};
            Map<String, Object> u = st.accountFor(phone, isNew);
            // data is a JSON string holding a one-row array: the handler serialises it itself, so
            // the envelope carries text, not a nested object.
            return Json.write(Collections.singletonList(row("Password", s(u, "password"), "IsNew", isNew[0] ? 1 : 0)));
        });
        routes.put("api/register.aspx", r -> {
            String phone = r.get("mobile");
            if (!st.checkCode(phone, r.get("verifycode"))) throw new Fail("201", "验证码错误");
            // The code is checked before the duplicate phone, so a wrong code is reported as 201
            // even for a registered number.
            if (st.phoneToUser.containsKey(phone)) throw new Fail("202", "该手机号已注册");
            Map<String, Object> u = st.accountFor(phone, null);
            u.put("password", r.get("password"));
            return row("userid", s(u, "userid"));
        });
        routes.put("api/findpassword.aspx", r -> {
            String phone = r.get("mobile");
            if (!st.phoneToUser.containsKey(phone)) throw new Fail("202", "该手机号未注册");
            if (!st.checkCode(phone, r.get("verifycode"))) throw new Fail("201", "验证码错误");
            String pwd = r.get("password");
            // A password longer than 30 characters is stored as given; a shorter one is MD5-hashed
            // first. For example, "abc123" is stored as its digest, while a 32-character hex
            // digest sent by the client is stored unchanged.
            st.users.get(st.phoneToUser.get(phone)).put("password", pwd.length() > 30 ? pwd : Store.md5(pwd));
            return row("mobile", phone);
        });
        routes.put("api/bindphonenumbers.aspx", r -> {
            Map<String, Object> u = st.user(r.get("UserID"));
            String phone = r.get("PhoneNumbers");
            if (u == null) throw new Fail("301", "用户不存在");
            if (!st.checkCode(phone, r.get("MobileCode"))) throw new Fail("201", "验证码错误");
            if (st.phoneToUser.containsKey(phone)) throw new Fail("202", "该手机号已绑定");
            // The phone is mapped to this user, so a later login with that phone reaches this
            // account. PassWord is optional and is hashed when given.
            st.phoneToUser.put(phone, s(u, "userid"));
            u.put("user_mobile_phone", phone);
            if (!r.get("PassWord").isEmpty()) u.put("password", Store.md5(r.get("PassWord")));
            return row("mobile", phone);
        });
        routes.put("api/shanyan/mobilequery.aspx", r -> {
            // One-click login always fails with 201, so the app has to use another way to sign in.
            throw new Fail("201", "一键登录服务不可用");
        });
        routes.put("api/getuserinfobytokename.aspx", r -> {
            String token = r.get("tokeName");
            if (token.isEmpty()) throw new Fail("201", "授权失败");
            boolean[] isNew = {false};
            Map<String, Object> u = st.accountFor(token, isNew);
            if (isNew[0]) {
                u.put("user_mobile_phone", ""); // a QQ/WeChat account has no phone until one is bound
                u.put("name_nike", r.get("nickName"));
                u.put("user_pic", r.get("headPortrait"));
                // user_sex is true unless sex is exactly "2", so a missing sex counts as true.
                u.put("user_sex", !"2".equals(r.get("sex")));
            }
            // mobilePhone answers the token itself, because the token is the key this account was
            // found or created under.
            return Json.write(Collections.singletonList(row("IsNew", isNew[0] ? 1 : 0, "userpassword", s(u, "password"), "mobilePhone", token)));
        });
        routes.put("api/insertreferrer.aspx", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> ref = st.user(r.get("referrer"));
            if (ref == null || ref == u) throw new Fail("201", "邀请码不存在");
            // A referrer can be set only once: any non-empty stored referrer refuses a second one
            // with 202.
            if (!s(u, "referrer").isEmpty()) throw new Fail("202", "已填写过邀请码");
            u.put("referrer", s(ref, "userid"));
            return row("referrer", s(ref, "userid"));
        });
        routes.put("api/getnickname.aspx", r -> {
            String[] a = {"快乐的", "安静的", "勇敢的", "温柔的"}, b = {"小熊", "月亮", "星星", "海豚"};
            // The suffix is the user count plus one, so with 4 users the name ends in 5. data is
            // this plain string.
            return a[st.random.nextInt(a.length)] + b[st.random.nextInt(b.length)] + (st.users.size() + 1);
        });
        // The reserve table passes through onSite, so its /art/ picture paths come back as full
        // URLs of this server.
        routes.put("api/menureserve.aspx", r -> onSite(server.menureserve()));
        routes.put("api/usermode.aspx", r -> {
            Map<String, Object> u = me(r);
            return row("mode_int", n(u, "mode_int"), "mode_passward", s(u, "mode_passward"));
        });
        // --- profiles
        routes.put("api/usereditall.aspx", r -> st.userView(s(me(r), "userid")));
        routes.put("api/personal.aspx", r -> { // PersonCenterActivity: browuserid = the visitor, userid = the profile
            Map<String, Object> viewer = st.user(r.get("browuserid"));
            if (viewer == null) throw new Fail("301", "用户不存在");
            String id = r.uid();
            Map<String, Object> v = st.userView(id);
            if (v == null) throw new Fail("301", "用户不存在");
            // A visit is logged only when someone views another user's profile, never their own.
            // The record is the triple viewer, viewed, time, which browse.aspx and commbrow.aspx
            // read.
            if (!id.equals(s(viewer, "userid"))) st.visits.add(new String[]{s(viewer, "userid"), id, Store.now()});
            v.put("name_nick", v.get("name_nike"));
            // Follow links are kept as "viewer>profile" strings, so the value is 1 exactly when
            // that string is in follows.
            v.put("userattention", st.follows.contains(s(viewer, "userid") + ">" + id) ? 1 : 0);
            v.put("attention", v.get("fans")); // PersonCenterActivity shows attention as 粉丝
            v.put("user_constellation", constellation(s(v, "user_birthday")));
            // A login state set on the user wins. When there is none, the live connection decides
            // between 在线 and 离线.
            v.put("user_login_state", st.loginState(st.user(id)).isEmpty() ? (server.online(id) ? "在线" : "离线") : st.loginState(st.user(id)));
            List<Object> gifts = new ArrayList<>();
            // Received gifts are totalled per catalogue gift by scanning the whole gift log under
            // its lock, once per gift type. g[0] is the gift id, g[1] its name and g[2] its price
            // as text, and gifts counted 0 are left out.
            for (String[] g : st.GIFTS) {
                long c = 0;
                synchronized (st.giftLog) {
                    for (Map<String, Object> x : st.giftLog) if (s(x, "accpet_userid").equals(id) && s(x, "gift_id").equals(g[0])) c += n(x, "gift_number");
                }
                if (c > 0) gifts.add(row("gift_name", g[1], "gift_money", Integer.parseInt(g[2]), "gift_number", c, "gfit_pic", "", "gift_iocn", ""));
            }
            v.put("user_gift", gifts);
            List<Object> live = new ArrayList<>();
            // Lists the rooms this user hosts, shaped by roomView with the room server's port.
            for (Map<String, Object> room : st.rooms.values()) if (s(room, "room_compere").equals(id)) live.add(st.roomView(room, server.roomPort()));
            v.put("live_room", live);
            v.put("user_relations", st.relationsOf(id));
            return v;
        });
        routes.put("api/userinfoedit.aspx", r -> {
            Map<String, Object> u = me(r);
            String[][] map = {{"birthday", "user_birthday"}, {"city", "user_city"}, {"headPic", "user_pic"}, {"interest", "user_interest"},
                    {"job", "user_job"}, {"videoUrl", "user_Sig_void"}, {"voiceUrl", "user_Sig_sound"}, {"nickName", "name_nike"}, {"user_sign", "user_Signature"}};
            // Only parameters present in the request change the record, and an empty value still
            // overwrites. The pairs map request names to record names. A request that changes
            // nothing fails with 201.
            int changed = 0;
            for (String[] m : map) {
                if (r.p.containsKey(m[0])) {
                    u.put(m[1], r.p.get(m[0]));
                    changed++;
                }
            }
            if (r.p.containsKey("userPic")) {
                List<Object> pics = new ArrayList<>();
                // userPic replaces the whole picture list. "a.png, ,b.png" gives two rows, a.png
                // and b.png, because blank entries are dropped.
                for (String pic : r.p.get("userPic").split(",")) if (!pic.trim().isEmpty()) pics.add(row("detail_addres", pic.trim()));
                u.put("user_detail", pics);
                changed++;
            }
            if (changed == 0) throw new Fail("201", "没有要修改的资料");
            return st.userView(s(u, "userid"));
        });
        Route browse = r -> {
            String id = s(me(r), "userid");
            boolean mine = r.path.contains("commbrow"); // BrowseActivity: commbrow.aspx = my visitors, browse.aspx = my footprints
            List<Object> out = new ArrayList<>();
            Set<String> seen = new java.util.HashSet<>(); // one row for each user, at the latest visit
            synchronized (st.visits) {
                for (int i = st.visits.size() - 1; i >= 0; i--) {
                    String[] v = st.visits.get(i);
                    // v[1] is the viewed user and v[0] the viewer. For my visitors (mine), rows
                    // match on v[1] and show v[0]; for my footprints they match on v[0] and show
                    // v[1].
                    if (v[mine ? 1 : 0].equals(id) && seen.add(v[mine ? 0 : 1])) {
                        out.add(withUser(row("createtime", v[2], "type", mine ? 0 : 1, "userid_see", v[0], "see_userid", v[1]), v[mine ? 0 : 1]));
                    }
                }
            }
            return out;
        };
        routes.put("api/browse.aspx", browse);
        routes.put("api/commbrow.aspx", browse);
        routes.put("api/blanklist.aspx", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : st.related(st.blocks, s(me(r), "userid"), false)) out.add(withUser(row("see_userid", id), id));
            return out;
        });
        routes.put("api/userrelationslist.aspx", r -> st.relationsOf(s(me(r), "userid")));
        routes.put("api/relations/user_relations.aspx", r -> { // confessions to the user (LoveNewData), the confessor's user fields merged
            String me = s(me(r), "userid");
            List<Object> out = new ArrayList<>();
            synchronized (st.loveNotes) {
                // Each match is put at the front, so the result runs in the reverse of the stored
                // order.
                for (Map<String, Object> l : st.loveNotes) if (s(l, "accpet_userid").equals(me)) out.add(0, withUser(l, s(l, "userid")));
            }
            return out;
        });
        routes.put("api/userattention.aspx", r -> { // AttentionFragment: type 1 whom the user follows, 2 the user's fans
            List<Object> out = new ArrayList<>();
            for (String id : st.related(st.follows, s(me(r), "userid"), "2".equals(r.get("type")))) {
                Map<String, Object> v = st.userView(id);
                // fans is copied as text under fans_number, the name this list reads.
                v.put("fans_number", String.valueOf(v.get("fans")));
                out.add(v);
            }
            return out;
        });
        routes.put("api/user_referrer/user_referrer.aspx", r -> {
            String me = s(me(r), "userid");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : st.users.values()) {
                if (!s(u, "referrer").equals(me)) continue;
                Map<String, Object> v = st.userView(s(u, "userid"));
                long earned = 0; // what the referrer earned through this user
                // The amount is the sum of the caller's referrer log entries whose from field is
                // this user, sent as text.
                for (Map<String, Object> m : st.logOf(me, "referrer")) if (s(m, "from").equals(s(u, "userid"))) earned += n(m, "money");
                v.put("ref_money", String.valueOf(earned));
                out.add(v);
            }
            return out;
        });
        routes.put("api/search.aspx", r -> {
            String key = r.get("keyWord");
            if (key.isEmpty()) throw new Fail("201", "请输入关键字");
            List<Object> users = new ArrayList<>(), rooms = new ArrayList<>(), skills = new ArrayList<>();
            for (Map<String, Object> u : st.users.values()) {
                // Nicknames match on a substring, a user's display id only exactly. Room names and
                // skill names or descriptions also match on a substring, and all comparisons are
                // case-sensitive.
                if (s(u, "name_nike").contains(key) || Store.displayId(u).equals(key)) users.add(st.userView(s(u, "userid")));
            }
            for (Map<String, Object> room : st.rooms.values()) {
                if (s(room, "room_name").contains(key)) {
                    Map<String, Object> v = st.roomView(room, server.roomPort());
                    v.put("username", v.get("send_name_nike"));
                    v.put("room_key", String.join("-", s(v, "service_ip"), s(v, "service_prot"), s(v, "room_passwrod"), s(v, "online_number"),
                            s(v, "service_id"), s(v, "room_sdk_id"))); // SearchActivity.enterLiveRoom: ip-port-password-online-room-sdk id
                    rooms.add(v);
                }
            }
            for (Map<String, Object> k : st.skills.values()) {
                if (!s(k, "skill_name").contains(key) && !s(k, "skill_body").contains(key)) continue;
                Map<String, Object> v = new LinkedHashMap<>(k);
                v.put("id", s(k, "skill_id")); // SearchActivity opens the skill card with id, its rows show group_key
                v.put("group_key", s(k, "skill_name"));
                skills.add(v);
            }
            if (users.isEmpty() && skills.isEmpty() && rooms.isEmpty()) return new ArrayList<Object>(); // SearchActivity: 未搜索到数据
            return java.util.Arrays.asList(row("userList", users), row("skillList", skills), row("roomJson", rooms)); // SearchActivity reads the three lists from elements 0, 1, 2
        });
        routes.put("api/feedback.aspx", r -> {
            me(r);
            if (r.get("problem").isEmpty()) throw new Fail("201", "请填写问题");
            st.feedback.add(row("userid", r.uid(), "problem", r.get("problem"), "contact", r.get("contact"), "create_time", Store.now()));
            // The id is the size of the feedback list after the add, so ids count up from 1.
            return row("id", String.valueOf(st.feedback.size()));
        });
        routes.put("api/userprivateset.aspx", r -> {
            Map<String, Object> u = me(r);
            String[][] flags = {{"G13", "user_charm_bit"}, {"G7", "user_treasure_bit"}, {"G8", "user_notice_bit"}, {"G9", "user_brow_bit"},
                    {"G10", "user_anonymity"}, {"G11", "user_message_anonymity"}, {"G0", "user_room_list_bit"}, {"G12", "user_communicate_anonymity"}, {"G15", "user_close_message"}};
            Map<String, Object> out = new LinkedHashMap<>();
            // A flag is true only when the record holds the text "1" under set_ plus its G code;
            // any other value gives false. For example, set_G13 = "1" makes user_charm_bit true.
            for (String[] f : flags) out.put(f[1], "1".equals(s(u, "set_" + f[0])));
            out.put("user_service_state", Boolean.TRUE.equals(u.get("user_service_state")));
            out.put("user_message_money", s(u, "user_message_money"));
            out.put("user_login_state", st.loginState(u));
            return out;
        });
        // --- verification and withdrawals
        routes.put("api/realnameauth.aspx", r -> {
            Map<String, Object> u = me(r);
            // The id number must be 17 digits followed by a digit or X/x. Success sets
            // audi_Authentication to 1; only operator/notice with M5 raises it to 3, which
            // financial.aspx requires.
            if (r.get("realname").isEmpty() || !r.get("idnumber").matches("\\d{17}[\\dXx]")) throw new Fail("201", "身份信息不完整");
            u.put("user_true_name", r.get("realname"));
            u.put("idnumber", r.get("idnumber"));
            u.put("frontpic", r.get("frontpic"));
            u.put("reversepic", r.get("reversepic"));
            u.put("audi_Authentication", 1);
            return row("state", 1);
        });
        routes.put("api/certification.aspx", r -> {
            Map<String, Object> u = me(r);
            return row("userid", n(u, "userid"), "user_true_name", s(u, "user_true_name"), "user_id_number", s(u, "idnumber"),
                    "user_id_number_front", s(u, "frontpic"), "user_id_number_reverse", s(u, "reversepic"), "audi_Authentication", n(u, "audi_Authentication"));
        });
        routes.put("api/financial.aspx", r -> {
            Map<String, Object> u = me(r);
            // Bank details need real-name state 3. This sets audi_bank to 1, and operator/review
            // with what=bank moves it from 1 to 3.
            if (n(u, "audi_Authentication") != 3) throw new Fail("202", "请先完成实名认证");
            if (r.get("cardnumber").isEmpty()) throw new Fail("201", "请填写账号");
            u.put("cardnumber", r.get("cardnumber"));
            u.put("backaddress", r.get("backaddress"));
            u.put("audi_bank", 1);
            return row("state", 1);
        });
        routes.put("api/bankconfirmation.aspx", r -> {
            Map<String, Object> u = me(r);
            return row("bank_id_number", s(u, "cardnumber"), "bank_addres", s(u, "backaddress"));
        });
        routes.put("api/drawmoney.aspx", r -> page(st.logOf(s(me(r), "userid"), "withdraw", "exchange"), r.page())); // 兑换记录: diamonds to money or gold
        routes.put("api/exchangemoney.aspx", r -> page(st.logOf(s(me(r), "userid"), "exchange"), r.page()));
        routes.put("api/rushmoney.aspx", r -> page(st.logOf(s(me(r), "userid"), "recharge"), r.page()));
        routes.put("api/consumptionmoney.aspx", r -> page(st.logOf(s(me(r), "userid"), "spend"), r.page()));
        // These are the gifts the caller received, newest first, paged by 20.
        routes.put("api/assessmoney.aspx", r -> page(giftRows(s(me(r), "userid"), true), r.page()));
        routes.put("api/getusergiftlist.aspx", r -> page(giftRows(s(me(r), "userid"), "1".equals(r.get("typeid"))), r.page())); // 1 received, 0 sent
        routes.put("api/uservipdata.aspx", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> v = st.userView(s(u, "userid"));
            v.put("user_vip_stopdate", "");
            v.put("vip_id", s(u, "user_vip_lev"));
            return v;
        });
        routes.put("api/uservipall.aspx", r -> {
            me(r);
            return st.table("vip_tiers", row("platinum_vip", new ArrayList<Object>(), "diamond_vip", new ArrayList<Object>(), "king_vip", new ArrayList<Object>()));
        });
        // --- gifts and bag
        routes.put("api/sysgiftlist.aspx", r -> st.giftCatalog());
        routes.put("api/userbaglist.aspx", r -> {
            Map<String, Integer> bag = st.bags.get(s(me(r), "userid"));
            List<Object> out = new ArrayList<>();
            if (bag != null) {
                for (Map.Entry<String, Integer> e : bag.entrySet()) {
                    String[] g = st.gift(e.getKey());
                    // Only catalogue gifts with a count above 0 are listed. The count is repeated
                    // under price_number and number.
                    if (g != null && e.getValue() > 0) {
                        out.add(row("gift_id", g[0], "gift_name", g[1], "gift_money", g[2], "price_number", String.valueOf(e.getValue()),
                                "number", String.valueOf(e.getValue()), "gfit_pic", st.giftPic(g[0]), "gift_iocn", st.giftPic(g[0]), "gift_effects", ""));
                    }
                }
            }
            return out;
        });
        Route rank = r -> {
            boolean charm = r.path.contains("charm");
            // since is in epoch seconds: typeid 1 covers the last 24 hours, 2 the last 30 days,
            // and anything else all time (0). These are rolling windows, not calendar days.
            long since = "1".equals(r.get("typeid")) ? System.currentTimeMillis() / 1000 - 86400
                    : "2".equals(r.get("typeid")) ? System.currentTimeMillis() / 1000 - 30L * 86400 : 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : st.users.keySet()) {
                long v = st.giftSum(id, charm, since);
                Map<String, Object> u = st.userView(id);
                // Only users whose chosen sum is above 0 appear. Each row also carries both the
                // charm and the treasure sum for the same window.
                if (v > 0) out.add(withUser(row("number", String.valueOf(v), "moneyall", String.valueOf(v), "send_name_nike", s(u, "name_nike"),
                        "send_user_pic", s(u, "user_pic"), "send_user_sex_addres", s(u, "user_sex_addres"),
                        "send_user_charm", String.valueOf(st.giftSum(id, true, since)), "send_user_treasure", String.valueOf(st.giftSum(id, false, since))), id));
            }
            // Rows are sorted high to low, then ranks 1 to n are written, then the list is paged,
            // so page 2 starts at rank 21.
            out.sort((a, b) -> Long.compare(n(b, "number"), n(a, "number")));
            for (int i = 0; i < out.size(); i++) out.get(i).put("rankid", String.valueOf(i + 1)); // RankAdapter: medals for 1-3
            return page(out, r.page());
        };
        routes.put("api/rankcharm.aspx", rank);
        routes.put("api/ranktreasure.aspx", rank);
        // --- dynamics
        routes.put("api/releasedynamic.aspx", r -> {
            Map<String, Object> u = me(r);
            // A post needs text or a media URL; either one is enough.
            if (r.get("body").isEmpty() && r.get("dynamicUrl").isEmpty()) throw new Fail("201", "内容不能为空");
            // dynamicType 2 is a video, which keeps its URL, gets a generated cover and scale
            // 0.5625 instead of 1. Type 1 keeps the URL as sound and gets its length in seconds
            // from the stored file. Other types keep the first comma-separated URL as the picture.
            String id = st.newId(), type = r.get("dynamicType"), url = r.get("dynamicUrl");
            // a picture post shows its first picture (the rows and viewers read skill_pic as one URL); a video gets a cover made here
            st.dynamics.add(0, row("order_id", id, "user_all_id", s(u, "userid"), "skill_body", r.get("body"), "skill_id", r.get("skillType"),
                    "dynamic_type", type, "skill_pic", "2".equals(type) || "1".equals(type) ? "" : url.split(",")[0],
                    "skill_video", "2".equals(type) ? url : "", "video_pic", "2".equals(type) ? cover(r) : "", "scale", "2".equals(type) ? 0.5625 : 1,
                    "skill_vod_sound", "1".equals(type) ? url : "", "mp3_len", "1".equals(type) ? seconds(url) : 0, "create_time", Store.now(), "audi_state", "1"));
            // The socket side is notified for this user, as saveSkill and the voice review also
            // do, and data is the new post's id as plain text.
            server.sockets.tasksDone(s(u, "userid"));
            return id;
        });
        routes.put("api/personaldynamic.aspx", r -> {
            String viewer = r.uid();
            // Any type_id, even an empty one, gives the whole feed; without it, only the viewer's
            // own posts are listed. The viewer id also decides bool_praise in each row.
            boolean feed = r.p.containsKey("type_id");
            List<Object> out = new ArrayList<>();
            synchronized (st.dynamics) {
                for (Map<String, Object> d : st.dynamics) {
                    if (feed || s(d, "user_all_id").equals(viewer)) out.add(dynamicView(d, viewer));
                }
            }
            return page(out, r.page());
        });
        routes.put("api/usercommentall.aspx", r -> {
            List<Map<String, Object>> c = st.comments.get(r.get("order_id"));
            List<Object> out = new ArrayList<>();
            // comment_id holds the author's id, so each comment row gets its author's user fields
            // merged in.
            if (c != null) for (Map<String, Object> x : c) out.add(withUser(x, s(x, "comment_id")));
            return page(out, r.page());
        });
        routes.put("api/comments.aspx", r -> {
            // commentID is the author and dynamicID the target, which may be an order id or a post
            // id. An order with that id is checked first.
            String who = r.get("commentID"), target = r.get("dynamicID");
            if (st.user(who) == null) throw new Fail("301", "用户不存在");
            if (r.get("commentBodyCont").isEmpty() && r.get("gradeSum").isEmpty()) throw new Fail("201", "评论不能为空");
            Map<String, Object> order = st.orders.get(target);
            if (order == null && findDynamic(target) == null) throw new Fail("202", "内容不存在");
            if (order != null) { // a rated order is complete: the seller is paid
                // Locking the order makes the check, the state change and the credit one step. Of
                // two ratings of one order at the same time, only the first finds state 165 and
                // pays.
                synchronized (order) {
                    // The state is read after Store.advance has run on the order. Only the buyer
                    // may rate, and only in state 165; the order then goes to 396 and the seller
                    // is credited all_price in diamonds.
                    Store.advance(order);
                    if (!"165".equals(s(order, "order_state")) || !who.equals(s(order, "user_all_id"))) throw new Fail("203", "订单不能评价");
                    Store.setState(order, "396");
                    st.credit(s(order, "accept_userid"), "diamond", n(order, "all_price"), "订单收入");
                    server.push("0", s(order, "accept_userid"), "M19", "W1β订单[" + target + "]已评价，收入已到账-W7β" + Store.now());
                }
            }
            st.comments.computeIfAbsent(target, k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()))
                    .add(row("comment_id", who, "comment_body_cont", r.get("commentBodyCont"), "grade_sum", r.get("gradeSum"),
                            "label_id", r.get("labelID"), "comment_body_pic", r.get("commentBodyPic"), "createtime", Store.now()));
            // sum_comment is the count of comments on the target after this one is added.
            return row("order_id", target, "sum_comment", st.comments.get(target).size());
        });
        // --- uploads
        Route upload = r -> {
            me(r);
            if (r.files.isEmpty()) throw new Fail("201", "没有文件");
            // Only the first file part in arrival order is stored; other parts are ignored. data
            // is the stored file's URL on this server.
            return store(r, r.files.keySet().iterator().next());
        };
        routes.put("api/upfileapp.aspx", upload);
        routes.put("api/upimg.aspx", upload);
        routes.put("api/upencryptfile.aspx", upload);
        // --- rooms
        Route roomList = r -> {
            String type = r.get("type_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : st.rooms.values()) {
                // An empty type_id lists every type, and masked rooms are left out. The busiest
                // room comes first by online_number.
                if ((type.isEmpty() || type.equals(s(room, "room_type"))) && !"1".equals(s(room, "masked"))) out.add(st.roomView(room, server.roomPort()));
            }
            out.sort((a, b) -> Long.compare(n(b, "online_number"), n(a, "online_number")));
            return page(out, r.page());
        };
        routes.put("api/roomtype.aspx", roomList);
        routes.put("api/roomtypeone.aspx", roomList);
        routes.put("api/roomcloseend.aspx", r -> {
            Map<String, Object> room = st.rooms.get(r.get("roomid"));
            if (room == null) throw new Fail("202", "房间不存在");
            long sum = 0;
            synchronized (st.giftLog) {
                // The room's total is price times count, summed over the whole gift log under its
                // lock.
                for (Map<String, Object> g : st.giftLog) if (s(g, "room_id").equals(r.get("roomid"))) sum += n(g, "gift_money") * n(g, "gift_number");
            }
            return row("money_dm", String.valueOf(sum), "inroom_number", st.roomView(room, 0).get("online_number"),
                    "fans_number", String.valueOf(st.countFollows(s(room, "room_compere"), true)));
        });
        Route roomRank = r -> { // the room's gifts of this day (typeid 1), week (2) or month (3), by receiver (charm) or sender
            boolean charm = r.path.contains("charm");
            java.time.LocalDate today = java.time.LocalDate.ofEpochDay(Store.today());
            // since is the start of the window in epoch seconds: the day number times 86400 for
            // today, the week's first day or the 1st of the month. Day 19500, for example, gives
            // 1684800000.
            long since = 86400L * ("2".equals(r.get("typeid")) ? Store.weekStart(Store.today()) : "3".equals(r.get("typeid")) ? today.withDayOfMonth(1).toEpochDay() : Store.today());
            Map<String, Long> sums = new LinkedHashMap<>();
            Map<String, Object> room = null;
            // The room is found by its host. If several rooms share a host, the last one seen
            // wins; with none, the list stays empty.
            for (Map<String, Object> x : st.rooms.values()) if (s(x, "room_compere").equals(r.get("roomuserid"))) room = x;
            synchronized (st.giftLog) {
                for (Map<String, Object> g : st.giftLog) {
                    if (room != null && s(g, "room_id").equals(s(room, "room_id")) && n(g, "create_time") >= since) {
                        sums.merge(s(g, charm ? "accpet_userid" : "send_userid"), n(g, "gift_money") * n(g, "gift_number"), Long::sum);
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : sums.entrySet()) {
                Map<String, Object> u = st.userView(e.getKey());
                out.add(row("userid", e.getKey(), "moneyall", String.valueOf(e.getValue()), "send_name_nike", s(u, "name_nike"), "send_user_pic", s(u, "user_pic"),
                        "send_user_sex_addres", s(u, "user_sex_addres")));
            }
            out.sort((a, b) -> Long.compare(n(b, "moneyall"), n(a, "moneyall")));
            for (int i = 0; i < out.size(); i++) out.get(i).put("rankid", String.valueOf(i + 1));
            return out;
        };
        routes.put("api/roomrankcharm.aspx", roomRank);
        routes.put("api/roomranktreasure.aspx", roomRank);
        routes.put("api/message_data_cach.aspx", r -> {
            synchronized (st.hiTalk) {
                // The copy and reversal happen under the lock, newest first. Because the page is
                // fixed at 1, only the first 20 entries are returned.
                List<Object> out = new ArrayList<>(st.hiTalk);
                Collections.reverse(out);
                return page(out, 1);
            }
        });
        // --- music
        routes.put("api/musicmanager.aspx", r -> {
            List<Object> out = new ArrayList<>();
            // Lists every catalogue song; song() also creates its silent audio file the first
            // time.
            for (int i = 0; i < Store.SONGS.length; i++) out.add(song(r, i));
            return out;
        });
        routes.put("api/v3/search/song", r -> {
            String key = r.get("keyword");
            List<Object> info = new ArrayList<>();
            for (int i = 0; i < Store.SONGS.length; i++) {
                String[] sg = Store.SONGS[i];
                // An empty keyword lists all songs. The hash is md5 of name plus singer, which
                // searchmusic.aspx recomputes to match, so the two paths agree without storing
                // hashes.
                if (key.isEmpty() || sg[0].contains(key) || sg[1].contains(key)) {
                    info.add(row("songname", sg[0], "singername", sg[1], "hash", Store.md5(sg[0] + sg[1]), "type", 2, "filename", sg[1] + " - " + sg[0]));
                }
            }
            return row("total", info.size(), "info", info);
        });
        routes.put("api/searchmusic.aspx", r -> {
            for (int i = 0; i < Store.SONGS.length; i++) {
                // This is a linear search that recomputes each song's hash; an unknown hash gives
                // 201.
                if (Store.md5(Store.SONGS[i][0] + Store.SONGS[i][1]).equals(r.get("hash"))) {
                    Map<String, Object> sg = song(r, i);
                    return row("hash", r.get("hash"), "song_name", sg.get("song"), "author_name", sg.get("singer"), "play_url", sg.get("path"), "img", "", "lyrics", sg.get("lrc"));
                }
            }
            throw new Fail("201", "没有这首歌");
        });
        // --- orders and skills
        routes.put("api/skilladd_new.aspx", r -> saveSkill(r, true));
        routes.put("api/skilledit_new.aspx", r -> saveSkill(r, false));
        Route skillList = r -> {
            String type = r.get("type_id", "skill_id");
            // personalskillall without type_id lists the caller's own skills. Every other case
            // filters by type_id (or skill_id) when one is given, and lists all skills otherwise.
            boolean own = r.path.contains("personalskillall") && !r.p.containsKey("type_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : st.skills.values()) {
                if (own ? s(k, "user_all_id").equals(r.uid()) : type.isEmpty() || type.equals(s(k, "skill_id"))) {
                    Map<String, Object> v = withUser(k, s(k, "user_all_id"));
                    v.put("user_Sig_sound", s(k, "skill_vod_sound")); // a skill's row: its own voice sample, not the profile's
                    v.put("user_score", String.valueOf(score(s(k, "user_all_id"), s(k, "skill_id"))));
                    v.put("accpet_order_number", String.valueOf(accepted(s(k, "user_all_id"), s(k, "skill_id"))));
                    v.put("NickName", s(v, "name_nike")); // the seller, as SkillAdapter reads it
                    v.put("userpic", s(v, "user_pic"));
                    v.put("SexIcon", s(v, "user_sex_addres"));
                    out.add(v);
                }
            }
            return page(out, r.page());
        };
        routes.put("api/personalskillall.aspx", skillList);
        routes.put("api/typedata.aspx", skillList);
        routes.put("api/recommendedplaylist.aspx", skillList);
        routes.put("api/typeskill.aspx", r -> {
            // Skill records are keyed as owner id, a colon and the skill type: browuserid 12 and
            // skill_id 3 give "12:3".
            Map<String, Object> k = st.skills.get(r.get("browuserid") + ":" + r.get("skill_id"));
            if (k == null) throw new Fail("202", "技能不存在");
            Map<String, Object> v = withUser(k, r.get("browuserid"));
            v.put("user_Sig_sound", s(k, "skill_vod_sound"));
            v.put("service_time", s(st.item("skill_types", "id", r.get("skill_id")), "service_time")); // the hours the operator takes the skill's orders
            Map<String, Long> tags = new LinkedHashMap<>();
            List<Object> comments = new ArrayList<>();
            // Walks every order of this seller for this skill. Each comment is put at the front,
            // so later ones come first, and each comment's label_id is counted for the tag list.
            for (Map<String, Object> o : st.orders.values()) {
                if (!s(o, "accept_userid").equals(r.get("browuserid")) || !s(o, "skill_id").equals(r.get("skill_id"))) continue;
                for (Map<String, Object> c : st.comments.getOrDefault(s(o, "order_id"), new ArrayList<Map<String, Object>>())) {
                    Map<String, Object> who = st.user(s(c, "comment_id"));
                    Map<String, Object> cv = new LinkedHashMap<>(c);
                    cv.put("comment_user_pic", s(who, "user_pic"));
                    cv.put("comment_name_nick", s(who, "name_nike"));
                    comments.add(0, cv);
                    tags.merge(s(c, "label_id"), 1L, Long::sum);
                }
            }
            List<Object> userTags = new ArrayList<>();
            // Only tags that comments used are shown, each with its picture URL made absolute by
            // onSite and its use count.
            for (Map<String, Object> t : st.rows("basekey", "tag_all")) {
                if (tags.containsKey(s(t, "id"))) userTags.add(row("tag_url", onSite(s(t, "group_values_one")), "tag_number", String.valueOf(tags.get(s(t, "id")))));
            }
            Map<String, Object> owner = st.user(r.get("browuserid"));
            v.put("user_comment", comments);
            v.put("user_tag", userTags);
            v.put("user_score", score(r.get("browuserid"), r.get("skill_id")));
            v.put("accpet_order_number", String.valueOf(accepted(r.get("browuserid"), r.get("skill_id"))));
            v.put("user_login_state_exp", st.loginState(owner).isEmpty() ? (server.online(r.get("browuserid")) ? "在线" : "离线") : st.loginState(owner));
            return v;
        });
        routes.put("api/getskillorderinfo.aspx", r -> {
            String me = s(me(r), "userid");
            // Counts the orders the caller accepted. States 396 and 384 count as done and add
            // their price. successRate is a whole percentage: 3 done of 4 gives 75, and no orders
            // gives "0".
            int all = 0, done = 0;
            long money = 0;
            for (Map<String, Object> o : st.orders.values()) {
                if (s(o, "accept_userid").equals(me)) {
                    all++;
                    if ("396".equals(s(o, "order_state")) || "384".equals(s(o, "order_state"))) {
                        done++;
                        money += n(o, "all_price");
                    }
                }
            }
            return row("totalNumber", String.valueOf(all), "failNumber", String.valueOf(all - done), "successRate",
                    all == 0 ? "0" : String.valueOf(100 * done / all), "moneyAll", String.valueOf(money), "type", n(row("t", r.get("typeID")), "t"));
        });
        routes.put("api/placeorder.aspx", r -> { // XiadanActivity: userid = the skill's owner, customerUserID = the buyer
            Map<String, Object> u = st.user(r.get("customerUserID"));
            // me(r) here checks the seller named by userid, while customerUserID is the buyer
            // whose record is kept.
            if (u == null || me(r) == null) throw new Fail("301", "用户不存在");
            Map<String, Object> k = st.skills.get(r.uid() + ":" + r.get("skillType"));
            if (k == null) throw new Fail("202", "对方没有这个技能");
            if (r.uid().equals(s(u, "userid"))) throw new Fail("201", "不能给自己下单");
            // A count below 1 becomes 1.
            int count = Math.max(1, (int) n(row("x", r.get("number")), "x"));
            String id = st.newId();
            // all_price is the unit price times the count, and Store.later gets 30 times the count
            // to compute stop_time. The order starts in state 36.
            st.orders.put(id, row("order_id", id, "user_all_id", s(u, "userid"), "accept_userid", r.uid(),
                    "skill_base_id_exp", s(k, "skill_name"), "skill_id", r.get("skillType"), "skill_price", s(k, "skill_price"),
                    "skill_number", String.valueOf(count), "all_price", String.valueOf(n(k, "skill_price") * count),
                    "service_time", Store.seconds(r.get("serviceTime")), "body", r.get("body"),
                    "skill_time", r.get("serviceTime"), "stop_time", Store.later(r.get("serviceTime"), 30 * count), "order_state", "36", "order_state_exp", "待支付",
                    "create_time", Store.now()));
            return id;
        });
        routes.put("api/orderlist.aspx", r -> {
            String me = s(me(r), "userid");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.orders.values()) {
                // Lists the caller's orders as buyer or as seller. orderView runs Store.advance on
                // each live order as it builds the row.
                if (s(o, "user_all_id").equals(me) || s(o, "accept_userid").equals(me)) out.add(orderView(o));
            }
            return out;
        });
        routes.put("api/orderone.aspx", r -> {
            Map<String, Object> o = st.orders.get(r.get("order_id"));
            if (o == null) throw new Fail("202", "订单不存在");
            return Collections.singletonList(orderView(o));
        });
        routes.put("api/pushshoworder.aspx", r -> { // Home's wall: the published reward orders (X20), newest first
            List<Object> out = new ArrayList<>();
            synchronized (st.rewardOrders) {
                for (Map<String, Object> o : st.rewardOrders) {
                    // Unpublished orders (Status -1) are skipped. A gold order (type 0) shows its
                    // gold; others show the gift as name x count.
                    if ("-1".equals(s(o, "Status"))) continue;
                    String[] g = st.gift(s(o, "GiftID"));
                    boolean gold = "0".equals(s(o, "OrderTypeID"));
                    out.add(row("username", s(st.user(s(o, "UserID")), "name_nike"), "typeorder", gold ? "订单悬赏" : "告白悬赏", "goldNumber", gold ? n(o, "GoldNumber") : 0,
                            "gift_exp", g == null ? "" : g[1] + "x" + s(o, "GiftNumber"), "user_pic", s(st.user(s(o, "UserID")), "user_pic")));
                }
            }
            // The page is fixed at 1, so the wall shows at most 20 orders.
            return page(out, 1);
        });
        // --- voice actors and calls
        routes.put("api/callsound.aspx", r -> {
            Map<String, Object> u = me(r);
            if (r.get("price_sound_call").isEmpty()) throw new Fail("201", "请填写通话价格");
            // The settings are overwritten as sent; empty values are stored as empty text.
            u.put("price_sound_call", r.get("price_sound_call"));
            u.put("city_like", r.get("city_like"));
            u.put("sound_vod_sing", r.get("sound_vod_sing"));
            u.put("sound_pic", r.get("sound_pic"));
            u.put("sound_sy_sing", r.get("sound_sy_sing"));
            u.put("sound_gx_sing", r.get("sound_gx_sing"));
            u.put("sound_lable_id", r.get("sound_lable_id"));
            u.put("sound_audi", "0"); // under review until the operator passes it (2)
            return row("sound_audi", "0");
        });
        Route actors = r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : st.users.values()) {
                // Only approved voice actors (sound_audi 2) other than the caller are listed. The
                // path narrows the list: pushuserid to those online, soundcallman to users with
                // user_sex true, soundcallcity to city_like equal to city. The other four paths
                // list every approved actor.
                if ("2".equals(s(u, "sound_audi")) && !s(u, "userid").equals(r.uid()) && (!r.path.contains("pushuserid") || server.online(s(u, "userid"))) // pushuserid: those online
                        && (!r.path.contains("soundcallman") || Boolean.TRUE.equals(u.get("user_sex"))) && (!r.path.contains("soundcallcity") || r.get("city").equals(s(u, "city_like")))) {
                    Map<String, Object> v = st.userView(s(u, "userid"));
                    v.put("username", v.get("name_nike"));
                    v.put("name_nick", v.get("name_nike"));
                    v.put("sex_bool", String.valueOf(v.get("user_sex")));
                    v.put("online_exp", server.online(s(u, "userid")) ? "在线" : "离线");
                    out.add(v);
                }
            }
            return page(out, r.page());
        };
        for (String p : new String[]{"pushuserid", "soundlovemanwomen", "soundcall", "soundcallboss", "calltypepop", "soundcallcity", "soundcallman"}) routes.put("api/sound_call/" + p + ".aspx", actors);
        Route callLog = r -> { // CallRecordFragment typeid: 1 all, 2 placed, 3 received, 4 answered calls the caller has not rated
            String me = s(me(r), "userid"), type = r.get("typeid");
            List<Object> out = new ArrayList<>();
            synchronized (st.calls) {
                for (Map<String, Object> c : st.calls) {
                    boolean mine = s(c, "userid_see").equals(me);
                    // Calls not involving the caller are skipped first; mine means the caller
                    // placed the call (userid_see). Because && binds tighter than ||, each clause
                    // stands alone. Type 4 keeps placed calls that were answered (call_state true)
                    // and not yet rated (grate_bit not true).
                    if (!mine && !s(c, "see_userid").equals(me) || "2".equals(type) && !mine || "3".equals(type) && mine
                            || "4".equals(type) && (!mine || !Boolean.TRUE.equals(c.get("call_state")) || Boolean.TRUE.equals(c.get("grate_bit")))) continue;
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    // An empty typeid is reported as type 1.
                    v.put("type", Integer.parseInt(type.isEmpty() ? "1" : type));
                    // accpet_ fields describe the callee (see_userid) and send_ fields the caller
                    // (userid_see).
                    for (String[] side : new String[][]{{"accpet_", "see_userid"}, {"send_", "userid_see"}}) {
                        Map<String, Object> u = st.userView(s(c, side[1]));
                        v.put(side[0] + "name_nike", s(u, "name_nike"));
                        v.put(side[0] + "user_sex_addres", s(u, "user_sex_addres"));
                    }
                    v.put("user_pic", s(st.user(s(c, "see_userid")), "user_pic"));
                    v.put("send_user_pic", s(st.user(s(c, "userid_see")), "user_pic"));
                    v.put("sound_call_time", n(c, "call_time")); // the answered call's length in seconds, as the rows read it
                    // Each match goes to the front, so the newest call comes first.
                    out.add(0, v);
                }
            }
            return page(out, r.page());
        };
        routes.put("api/sound_call/calltelallbrow.aspx", callLog);
        routes.put("api/sound_call/callsoundgarte.aspx", r -> { // CallDetailActivity: the call's rating (M77); no call_one_id while it has none
            String me = s(me(r), "userid");
            synchronized (st.calls) {
                for (Map<String, Object> c : st.calls) {
                    // A rating is returned only to the caller or callee of that call, and only
                    // once grate_bit is set.
                    if (Boolean.TRUE.equals(c.get("grate_bit")) && s(c, "call_one_id").equals(r.get("grateid")) && (me.equals(s(c, "userid_see")) || me.equals(s(c, "see_userid")))) {
                        return row("call_one_id", s(c, "call_one_id"), "user_grade", s(c, "user_grade"), "user_grade_lable_id", s(c, "sound_lable_id"));
                    }
                }
            }
            return row();
        });
        routes.put("api/sound_call/callsoundsum.aspx", r -> { // VoiceSettingActivity: today, this week, this month as the callee
            String me = s(me(r), "userid");
            List<Object> out = new ArrayList<>();
            for (long days : new long[]{1, 7, 30}) {
                // These are rolling windows of 1, 7 and 30 days back from now. call_rate is
                // answered calls over all incoming calls as a whole percentage: 2 of 3 gives 66.
                // Seconds are summed over every incoming call.
                long since = System.currentTimeMillis() / 1000 - days * 86400, number = 0, seconds = 0, all = 0;
                synchronized (st.calls) {
                    for (Map<String, Object> c : st.calls) {
                        if (!s(c, "see_userid").equals(me) || n(c, "createtime") < since) continue;
                        all++;
                        if (Boolean.TRUE.equals(c.get("call_state"))) number++;
                        seconds += n(c, "call_time");
                    }
                }
                out.add(row("call_number", String.valueOf(number), "call_time_sum", String.valueOf(seconds), "call_rate", String.valueOf(all == 0 ? 0 : 100 * number / all)));
            }
            return out;
        });
        // --- tasks and sign-in
        routes.put("api/systasksign.aspx", r -> {
            List<Object> out = new ArrayList<>();
            // A fixed seven-day table: day d pays 10 times d, so day 7 pays 70.
            for (int d = 1; d <= 7; d++) out.add(row("daynamekey", String.valueOf(d), "daynameshow", "第" + d + "天", "getmoney", String.valueOf(10 * d), "giftid", "", "giftnumber", 0));
            return out;
        });
        routes.put("api/taskdate/user_sign_day.aspx", r -> {
            String me = s(me(r), "userid");
            int start = Store.weekStart(Store.today());
            java.util.Set<Integer> days = st.signDays.getOrDefault(me, Collections.<Integer>emptySet());
            List<Object> out = new ArrayList<>();
            // Covers the seven days from Store.weekStart, as day numbers. sing_day is that day in
            // epoch seconds (day times 86400), and sing_bit is 1 when the user signed that day.
            for (int d = start; d < start + 7; d++) out.add(row("sing_id", String.valueOf(d - start + 1), "sing_day", String.valueOf(d * 86400L), "sing_bit", days.contains(d) ? 1 : 0));
            return out;
        });
        routes.put("api/usersigndata.aspx", r -> {
            String me = s(me(r), "userid");
            java.util.Set<Integer> days = st.signDays.getOrDefault(me, Collections.<Integer>emptySet());
            String[] names = {"one", "two", "three", "four", "five", "six", "seven"};
            Map<String, Object> out = new LinkedHashMap<>();
            // condition_one to condition_seven stand for the days of this week in order, with 1
            // for a day signed.
            for (int i = 0; i < 7; i++) out.put("condition_" + names[i], days.contains(Store.weekStart(Store.today()) + i) ? 1 : 0);
            return out;
        });
        routes.put("api/taskdate/user_task_new_day.aspx", r -> {
            String me = s(me(r), "userid");
            List<Object> out = new ArrayList<>();
            for (String[] t : Store.TASKS) {
                boolean claimed = st.claimedTasks.getOrDefault(me, Collections.<String>emptySet()).contains(t[0]);
                // Task rows are id, name, target, reward amount and type. Progress is capped at
                // the target, reward is 1 once the cap is reached, and get_reward is 1 once
                // claimed.
                int done = Math.min(st.taskProgress(me, t[0]), Integer.parseInt(t[2]));
                out.add(row("task_id", t[0], "task_name", t[1], "min_int", done, "max_int", t[2], "reward", done == Integer.parseInt(t[2]) ? 1 : 0,
                        "reward_type", "0", "goods_number", t[3], "get_reward", claimed ? 1 : 0, "task_type", t[4]));
            }
            return out;
        });
        // --- reward orders (悬赏): stored unpublished; the app then publishes (and pays) it over X20 with the id given in msg
        routes.put("api/userrewardorder.aspx", r -> {
            Map<String, Object> u = st.user(r.get("UserID"));
            if (u == null) throw new Fail("301", "用户不存在");
            String id = st.newId();
            // A new order starts at Status -1 (unpublished) and WinUserID 0. Only the listed
            // request fields are copied, as empty text when missing.
            Map<String, Object> o = row("OrderID", id, "ID", id, "UserID", s(u, "userid"), "Status", "-1", "WinUserID", "0", "CollectDate", Store.now());
            for (String k : new String[]{"OrderTypeID", "SkillID", "SkillLevel", "ContentText", "GoldNumber", "Sex", "GiftID", "GiftNumber",
                    "SignUpType", "Video", "HintUserIDs", "Picture", "Sounds", "SoundTimes"}) o.put(k, r.get(k));
            // The gold must cover rewardCost when the order is created, but nothing is debited in
            // this handler.
            if (n(u, "gold") < st.rewardCost(o)) throw new Fail("305", "余额不足");
            st.rewardOrders.add(0, o);
            return new Msg(id);
        });
        Route rewardList = r -> {
            String viewer = r.get("MyUserID", "userID"), state = r.get("OrderState");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (st.rewardOrders) {
                for (Map<String, Object> o : st.rewardOrders) {
                    // Unpublished orders are never listed. OrderID and OrderTypeID filter only
                    // when given, and an OrderState of 4 or empty means any state.
                    if (!"-1".equals(s(o, "Status")) && (r.get("OrderID").isEmpty() || r.get("OrderID").equals(s(o, "OrderID")))
                            && (r.get("OrderTypeID").isEmpty() || r.get("OrderTypeID").equals(s(o, "OrderTypeID")))
                            && (state.isEmpty() || "4".equals(state) || state.equals(s(o, "Status")))) out.add(rewardView(o, viewer));
                }
            }
            // The top path sorts before paging, so page 1 holds the 20 richest rewards.
            if (r.path.contains("top")) out.sort((a, b) -> Long.compare(n(b, "TotalGiftMoney"), n(a, "TotalGiftMoney"))); // the richest reward on top
            return page(out, r.page());
        };
        routes.put("api/rewardorderlist.aspx", rewardList);
        routes.put("api/rewardordertoplist.aspx", rewardList);
        // --- the operator's entry (not the app's): notices to a user, and what users sent to an operator account
        routes.put("operator/notice", r -> { // userid, cmd (M5-M17 ...), payload as the app reads it (e.g. W1β<text>)
            Map<String, Object> u = me(r);
            // cmd must be capital letters followed by digits, such as M5 or M115, and payload must
            // not be empty.
            if (!r.get("cmd").matches("[A-Z]+\\d+") || r.get("payload").isEmpty()) throw new Fail("201", "cmd and payload");
            if (r.get("cmd").equals("M5")) u.put("audi_Authentication", 3); // real name approved, as the app then takes it
            if (r.get("cmd").equals("M115")) server.sockets.guildInvites.put(s(u, "userid"), r.get("payload").split("-")[0]); // a guild's invite: guild id-text
            server.push("0", s(u, "userid"), r.get("cmd"), r.get("payload"));
            return row("userid", s(u, "userid"));
        });
        routes.put("operator/review", r -> { // userid, what (skill with id = the skill type, host, voice, idphoto, bank): passes what waits for review
            Map<String, Object> u = me(r);
            String me = s(u, "userid"), what = r.get("what");
            Map<String, Object> skill = st.skills.get(me + ":" + r.get("id"));
            // Each what passes only from its waiting state: skill 60 to 61, host 1 to 2, voice 0
            // to 2, bank 1 to 3, and idphoto when the current photo differs from the passed one.
            // Anything else, including a what with nothing waiting, gets 202.
            if (what.equals("skill") && skill != null && n(skill, "audit_state") == 60) {
                skill.put("audit_state", 61);
                server.push("0", me, "M7", "W1β你的技能" + s(skill, "skill_name") + "审核已通过-W7β" + Store.now());
            } else if (what.equals("host") && "1".equals(s(u, "user_announcer"))) {
                u.put("user_announcer", "2"); // A36 answers it
            } else if (what.equals("voice") && "0".equals(s(u, "sound_audi"))) {
                u.put("sound_audi", "2");
                server.push("0", me, "M70", "你的声优认证已通过");
                server.sockets.tasksDone(me);
            } else if (what.equals("idphoto") && !s(u, "id_photos").isEmpty() && !s(u, "id_photos").equals(s(u, "id_photos_passed"))) {
                u.put("id_photos_passed", s(u, "id_photos"));
                server.push("0", me, "M116", "你的ID照审核已通过");
            } else if (what.equals("bank") && n(u, "audi_bank") == 1) {
                u.put("audi_bank", 3);
                server.push("0", me, "M6", "W1β你的财务认证已通过-W7β" + Store.now());
            } else {
                throw new Fail("202", "没有待审核的" + what);
            }
            return row("userid", me, "what", what);
        });
        routes.put("operator/reports", r -> new ArrayList<Object>(st.reports)); // the reports users sent (J2), to review
        routes.put("operator/inbox", r -> { // the frames waiting for an operator account (e.g. 10000), oldest first
            List<Object> out = new ArrayList<>();
            // Each waiting frame is from, cmd and payload, oldest first.
            for (String[] f : server.waiting(s(me(r), "userid"))) out.add(row("from", f[0], "cmd", f[1], "payload", f[2]));
            return out;
        });
        // --- catalogues the app caches
        // room types to create a room of, their topics (room_sub_type, by the type's id in group_key), backgrounds
        routes.put("api/roombasekey.aspx", r -> onSite(st.table("roombasekey", new HashMap<String, Object>())));
        routes.put("api/basekey.aspx", r -> {
            List<Object> states = new ArrayList<>();
            // The fixed order states go in first. An order_state entry in the operator's basekey
            // table would replace them, because putAll runs afterwards.
            for (String[] o : Store.ORDER_STATES) states.add(row("id", Integer.parseInt(o[0]), "group_key", "order_state", "group_values", o[1]));
            Map<String, Object> out = row("order_state", states);
            out.putAll(st.table("basekey", new HashMap<String, Object>()));
            return onSite(out);
        });
        routes.put("api/userexchangelist.aspx", r -> st.logOf(s(me(r), "userid"), "fragment"));
        routes.put("api/roomuserlist.aspx", r -> {
            List<Object> out = new ArrayList<>();
            // Lists the members of the room given by roomid or room_id; an unknown room gives an
            // empty list.
            for (String id : st.roomMembers.getOrDefault(r.get("roomid", "room_id"), Collections.<String>emptySet())) out.add(st.userView(id));
            return out;
        });
        Route level = r -> {
            Map<String, Object> u = st.userView(s(me(r), "userid"));
            long v = n(u, r.path.contains("charm") ? "user_charm" : "user_treasure");
            // The level comes from Store.level of the charm or treasure value. needExp is the
            // level times 1000 minus the value, and maxExp is the level times 1000: level 3 and
            // value 2500 give needExp 500 and maxExp 3000.
            long lev = Store.level(v);
            return Collections.singletonList(row("userData", Collections.singletonList(row("icon", "", "currentLevel", String.valueOf(lev), "nextLevel",
                    String.valueOf(lev + 1), "needExp", String.valueOf(lev * 1000 - v), "userExp", v, "maxExp", lev * 1000)), "iconData", new ArrayList<Object>()));
        };
        routes.put("api/usercharmlevel.aspx", level);
        routes.put("api/usertreasurelevel.aspx", level);
        // --- ID photo wall
        routes.put("api/idphotosadd.aspx", r -> {
            Map<String, Object> u = st.user(r.get("userID"));
            if (u == null) throw new Fail("301", "用户不存在");
            if (r.get("photos").isEmpty()) throw new Fail("201", "请上传照片");
            // A new photo string is pending again, because getidphotosstate compares it with
            // id_photos_passed.
            u.put("id_photos", r.get("photos"));
            return row("state", 1);
        });
        routes.put("api/getidphotosstate.aspx", r -> { // IDPictureActivity: 201 under review, 202 passed, 203 refused, msg = the photo
            String photo = s(st.user(r.get("userID")), "id_photos");
            // No photo gives a normal 200 with state 0. Under review and passed are both sent as
            // Fail, so the code carries the state and msg the photo.
            if (photo.isEmpty()) return row("state", 0);
            throw new Fail(photo.equals(s(st.user(r.get("userID")), "id_photos_passed")) ? "202" : "201", photo); // under review until the operator passes it
        });
        routes.put("api/getidphotoslist.aspx", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : st.users.values()) {
                String id = s(u, "userid");
                if (s(u, "id_photos").isEmpty()) continue;
                int loves = 0;
                synchronized (st.likes) {
                    // Photo likes are stored as "liker>photoOWNER". The photo prefix keeps them
                    // from ending in ">" plus a post id, which dynamicView counts.
                    for (String l : st.likes) if (l.endsWith(">photo" + id)) loves++;
                }
                // ID is the user id parsed as an int, so a non-numeric user id throws and the call
                // answers 500.
                out.add(row("ID", Integer.parseInt(id), "UserID", id, "Photos", s(u, "id_photos"), "LoveNumber", loves, "NickName", s(u, "name_nike"),
                        "UserHeadPic", s(u, "user_pic"), "UserSex", u.get("user_sex"), "IsLove", st.likes.contains(r.get("userID") + ">photo" + id) ? 1 : 0));
            }
            return page(out, r.page());
        });
        routes.put("api/idphotoslove.aspx", r -> {
            if (st.user(r.get("userID")) == null || st.user(r.get("id")) == null) throw new Fail("201", "参数错误");
            String like = r.get("userID") + ">photo" + r.get("id");
            // Toggles the like: an existing one is removed, otherwise it is added. is_love reports
            // the state after the toggle.
            if (!st.likes.remove(like)) st.likes.add(like);
            return row("is_love", st.likes.contains(like) ? 1 : 0);
        });
        // --- sign-ups (IsSignUp 1) and comments (0, a reply names SignUpID) on reward orders
        routes.put("api/signupuser.aspx", r -> {
            Map<String, Object> u = st.user(r.get("UserID")), order = st.rewardOrder(r.get("OrderID"));
            if (u == null) throw new Fail("301", "用户不存在");
            if (order == null || "-1".equals(s(order, "Status"))) throw new Fail("202", "悬赏不存在");
            List<Map<String, Object>> ups = Store.list(order, "SignUps"), comments = Store.list(order, "Comments");
            Map<String, Object> row = row("ID", st.newId(), "SignUpID", "", "OrderID", s(order, "OrderID"), "OrderTypeID", s(order, "OrderTypeID"),
                    "UserID", s(u, "userid"), "ReplyUserID", r.get("ReplyUserID"), "IsSignUp", r.get("IsSignUp"), "TypeID", r.get("TypeID"),
                    "Commentary", r.get("Commentary"), "Sound", r.get("Sound"), "SoundTimes", r.get("SoundTimes"), "IsGet", "0", "CollectDate", Store.now());
            // A new row's SignUpID is its own ID. For a comment, the request's SignUpID names the
            // parent it replies to.
            row.put("SignUpID", row.get("ID"));
            // An IsSignUp other than 1 is a comment. With a matching parent it becomes a reply
            // under that comment; otherwise it is a top-level comment. count is the number of
            // top-level comments.
            if (!"1".equals(r.get("IsSignUp"))) {
                Map<String, Object> parent = null;
                for (Map<String, Object> c : comments) if (s(c, "ID").equals(r.get("SignUpID"))) parent = c;
                if (parent == null) comments.add(row);
                else Store.list(parent, "Replies").add(row);
                return row("count", comments.size());
            }
            // Sign-up checks run in this order: not the owner, order open (Status 0), not signed
            // up yet, fewer than 10 sign-ups, sex fits, and for gold orders (type 0) a skill
            // matching SkillID.
            if (s(u, "userid").equals(s(order, "UserID"))) throw new Fail("201", "不能报名自己的悬赏");
            if (!"0".equals(s(order, "Status"))) throw new Fail("203", "悬赏已结束");
            for (Map<String, Object> x : ups) if (s(x, "UserID").equals(s(u, "userid"))) throw new Fail("204", "已报名");
            if (ups.size() >= 10) throw new Fail("205", "报名已满");
            String sex = s(order, "Sex"); // 0 men only, 1 women only, 2 anyone
            // With Sex 0, a user whose user_sex is not true is refused; with Sex 1, one whose
            // user_sex is true is refused.
            if (sex.matches("[01]") && "0".equals(sex) != Boolean.TRUE.equals(u.get("user_sex"))) throw new Fail("206", "性别不符");
            if ("0".equals(s(order, "OrderTypeID")) && !st.skills.containsKey(s(u, "userid") + ":" + s(order, "SkillID"))) throw new Fail("308", "未认证该技能");
            ups.add(row);
            server.push("0", s(order, "UserID"), "M109", Json.write(row("send_user_pic", s(u, "user_pic"), "send_username", s(u, "name_nike"), // the order's owner hears of it (RewardJob)
                    "title", s(u, "name_nike") + "报名了你的悬赏", "order_info", s(order, "ContentText"), "order_id", s(order, "OrderID"))));
            return row("count", ups.size());
        });
        routes.put("api/signupuserlist.aspx", r -> {
            Map<String, Object> order = st.rewardOrder(r.get("OrderID"));
            if (order == null) throw new Fail("202", "悬赏不存在");
            List<Object> out = new ArrayList<>();
            // IsSignUp 1 lists sign-ups, anything else comments. Each row gets the author's and
            // the reply target's name and picture, and its replies are flattened into TwoData; the
            // raw Replies list is dropped.
            for (Map<String, Object> x : Store.list(order, "1".equals(r.get("IsSignUp")) ? "SignUps" : "Comments")) {
                Map<String, Object> v = rewardUser(x, s(x, "UserID"), "");
                v.putAll(rewardUser(new LinkedHashMap<String, Object>(), s(x, "ReplyUserID"), "Reply"));
                List<Object> two = new ArrayList<>();
                for (Map<String, Object> y : Store.list(x, "Replies")) {
                    Map<String, Object> w = st.user(s(y, "UserID"));
                    two.add(row("userHeadPic", s(w, "user_pic"), "nickName", s(w, "name_nike"), "commentary", s(y, "Commentary"),
                            "replyNickName", s(st.user(s(y, "ReplyUserID")), "name_nike"), "collectDate", n(y, "CollectDate")));
                }
                v.put("TwoData", two);
                v.remove("Replies");
                out.add(v);
            }
            return page(out, r.page());
        });
        // --- red packets: sums and lists of what was sent or taken
        routes.put("api/red_bag/red_bag_send.aspx", r -> page(st.logOf(s(me(r), "userid"), "redbag_send"), r.page()));
        routes.put("api/red_bag/red_bag_accept.aspx", r -> page(st.logOf(s(me(r), "userid"), "redbag_accept"), r.page()));
        Route bagSum = r -> {
            long sum = 0;
            // Both sum paths share this. "send" in the path picks the sent log, otherwise the
            // received one, and the same count and sum fill both the send and the accept fields.
            for (Map<String, Object> m : st.logOf(s(me(r), "userid"), r.path.contains("send") ? "redbag_send" : "redbag_accept")) sum += n(m, "money");
            int count = st.logOf(s(me(r), "userid"), r.path.contains("send") ? "redbag_send" : "redbag_accept").size();
            return row("send_count_redbag", String.valueOf(count), "send_money__bag", String.valueOf(sum), "accept_count_redbag", String.valueOf(count), "accept_money_bag", String.valueOf(sum));
        };
        routes.put("api/red_bag/red_bag_send_sum.aspx", bagSum);
        routes.put("api/red_bag/red_bag_accetp_sum.aspx", bagSum);
        // --- tables the stand-in holds none of (shop, lottery, activities, faces, boxes): empty as held
        Route none = r -> new ArrayList<Object>();
        for (String p : new String[]{"api/game/game_dahuasai.aspx", "api/gift_box/sysconfiggiftbox.aspx"}) {
            routes.put(p, none);
        }
        routes.put("api/sysfacelist.aspx", r -> onSite(java.util.Arrays.asList(row("gift_type_name", "表情", "gift_value", st.table("faces", new ArrayList<Object>()))))); // the chat's faces
        // --- shop catalogues (operator data): frames, cars, pretty numbers nobody holds yet
        routes.put("api/shop/user_employ_frame.aspx", r -> onSite(st.table("shop_frames", new ArrayList<Object>())));
        routes.put("api/shop/user_in_room.aspx", r -> st.table("shop_cars", new ArrayList<Object>()));
        routes.put("api/numbercode.aspx", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : st.table("pretty_numbers", new ArrayList<Object>())) {
                // Only pretty numbers that nobody holds are offered; the holder is looked up under
                // "number:" plus number_id.
                if (st.holder("number:" + s(Store.map(o), "number_id")) == null) out.add(o);
            }
            return out;
        });
        // The home index shares the dynamics handler, so it needs type_id to get the whole feed.
        // This line must stay after personaldynamic is registered, or it would store null and the
        // path would answer 404.
        routes.put("api/indexdata.aspx", routes.get("api/personaldynamic.aspx"));
        routes.put("api/getactivitiesdate.aspx", r -> onSite(st.table("activitiesdate", row("acti_data", new ArrayList<Object>(), "acti_money", new ArrayList<Object>()))));
        routes.put("api/luckylist.aspx", r -> { // the room lottery's winners, newest first
            List<Map<String, Object>> all;
            synchronized (st.luckyLog) {
                all = new ArrayList<>(st.luckyLog);
            }
            Collections.reverse(all);
            // numPerPage sets the page size, 20 by default and at least 1, unlike the fixed 20 of
            // page(). The log is copied under its lock and reversed so the newest winner comes
            // first.
            int per = r.get("numPerPage").matches("\\d+") ? Math.max(1, Integer.parseInt(r.get("numPerPage"))) : 20;
            int from = (r.page() - 1) * per;
            return from >= all.size() ? new ArrayList<Object>() : new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + per)));
        });
        routes.put("api/announcement.aspx", r -> st.table("announcements", new ArrayList<Object>()));
        routes.put("api/announcementinfo.aspx", r -> {
            // A linear search by id; an infoid that is not found gives 202.
            for (Map<String, Object> a : st.<List<Map<String, Object>>>table("announcements", new ArrayList<Map<String, Object>>())) {
                if (s(a, "id").equals(r.get("infoid"))) return a;
            }
            throw new Fail("202", "公告不存在");
        });
        Route contest = r -> { // 好声音: the voice actors by the gifts they received in the round (rank) or in the whole contest (user)
            List<Map<String, Object>> rounds = st.rows("basekey", "soundactivity");
            // With user in the path, all rounds merge into one span from the earliest start to the
            // latest end; otherwise only the round whose id is acti_id counts. When none match,
            // from stays at Long.MAX_VALUE and every sum is 0.
            long from = Long.MAX_VALUE, to = 0;
            for (Map<String, Object> x : rounds) {
                if (r.path.contains("user") || s(x, "id").equals(r.get("acti_id"))) {
                    from = Math.min(from, n(x, "group_values_one"));
                    to = Math.max(to, n(x, "group_values_two"));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : st.users.values()) {
                // Every approved voice actor gets a row, even with a sum of 0.
                if (!"2".equals(s(u, "sound_audi"))) continue;
                long sum = 0;
                synchronized (st.giftLog) {
                    for (Map<String, Object> g : st.giftLog) {
                        if (s(g, "accpet_userid").equals(s(u, "userid")) && n(g, "create_time") >= from && n(g, "create_time") <= to) sum += n(g, "gift_money") * n(g, "gift_number");
                    }
                }
                out.add(row("user_pic", s(u, "user_pic"), "username", s(u, "name_nike"), "gift_price", String.valueOf(sum), "activity_id", r.get("acti_id")));
            }
            out.sort((a, b) -> Long.compare(n(b, "gift_price"), n(a, "gift_price")));
            // Groups of 25 by rank: ranks 1 to 25 are group 1, 26 to 50 group 2, 51 to 75 group 3,
            // and every rank from 76 on is group 4.
            for (int i = 0; i < out.size(); i++) out.get(i).put("group_id", String.valueOf(Math.min(4, 1 + i / 25))); // groups of 25 (round 860)
            return out;
        };
        routes.put("api/taskdate/soundactivityrank.aspx", contest);
        routes.put("api/taskdate/soundactivityuser.aspx", contest);
    }

    /** A table with the operator's own pictures (values "/art/NAME") as URLs of this server. */
    Object onSite(Object v) {
        // Walks lists and maps recursively and rewrites only strings starting with /art/ by
        // prefixing st.site. Map keys become strings and other values pass unchanged. New
        // containers are built, so cached operator tables keep their own paths.
        if (v instanceof String && ((String) v).startsWith("/art/")) return st.site + v;
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) v) out.add(onSite(x));
            return out;
        }
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), onSite(e.getValue()));
        return out;
    }

    /** A row with a user's name and picture under the names the reward screens read (prefix "Win" or "Reply" for the other users). */
    Map<String, Object> rewardUser(Map<String, Object> base, String uid, String prefix) {
        // Works on a copy of base, so the stored order or row is not changed; the two keys are
        // added even for an unknown uid.
        Map<String, Object> v = new LinkedHashMap<>(base), u = st.user(uid);
        v.put(prefix + "NickName", s(u, "name_nike"));
        v.put(prefix + "UserHeadPic", s(u, "user_pic"));
        return v;
    }

    /** A reward order as RewardOrderListData reads it, for one viewer. */
    Map<String, Object> rewardView(Map<String, Object> o, String viewer) {
        // The owner's fields go in with no prefix and the winner's with the prefix Win.
        Map<String, Object> v = rewardUser(rewardUser(o, s(o, "UserID"), ""), s(o, "WinUserID"), "Win");
        List<Map<String, Object>> ups = Store.list(o, "SignUps");
        StringBuilder pics = new StringBuilder();
        boolean signed = false;
        // Pictures of the signed-up users are joined with commas, empty ones skipped. IsSignUp is
        // 1 when the viewer is among them.
        for (Map<String, Object> x : ups) {
            String pic = s(st.user(s(x, "UserID")), "user_pic");
            if (!pic.isEmpty()) pics.append(pics.length() > 0 ? "," : "").append(pic);
            signed |= s(x, "UserID").equals(viewer);
        }
        String[] g = st.gift(s(o, "GiftID"));
        v.put("SkillName", st.skillName(s(o, "SkillID")));
        v.put("TotalGiftMoney", String.valueOf(st.rewardCost(o)));
        v.put("GiftName", g == null ? "" : g[1]);
        v.put("GiftIcon", "");
        // Only the first user in HintUserIDs is named.
        v.put("HintNickName", s(st.user(s(o, "HintUserIDs").split(",")[0]), "name_nike"));
        v.put("SignUpNumber", String.valueOf(ups.size()));
        v.put("TotalSignUpNumber", "10");
        v.put("CommentsNumber", String.valueOf(Store.list(o, "Comments").size()));
        v.put("SignUpUserHeadPics", pics.toString());
        v.put("IsSignUp", signed ? "1" : "0");
        // The nested SignUps and Comments lists are removed from the copy, so only their counts
        // are sent.
        v.remove("SignUps");
        v.remove("Comments");
        return v;
    }

    Map<String, Object> song(Req r, int i) {
        String key = "song" + i + ".wav";
        // The silent WAV is made once per song index and kept as songN.wav, so later calls reuse
        // it. The path points at this server through the request's Host.
        st.files.computeIfAbsent(key, k -> silentWav());
        return row("song", Store.SONGS[i][0], "singer", Store.SONGS[i][1], "path", "http://" + r.host + "/files/" + key, "img", "", "lrc", "", "type", 2); // 2: to be added
    }

    /** A video's cover: a plain 16:9 picture, kept as a served file. */
    String cover(Req r) {
        String key = st.newId() + "/cover.png";
        st.files.put(key, solid(0x3A6EA5, 320, 180));
        return "http://" + r.host + "/files/" + key;
    }

    /** The length in seconds of an uploaded sound file (one this server stores), 0 when it can't be read. */
    int seconds(String url) {
        // Only URLs containing /files/ are looked up, by the text after it. The length is frames
        // over frame rate, rounded: 16000 frames at 8000 Hz give 2. A format Java Sound cannot
        // read gives 0.
        byte[] f = url.contains("/files/") ? st.files.get(url.substring(url.indexOf("/files/") + 7)) : null;
        try {
            javax.sound.sampled.AudioFileFormat a = javax.sound.sampled.AudioSystem.getAudioFileFormat(new java.io.ByteArrayInputStream(f == null ? new byte[0] : f));
            return Math.round(a.getFrameLength() / a.getFormat().getFrameRate());
        } catch (javax.sound.sampled.UnsupportedAudioFileException | IOException e) {
            return 0;
        }
    }

    /** The sign of the zodiac (星座) of a birthday in seconds since the epoch (as EditPersonActivity keeps it), "" for other text. */
    static String constellation(String birthday) {
        if (!birthday.matches("-?\\d+")) return "";
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(birthday) * 1000);
        // Month and day are packed as month times 100 plus day, so March 25 is 325. The last start
        // not above it wins: 325 is at least 321, which gives 白羊座. Days before 120 keep the
        // default 摩羯座, as do those from 1222 on. Calendar uses the default time zone.
        int day = (c.get(java.util.Calendar.MONTH) + 1) * 100 + c.get(java.util.Calendar.DAY_OF_MONTH);
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] signs = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        String sign = "摩羯座";
        for (int i = 0; i < starts.length; i++) if (day >= starts[i]) sign = signs[i];
        return sign;
    }

    /** A plain picture of one colour, as PNG bytes. */
    static byte[] solid(int rgb, int width, int height) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The raw int pixel buffer is filled directly with the 0xRRGGBB value, which TYPE_INT_RGB
        // stores as is; ImageIO then encodes it as PNG.
        java.util.Arrays.fill(((java.awt.image.DataBufferInt) img.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One second of silence, so a song URL serves real audio bytes. */
    static byte[] silentWav() {
        // A 44-byte RIFF/WAVE header for 8 kHz mono 8-bit PCM is followed by 8000 bytes of 0x80,
        // the midpoint of unsigned 8-bit samples and so silence. 8000 samples at 8000 Hz make one
        // second, and the RIFF size 36+n counts everything after its own field.
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    Object saveSkill(Req r, boolean add) throws Fail {
        Map<String, Object> u = me(r);
        String key = s(u, "userid") + ":" + r.get("skillID");
        if (r.get("skillID").isEmpty() || r.get("skillPrice").isEmpty()) throw new Fail("201", "资料不完整");
        Map<String, Object> k = st.skills.get(key);
        // Adding fails if the caller already has this skill, and editing fails if not: the test is
        // add == exists.
        if (add == (k != null)) throw new Fail("202", add ? "已申请过该技能" : "技能不存在");
        // A new skill starts at audit_state 60. An edit keeps its state and ids and replaces only
        // the price, texts, sound, picture and start_bit.
        if (k == null) {
            k = row("order_id", st.newId(), "user_all_id", s(u, "userid"), "skill_id", r.get("skillID"), "skill_base_id", r.get("skillID"),
                    "skillId", r.get("skillID"), "skill_name", st.skillName(r.get("skillID")), "skill_base_id_exp", st.skillName(r.get("skillID")),
                    "audit_state", 60); // under review until the operator passes it (61)
        }
        k.put("skill_price", r.get("skillPrice"));
        k.put("skill_body", r.get("selfIntroduce"));
        k.put("self_introduce", r.get("selfIntroduce"));
        k.put("skill_vod_sound", r.get("soundIntroduce"));
        // skillPic is used when given, with userPic as the fallback.
        k.put("skill_pic", r.get("skillPic", "userPic"));
        // Any start other than "0", a missing one included, means started.
        k.put("start_bit", !"0".equals(r.get("start")));
        st.skills.put(key, k);
        u.put("shiming_skill", true);
        server.sockets.tasksDone(s(u, "userid"));
        return k;
    }

    /** A seller's rating for a skill: the mean of the stars its orders were given, whole stars (0 when none). */
    int score(String seller, String skillId) {
        int sum = 0, count = 0;
        for (Map<String, Object> o : st.orders.values()) {
            if (!s(o, "accept_userid").equals(seller) || !s(o, "skill_id").equals(skillId)) continue;
            for (Map<String, Object> c : st.comments.getOrDefault(s(o, "order_id"), new ArrayList<Map<String, Object>>())) {
                sum += n(c, "grade_sum");
                count++;
            }
        }
        // An integer mean: grades 5, 4 and 4 give 13/3 = 4.
        return count == 0 ? 0 : sum / count;
    }

    /** How many orders of a skill the seller accepted (those past unpaid 36, waiting 37 and refused 29). */
    int accepted(String seller, String skillId) {
        int count = 0;
        for (Map<String, Object> o : st.orders.values()) {
            if (s(o, "accept_userid").equals(seller) && s(o, "skill_id").equals(skillId)
                    && !java.util.Arrays.asList("36", "37", "29").contains(s(o, "order_state"))) count++;
        }
        return count;
    }

    Map<String, Object> orderView(Map<String, Object> o) {
        // Store.advance runs on the live order before it is shown, so the view reflects the state
        // advance leaves. The seller's name and picture go under both spellings the app reads.
        Store.advance(o);
        Map<String, Object> v = withUser(o, s(o, "user_all_id"));
        Map<String, Object> a = st.userView(s(o, "accept_userid"));
        v.put("accetp_name_nike", s(a, "name_nike"));
        v.put("accpet_name_nike", s(a, "name_nike"));
        v.put("accpet_user_pic", s(a, "user_pic"));
        v.put("accetp_user_pic", s(a, "user_pic"));
        return v;
    }

    Map<String, Object> findDynamic(String id) {
        // The dynamics list is scanned under its own lock, as the other readers do.
        synchronized (st.dynamics) {
            for (Map<String, Object> d : st.dynamics) if (s(d, "order_id").equals(id)) return d;
        }
        return null;
    }

    Map<String, Object> dynamicView(Map<String, Object> d, String viewer) {
        Map<String, Object> v = withUser(d, s(d, "user_all_id"));
        int likes = 0;
        synchronized (st.likes) {
            // praise_number counts every like string ending in ">" plus the post id. bool_praise
            // checks for "viewer>postId".
            for (String l : st.likes) if (l.endsWith(">" + s(d, "order_id"))) likes++;
        }
        v.put("praise_number", String.valueOf(likes));
        v.put("bool_praise", st.likes.contains(viewer + ">" + s(d, "order_id")) ? 1 : 0);
        List<Map<String, Object>> c = st.comments.get(s(d, "order_id"));
        v.put("sum_comment", String.valueOf(c == null ? 0 : c.size()));
        return v;
    }

    List<Map<String, Object>> giftRows(String uid, boolean received) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (st.giftLog) {
            // Each match is inserted at the front, so the result runs newest first if the log is
            // appended.
            for (Map<String, Object> g : st.giftLog) if (s(g, received ? "accpet_userid" : "send_userid").equals(uid)) out.add(0, g);
        }
        return out;
    }

    /** The H5 pages: a rank page computed from gifts, the operator's rule pages, and pay pages that say paying is unavailable. */
    String page(Req r) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(r.path).append("</title></head><body>");
        if (r.path.contains("rank")) {
            sb.append("<h3>魅力榜</h3><ol>");
            // The rank page lists each user's all-time charm above 0 in the users map's iteration
            // order, without sorting.
            for (String id : st.users.keySet()) {
                long v = st.giftSum(id, true, 0);
                if (v > 0) sb.append("<li>").append(s(st.user(id), "name_nike")).append(' ').append(v).append("</li>");
            }
            sb.append("</ol>");
        } else if (r.path.contains("yueka") || r.path.contains("firstpay")) {
            sb.append("<p id=\"pay\">支付服务不可用，订单未支付</p>");
        } else { // the operator's help and rule pages by file name (advertis/18.html help, 15.html task rules, ...)
            Map<String, Object> pages = st.table("pages", new HashMap<String, Object>());
            // pages is keyed by the file name after the last slash, so advertis/18.html looks up
            // 18.html. An unknown name shows 规则说明.
            sb.append("<p>").append(pages.getOrDefault(r.path.substring(r.path.lastIndexOf('/') + 1), "规则说明")).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }
}
