// Stand-in back end: the em message server on TCP. Frame: uint32 big-endian N (bytes that follow), five int32
// big-endian msgId, srcId, dstId, seq, status, then N-20 bytes of UTF-8 JSON. A request is answered with
// msgId+1, the same seq, src/dst swapped, status 0 or an error code. One connection is one app session; it
// keeps the online table (message 1), answers heartbeats (5) and pushes 3 to a session whose account logs in elsewhere.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static backend.Backend.Fail;
import static backend.Backend.log;

class MessageServer {

    static final int ONLINE_SERVER = 0x60;

    final Store store;
    final ServerSocket listener;
    /** uid -> the session it is online on. */
    final Map<Long, Session> online = new HashMap<>();
    int sessions, pushSeq;

    MessageServer(Store store, String host, int port) throws IOException {
        this.store = store;
        listener = new ServerSocket(port, 50, InetAddress.getByName(host));
    }

    void run() throws IOException {
        while (true) {
            Session s = new Session(listener.accept(), ++sessions);
            new Thread(s, "session-" + s.no).start();
        }
    }

    class Session implements Runnable {
        final Socket socket;
        final int no;
        final DataOutputStream out;

        Session(Socket socket, int no) throws IOException {
            this.socket = socket;
            this.no = no;
            out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            log("session " + no + " open");
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    int n = in.readInt();
                    if (n < 20) {
                        break;
                    }
                    int msgId = in.readInt(), src = in.readInt(), dst = in.readInt(), seq = in.readInt(), status = in.readInt();
                    byte[] body = new byte[n - 20];
                    in.readFully(body);
                    handle(this, msgId, src, dst, seq, new String(body, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // peer closed
            } finally {
                synchronized (MessageServer.this) {
                    online.values().removeIf(s -> s == this);
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                log("session " + no + " closed");
            }
        }

        synchronized void send(int msgId, int src, int dst, int seq, int status, String json) throws IOException {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            out.writeInt(20 + body.length);
            out.writeInt(msgId);
            out.writeInt(src);
            out.writeInt(dst);
            out.writeInt(seq);
            out.writeInt(status);
            out.write(body);
            out.flush();
        }
    }

    void handle(Session s, int msgId, int src, int dst, int seq, String body) throws IOException {
        if (msgId % 2 == 0) {
            // replies from the app (4 answers push 3): nothing to answer
            log("session " + s.no + " msg " + msgId + " seq " + seq + " (reply from app, not answered)");
            return;
        }
        int status = 0;
        String reply = "{}";
        JSONObject req;
        try {
            req = body.isBlank() ? new JSONObject() : JSON.parseObject(body);
        } catch (RuntimeException e) {
            req = null;
            status = 5242888; // 请求json格式错误
        }
        if (req != null) {
            try {
                Object rsp = msgId == 1 ? report(s, req) : msgId == 5 ? heartbeat(s, req) : store.handle(msgId, req);
                reply = JSON.toJSONString(rsp);
            } catch (Fail f) {
                status = f.code;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 1048576; // 服务器忙请稍后重试
            }
        }
        s.send(msgId + 1, dst, src, seq, status, reply);
        log("session " + s.no + " msg " + msgId + " seq " + seq + " -> " + (msgId + 1) + " status " + status);
    }

    /** Message 1: state 2 online, 1 offline. Going online drops an older session of the uid with push 3. */
    private Object report(Session s, JSONObject req) {
        long uid = req.getLongValue("uid");
        if (uid == 0) {
            throw new Fail(6291461); // 用户id异常
        }
        if (store.account(uid) == null) {
            throw new Fail(6291465); // uid值异常
        }
        int state = req.getIntValue("state");
        Session old;
        synchronized (this) {
            if (state == 1) {
                online.remove(uid, s);
                return new JSONObject();
            }
            if (state != 2) {
                throw new Fail(5242903);
            }
            old = online.put(uid, s);
        }
        if (old != null && old != s) {
            JSONObject push = new JSONObject(true);
            push.put("gp", req.getIntValue("gp"));
            push.put("pdt", req.getIntValue("pdt"));
            push.put("pft", req.getIntValue("pft"));
            push.put("uid", uid);
            push.put("state", 1);
            push.put("sess", req.getLongValue("sess"));
            int seq;
            synchronized (this) {
                seq = ++pushSeq;
            }
            try {
                old.send(3, ONLINE_SERVER, 0, seq, 0, push.toJSONString());
                log("session " + old.no + " push 3 seq " + seq + " (uid " + uid + " online on session " + s.no + ")");
            } catch (IOException e) {
                log("session " + old.no + " push 3 failed: " + e.getMessage());
            }
        }
        return new JSONObject();
    }

    /** Message 5: status 0 while the uid is online on this session, else 6291466 (下线状态) so the app reports again. */
    private Object heartbeat(Session s, JSONObject req) {
        synchronized (this) {
            if (online.get(req.getLongValue("uid")) != s) {
                throw new Fail(6291466);
            }
        }
        return new JSONObject();
    }
}
