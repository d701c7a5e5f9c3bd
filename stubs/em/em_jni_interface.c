/*
 * Stand-in for the messaging library libem_jni_interface (the native side of package em).
 * It carries em messages over one TCP connection per AsynConnectRsReq to the stand-in back end
 * and calls the component's St* callbacks from the library's own thread.
 *
 * Back end address: Java system property em.server ("host:port"), else environment EM_SERVER,
 * else 127.0.0.1:7070.
 * Wire format, both directions: uint32 big-endian N (bytes that follow), then int32 big-endian
 * msgId, srcId, dstId, seq, status, then N-20 bytes of UTF-8 JSON body.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <sys/socket.h>

#define MAX_FRAME (16 * 1024 * 1024)
#define PTR(p) ((jlong)(intptr_t)(p))

typedef struct em_tlv {
	jint tag;
	jsize len;
	jbyte *data;
	struct em_tlv *next;
} em_tlv;

typedef struct {
	jint id, src, dst, seq, status;
	jsize len;
	jbyte *body;
	em_tlv *tlvs;
} em_msg;

enum { REGISTERED, READY, ACTIVE };

typedef struct em_comp {
	jobject obj;		/* global ref of the Java component */
	jmethodID activate, deactivate, connect_rsp, close_notify, recv;
	int state, removed;
	struct em_comp *next;
} em_comp;

/* one connection; the EmHandle pointer. Each handle given to Java and the loop's list hold a ref. */
typedef struct em_conn {
	int fd, refs, id;
	em_comp *comp;
	char *rs_name;
	char peer[300];
	pthread_mutex_t wlock;	/* guards fd against concurrent send and close */
	unsigned char *rbuf;
	size_t rlen, rcap;
	struct em_conn *next;
} em_conn;

typedef struct em_task {	/* a pending AsynConnectRsReq */
	em_comp *comp;
	char *rs_name;
	char host[256], port[16];
	int timeout_ms;
	struct em_task *next;
} em_task;

typedef struct {		/* the EmPeerError pointer, valid during the callback */
	int code;
	const char *category;
	char desc[160];
} em_err;

static JavaVM *g_vm;
static jclass g_string_cls, g_system_cls, g_tlv_cls;
static jmethodID g_string_init, g_string_bytes, g_get_property, g_tlv_init;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_stopped = PTHREAD_COND_INITIALIZER;
static int g_wake[2] = { -1, -1 };
static int g_running, g_stop, g_seq, g_handle_id;
static em_comp *g_comps;
static em_conn *g_conns;
static em_task *g_tasks;

/* ---------------------------------------------------------------- helpers */

static jstring utf8_jstr(JNIEnv *env, const void *p, jsize len)
{
	jbyteArray a = (*env)->NewByteArray(env, len);
	jstring cs = (*env)->NewStringUTF(env, "UTF-8");
	jstring s;
	(*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *)p);
	s = (*env)->NewObject(env, g_string_cls, g_string_init, a, cs);
	(*env)->DeleteLocalRef(env, a);
	(*env)->DeleteLocalRef(env, cs);
	return s;
}

static jstring cstr_jstr(JNIEnv *env, const char *s)
{
	return utf8_jstr(env, s ? s : "", s ? (jsize)strlen(s) : 0);
}

/* UTF-8 bytes of a Java string, NUL-terminated, malloc'ed; null gives "" */
static char *jstr_utf8(JNIEnv *env, jstring s, jsize *len)
{
	jsize n = 0;
	char *r = NULL;
	if (s) {
		jstring cs = (*env)->NewStringUTF(env, "UTF-8");
		jbyteArray a = (*env)->CallObjectMethod(env, s, g_string_bytes, cs);
		if (!(*env)->ExceptionCheck(env) && a) {
			n = (*env)->GetArrayLength(env, a);
			r = malloc(n + 1);
			(*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *)r);
		}
		(*env)->DeleteLocalRef(env, a);
		(*env)->DeleteLocalRef(env, cs);
	}
	if (!r)
		r = malloc(1);
	r[n] = 0;
	if (len)
		*len = n;
	return r;
}

static void put32(unsigned char *p, uint32_t v)
{
	p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static uint32_t get32(const unsigned char *p)
{
	return (uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3];
}

static void wake_loop(void)
{
	char c = 1;
	if (write(g_wake[1], &c, 1) < 0) {
		/* pipe full: the loop is woken already */
	}
}

static void check_exception(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

static void set_err(em_err *e, int code, const char *category, const char *desc)
{
	e->code = code;
	e->category = category;
	snprintf(e->desc, sizeof e->desc, "%s", desc);
}

static jlong conn_ref(em_conn *k)
{
	pthread_mutex_lock(&g_lock);
	k->refs++;
	pthread_mutex_unlock(&g_lock);
	return PTR(k);
}

static void conn_unref(em_conn *k)
{
	int left;
	pthread_mutex_lock(&g_lock);
	left = --k->refs;
	pthread_mutex_unlock(&g_lock);
	if (left == 0) {
		pthread_mutex_destroy(&k->wlock);
		free(k->rs_name);
		free(k->rbuf);
		free(k);
	}
}

static void msg_free(em_msg *m)
{
	while (m->tlvs) {
		em_tlv *t = m->tlvs;
		m->tlvs = t->next;
		free(t->data);
		free(t);
	}
	free(m->body);
	free(m);
}

/* ---------------------------------------------------------------- the library's thread */

/* connects for one AsynConnectRsReq and answers through StConnectRsRsp */
static void do_connect(JNIEnv *env, em_task *t)
{
	struct addrinfo hints = { 0 }, *res = NULL, *ai;
	struct timespec t0, t1;
	int fd = -1, rc;
	em_err e;
	em_conn *k = NULL;
	jstring name;

	set_err(&e, 0, "em", "ok");
	clock_gettime(CLOCK_MONOTONIC, &t0);
	hints.ai_family = AF_UNSPEC;
	hints.ai_socktype = SOCK_STREAM;
	rc = getaddrinfo(t->host, t->port, &hints, &res);
	if (rc != 0)
		set_err(&e, EHOSTUNREACH, "socket", gai_strerror(rc));
	for (ai = rc == 0 ? res : NULL; ai && fd < 0; ai = ai->ai_next) {
		struct pollfd p;
		int soerr = 0;
		socklen_t sl = sizeof soerr;
		fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC | SOCK_NONBLOCK, ai->ai_protocol);
		if (fd < 0) {
			set_err(&e, errno, "socket", strerror(errno));
			continue;
		}
		if (connect(fd, ai->ai_addr, ai->ai_addrlen) < 0) {
			soerr = errno;
			if (soerr == EINPROGRESS) {
				p.fd = fd;
				p.events = POLLOUT;
				soerr = poll(&p, 1, t->timeout_ms) == 1 ? 0 : ETIMEDOUT;
				if (!soerr)
					getsockopt(fd, SOL_SOCKET, SO_ERROR, &soerr, &sl);
			}
		}
		if (soerr) {
			set_err(&e, soerr, "socket", strerror(soerr));
			close(fd);
			fd = -1;
		}
	}
	if (res)
		freeaddrinfo(res);

	if (fd >= 0) {
		fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) & ~O_NONBLOCK);
		k = calloc(1, sizeof *k);
		k->fd = fd;
		k->refs = 1;
		k->comp = t->comp;
		k->rs_name = t->rs_name;
		t->rs_name = NULL;
		snprintf(k->peer, sizeof k->peer, "%s:%s", t->host, t->port);
		pthread_mutex_init(&k->wlock, NULL);
		pthread_mutex_lock(&g_lock);
		k->id = ++g_handle_id;
		k->next = g_conns;
		g_conns = k;
		pthread_mutex_unlock(&g_lock);
	} else {
		/* The app asks again at once on failure: report no sooner than 1 s after the request,
		 * so a back end that is not up yet is retried once a second. */
		long ns;
		clock_gettime(CLOCK_MONOTONIC, &t1);
		ns = (t1.tv_sec - t0.tv_sec) * 1000000000L + (t1.tv_nsec - t0.tv_nsec);
		if (ns < 1000000000L) {
			struct timespec d = { 0, 1000000000L - 1 - ns };
			nanosleep(&d, NULL);
		}
	}

	if (!t->comp->removed) {
		name = cstr_jstr(env, k ? k->rs_name : t->rs_name);
		(*env)->CallVoidMethod(env, t->comp->obj, t->comp->connect_rsp, PTR(&e), name,
				       k ? conn_ref(k) : (jlong)0);
		check_exception(env);
		(*env)->DeleteLocalRef(env, name);
	}
	free(t->rs_name);
	free(t);
}

/* closes a connection the loop holds and tells the component through StCloseNotify */
static void conn_close(JNIEnv *env, em_conn *k, em_err *e)
{
	em_conn **pp;
	pthread_mutex_lock(&k->wlock);
	close(k->fd);
	k->fd = -1;
	pthread_mutex_unlock(&k->wlock);
	pthread_mutex_lock(&g_lock);
	for (pp = &g_conns; *pp != k; pp = &(*pp)->next)
		;
	*pp = k->next;
	pthread_mutex_unlock(&g_lock);
	if (env && !k->comp->removed) {
		(*env)->CallVoidMethod(env, k->comp->obj, k->comp->close_notify, PTR(e), conn_ref(k));
		check_exception(env);
	}
	conn_unref(k);
}

/* reads what arrived and hands each complete frame to StRecvJMessage */
static void conn_read(JNIEnv *env, em_conn *k)
{
	em_err e;
	ssize_t r;
	if (k->rcap - k->rlen < 65536) {
		k->rcap = k->rlen + 65536;
		k->rbuf = realloc(k->rbuf, k->rcap);
	}
	r = read(k->fd, k->rbuf + k->rlen, k->rcap - k->rlen);
	if (r < 0 && (errno == EINTR || errno == EAGAIN))
		return;
	if (r <= 0) {
		if (r == 0)
			set_err(&e, ECONNRESET, "socket", "connection closed by peer");
		else
			set_err(&e, errno, "socket", strerror(errno));
		conn_close(env, k, &e);
		return;
	}
	k->rlen += r;
	while (k->rlen >= 4) {
		uint32_t n = get32(k->rbuf);
		em_msg *m;
		if (n < 20 || n > MAX_FRAME) {
			set_err(&e, EPROTO, "em", "bad frame length");
			conn_close(env, k, &e);
			return;
		}
		if (k->rlen < 4 + (size_t)n)
			break;
		m = calloc(1, sizeof *m);
		m->id = (jint)get32(k->rbuf + 4);
		m->src = (jint)get32(k->rbuf + 8);
		m->dst = (jint)get32(k->rbuf + 12);
		m->seq = (jint)get32(k->rbuf + 16);
		m->status = (jint)get32(k->rbuf + 20);
		m->len = n - 20;
		m->body = malloc(m->len + 1);
		memcpy(m->body, k->rbuf + 24, m->len);
		k->rlen -= 4 + n;
		memmove(k->rbuf, k->rbuf + 4 + n, k->rlen);
		if (k->comp->removed) {
			msg_free(m);
		} else {
			/* the Java side wraps the message and frees it when collected */
			(*env)->CallVoidMethod(env, k->comp->obj, k->comp->recv, PTR(m), conn_ref(k));
			check_exception(env);
		}
	}
}

static void *run_loop(void *arg)
{
	JNIEnv *env = NULL;
	int attached = 0, cap = 0, n, i;
	struct pollfd *pfd = NULL;
	em_conn **pc = NULL, *k;
	em_comp *c;
	em_task *t;
	(void)arg;

	if ((*g_vm)->GetEnv(g_vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) {
		JavaVMAttachArgs a = { JNI_VERSION_1_6, "em-loop", NULL };
		attached = (*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, &a) == JNI_OK;
	}
	pthread_mutex_lock(&g_lock);
	if (!env)
		g_stop = 1;
	while (!g_stop) {
		for (c = g_comps; c && (c->state != READY || c->removed); c = c->next)
			;
		if (c) {
			c->state = ACTIVE;
			pthread_mutex_unlock(&g_lock);
			(*env)->CallVoidMethod(env, c->obj, c->activate, JNI_FALSE);
			check_exception(env);
			pthread_mutex_lock(&g_lock);
			continue;
		}
		if ((t = g_tasks)) {
			g_tasks = t->next;
			pthread_mutex_unlock(&g_lock);
			do_connect(env, t);
			pthread_mutex_lock(&g_lock);
			continue;
		}
		for (n = 1, k = g_conns; k; k = k->next)
			n++;
		if (n > cap) {
			cap = n;
			pfd = realloc(pfd, cap * sizeof *pfd);
			pc = realloc(pc, cap * sizeof *pc);
		}
		pfd[0].fd = g_wake[0];
		pfd[0].events = POLLIN;
		for (n = 1, k = g_conns; k; k = k->next, n++) {
			pfd[n].fd = k->fd;
			pfd[n].events = POLLIN;
			pc[n] = k;
		}
		pthread_mutex_unlock(&g_lock);
		if (poll(pfd, n, -1) > 0) {
			char buf[64];
			if (pfd[0].revents)
				while (read(g_wake[0], buf, sizeof buf) > 0)
					;
			for (i = 1; i < n; i++)
				if (pfd[i].revents)
					conn_read(env, pc[i]);
		}
		pthread_mutex_lock(&g_lock);
	}
	/* stopped: drop the connections silently, then deactivate the components */
	while (g_conns) {
		k = g_conns;
		pthread_mutex_unlock(&g_lock);
		conn_close(NULL, k, NULL);
		pthread_mutex_lock(&g_lock);
	}
	for (c = g_comps; c; c = c->next) {
		if (c->state == ACTIVE && !c->removed) {
			c->state = READY;
			pthread_mutex_unlock(&g_lock);
			(*env)->CallVoidMethod(env, c->obj, c->deactivate);
			check_exception(env);
			pthread_mutex_lock(&g_lock);
		}
	}
	g_running = 0;
	pthread_cond_broadcast(&g_stopped);
	pthread_mutex_unlock(&g_lock);
	free(pfd);
	free(pc);
	if (attached)
		(*g_vm)->DetachCurrentThread(g_vm);
	return NULL;
}

static int start_running(void)
{
	int ok;
	pthread_mutex_lock(&g_lock);
	ok = !g_running;
	if (ok) {
		g_running = 1;
		g_stop = 0;
	}
	pthread_mutex_unlock(&g_lock);
	return ok;
}

/* ---------------------------------------------------------------- JNI */

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	(void)reserved;
	g_vm = vm;
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	g_string_cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/String"));
	g_string_init = (*env)->GetMethodID(env, g_string_cls, "<init>", "([BLjava/lang/String;)V");
	g_string_bytes = (*env)->GetMethodID(env, g_string_cls, "getBytes", "(Ljava/lang/String;)[B");
	g_system_cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/System"));
	g_get_property = (*env)->GetStaticMethodID(env, g_system_cls, "getProperty",
						   "(Ljava/lang/String;)Ljava/lang/String;");
	if (pipe2(g_wake, O_CLOEXEC | O_NONBLOCK) < 0)
		return JNI_ERR;
	return JNI_VERSION_1_6;
}

/* EmLauncher */

JNIEXPORT jboolean JNICALL Java_em_EmLauncher_EmLauncher_1InitWithPath(JNIEnv *env, jobject self,
		jstring workPath, jstring cfgPath, jstring log4jCfg, jstring logPath, jstring logName)
{
	/* the stand-in reads no configuration files */
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_em_EmLauncher_EmLauncher_1Run(JNIEnv *env, jobject self)
{
	if (start_running())
		run_loop(NULL);
}

JNIEXPORT void JNICALL Java_em_EmLauncher_EmLauncher_1RunWithNewThread(JNIEnv *env, jobject self)
{
	pthread_t th;
	if (start_running()) {
		if (pthread_create(&th, NULL, run_loop, NULL) == 0) {
			pthread_detach(th);
		} else {
			pthread_mutex_lock(&g_lock);
			g_running = 0;
			pthread_mutex_unlock(&g_lock);
		}
	}
}

JNIEXPORT void JNICALL Java_em_EmLauncher_EmLauncher_1Stop(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&g_lock);
	g_stop = 1;
	pthread_mutex_unlock(&g_lock);
	wake_loop();
}

JNIEXPORT void JNICALL Java_em_EmLauncher_EmLauncher_1WaitForStop(JNIEnv *env, jobject self, jint ms)
{
	struct timespec ts;
	clock_gettime(CLOCK_REALTIME, &ts);
	ts.tv_sec += ms / 1000;
	ts.tv_nsec += (ms % 1000) * 1000000L;
	if (ts.tv_nsec >= 1000000000L) {
		ts.tv_sec++;
		ts.tv_nsec -= 1000000000L;
	}
	pthread_mutex_lock(&g_lock);
	while (g_running && pthread_cond_timedwait(&g_stopped, &g_lock, &ts) == 0)
		;
	pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL Java_em_EmLauncher_EmLauncher_1SetVerInfo(JNIEnv *env, jobject self,
		jstring product, jstring version, jstring buildTime)
{
	/* nothing in the stand-in reports a version */
}

/* EmComponent */

JNIEXPORT jlong JNICALL Java_em_EmComponent_EmLauncher_1RegComponent(JNIEnv *env, jobject self,
		jstring name, jobject comp, jstring type, jstring cfg)
{
	jclass cls = (*env)->GetObjectClass(env, comp);
	em_comp *c = calloc(1, sizeof *c);
	c->activate = (*env)->GetMethodID(env, cls, "StActivate", "(Z)V");
	c->deactivate = (*env)->GetMethodID(env, cls, "StDeactivate", "()V");
	c->connect_rsp = (*env)->GetMethodID(env, cls, "StConnectRsRsp", "(JLjava/lang/String;J)V");
	c->close_notify = (*env)->GetMethodID(env, cls, "StCloseNotify", "(JJ)V");
	c->recv = (*env)->GetMethodID(env, cls, "StRecvJMessage", "(JJ)V");
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		free(c);
		return 0;
	}
	c->obj = (*env)->NewGlobalRef(env, comp);
	/* activated by the library's thread once JniInit has been called (the constructor's
	 * last step, after it has stored the address returned here) */
	c->state = REGISTERED;
	pthread_mutex_lock(&g_lock);
	c->next = g_comps;
	g_comps = c;
	pthread_mutex_unlock(&g_lock);
	return PTR(c);
}

JNIEXPORT void JNICALL Java_em_EmComponent_EmLauncher_1RemoveComponent(JNIEnv *env, jobject self, jlong addr)
{
	em_comp *c = (em_comp *)(intptr_t)addr;
	if (c) {
		pthread_mutex_lock(&g_lock);
		c->removed = 1;	/* no more callbacks; its connections end unreported */
		pthread_mutex_unlock(&g_lock);
	}
}

JNIEXPORT void JNICALL Java_em_EmComponent_EmMgr_1RegisterRs(JNIEnv *env, jobject self, jlong addr, jstring rs)
{
	/* the stand-in offers no services to peers: nothing to register */
}

JNIEXPORT void JNICALL Java_em_EmComponent_EmMgr_1CancelRegisterRs(JNIEnv *env, jobject self, jlong addr, jstring rs)
{
}

JNIEXPORT void JNICALL Java_em_EmComponent_EmMgr_1AsynConnectRsReq(JNIEnv *env, jobject self,
		jlong addr, jstring rs, jint timeoutMs)
{
	em_comp *c = (em_comp *)(intptr_t)addr;
	em_task *t, **pp;
	char *server = NULL, *colon;
	const char *s;
	jstring key, val;
	if (!c)
		return;
	key = (*env)->NewStringUTF(env, "em.server");
	val = (*env)->CallStaticObjectMethod(env, g_system_cls, g_get_property, key);
	check_exception(env);
	if (val)
		server = jstr_utf8(env, val, NULL);
	s = server && *server ? server : getenv("EM_SERVER");
	if (!s || !*s)
		s = "127.0.0.1:7070";

	t = calloc(1, sizeof *t);
	t->comp = c;
	t->rs_name = jstr_utf8(env, rs, NULL);
	t->timeout_ms = timeoutMs < 1000 ? 1000 : timeoutMs;
	snprintf(t->host, sizeof t->host, "%s", s);
	colon = strrchr(t->host, ':');
	if (colon) {
		*colon = 0;
		snprintf(t->port, sizeof t->port, "%s", colon + 1);
	} else {
		strcpy(t->port, "7070");
	}
	free(server);
	(*env)->DeleteLocalRef(env, key);
	if (val)
		(*env)->DeleteLocalRef(env, val);

	pthread_mutex_lock(&g_lock);
	for (pp = &g_tasks; *pp; pp = &(*pp)->next)
		;
	*pp = t;
	pthread_mutex_unlock(&g_lock);
	wake_loop();
}

JNIEXPORT jlong JNICALL Java_em_EmComponent_EmMgr_1SyncSendJMessage(JNIEnv *env, jobject self,
		jlong addr, jlong handle, jlong msg, jint timeoutMs)
{
	/* synchronous sending is not offered by the stand-in: always "no reply" */
	return 0;
}

JNIEXPORT void JNICALL Java_em_EmComponent_Fts_1Init(JNIEnv *env, jobject self, jlong addr)
{
}

JNIEXPORT jint JNICALL Java_em_EmComponent_Fts_1AsyStartUpload(JNIEnv *env, jobject self, jlong addr,
		jboolean forceTcp, jint gmtTimeOut, jstring localPath, jstring remoteName, jstring desc, jint delUpFile)
{
	return -1;	/* file transfer is not offered by the stand-in */
}

JNIEXPORT jint JNICALL Java_em_EmComponent_Fts_1AsyStartDownload(JNIEnv *env, jobject self, jlong addr,
		jboolean forceTcp, jint gmtTimeOut, jstring localPath, jstring remoteName)
{
	return -1;	/* file transfer is not offered by the stand-in */
}

/* EmHandle: the pointer is an em_conn; each Java wrapper holds one reference */

#define CONN(p) ((em_conn *)(intptr_t)(p))

JNIEXPORT void JNICALL Java_em_EmHandle_EmHandle_1Free(JNIEnv *env, jobject self, jlong p)
{
	if (p)
		conn_unref(CONN(p));
}

JNIEXPORT jboolean JNICALL Java_em_EmHandle_EmHandle_1IsEmpty(JNIEnv *env, jobject self, jlong p)
{
	return p == 0;
}

JNIEXPORT jboolean JNICALL Java_em_EmHandle_EmHandle_1IsActive(JNIEnv *env, jobject self, jlong p)
{
	jboolean r;
	if (!p)
		return JNI_FALSE;
	pthread_mutex_lock(&CONN(p)->wlock);
	r = CONN(p)->fd >= 0;
	pthread_mutex_unlock(&CONN(p)->wlock);
	return r;
}

JNIEXPORT jstring JNICALL Java_em_EmHandle_EmHandle_1GetRsName(JNIEnv *env, jobject self, jlong p)
{
	return cstr_jstr(env, p ? CONN(p)->rs_name : "");
}

JNIEXPORT jint JNICALL Java_em_EmHandle_EmHandle_1GetHandleID(JNIEnv *env, jobject self, jlong p)
{
	return p ? CONN(p)->id : 0;
}

JNIEXPORT void JNICALL Java_em_EmHandle_EmHandle_1AsynShutdown(JNIEnv *env, jobject self, jlong p, jint cacheCount)
{
	/* the library's thread then sees the end of the stream and reports StCloseNotify */
	if (!p)
		return;
	pthread_mutex_lock(&CONN(p)->wlock);
	if (CONN(p)->fd >= 0)
		shutdown(CONN(p)->fd, SHUT_RDWR);
	pthread_mutex_unlock(&CONN(p)->wlock);
}

JNIEXPORT void JNICALL Java_em_EmHandle_EmHandle_1AsynSendJMessage(JNIEnv *env, jobject self, jlong p, jlong mp)
{
	em_conn *k = CONN(p);
	em_msg *m = (em_msg *)(intptr_t)mp;
	unsigned char *f;
	size_t len, off = 0;
	ssize_t r;
	if (!k || !m)
		return;
	len = 24 + (size_t)m->len;
	f = malloc(len);
	put32(f, 20 + m->len);
	put32(f + 4, m->id);
	put32(f + 8, m->src);
	put32(f + 12, m->dst);
	put32(f + 16, m->seq);
	put32(f + 20, m->status);
	memcpy(f + 24, m->body, m->len);
	/* a failed send is reported when the library's thread sees the connection end */
	pthread_mutex_lock(&k->wlock);
	while (k->fd >= 0 && off < len) {
		r = send(k->fd, f + off, len - off, MSG_NOSIGNAL);
		if (r < 0 && errno == EINTR)
			continue;
		if (r <= 0)
			break;
		off += r;
	}
	pthread_mutex_unlock(&k->wlock);
	free(f);
}

JNIEXPORT jint JNICALL Java_em_EmHandle_EmHandle_1GetConnScore(JNIEnv *env, jobject self, jlong p)
{
	return 0;	/* one route only: no score to compare */
}

JNIEXPORT jstring JNICALL Java_em_EmHandle_EmHandle_1GetPeerUrl(JNIEnv *env, jobject self, jlong p, jboolean portIp)
{
	if (!p)
		return cstr_jstr(env, "");
	return cstr_jstr(env, portIp ? CONN(p)->peer : CONN(p)->rs_name);
}

JNIEXPORT jstring JNICALL Java_em_EmHandle_EmHandle_1GetLocalUrl(JNIEnv *env, jobject self, jlong p, jboolean portIp)
{
	struct sockaddr_storage sa;
	socklen_t sl = sizeof sa;
	char host[NI_MAXHOST] = "", serv[NI_MAXSERV] = "", url[NI_MAXHOST + NI_MAXSERV + 2] = "";
	if (p) {
		pthread_mutex_lock(&CONN(p)->wlock);
		if (CONN(p)->fd >= 0 && getsockname(CONN(p)->fd, (struct sockaddr *)&sa, &sl) == 0
		    && getnameinfo((struct sockaddr *)&sa, sl, host, sizeof host, serv, sizeof serv,
				   NI_NUMERICHOST | NI_NUMERICSERV) == 0)
			snprintf(url, sizeof url, "%s:%s", host, serv);
		pthread_mutex_unlock(&CONN(p)->wlock);
	}
	return cstr_jstr(env, url);
}

/* EmJMessage: the pointer is an em_msg */

#define MSG(p) ((em_msg *)(intptr_t)(p))

JNIEXPORT jlong JNICALL Java_em_EmJMessage_EmJMessage_1Create(JNIEnv *env, jobject self, jint id, jint src, jint dst)
{
	em_msg *m = calloc(1, sizeof *m);
	m->id = id;
	m->src = src;
	m->dst = dst;
	return PTR(m);
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1Free(JNIEnv *env, jobject self, jlong p)
{
	if (p)
		msg_free(MSG(p));
}

JNIEXPORT jboolean JNICALL Java_em_EmJMessage_EmJMessage_1IsEmpty(JNIEnv *env, jobject self, jlong p)
{
	return p == 0;
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetMessageID(JNIEnv *env, jobject self, jlong p)
{
	return p ? MSG(p)->id : 0;
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetDestinationID(JNIEnv *env, jobject self, jlong p, jint v)
{
	if (p)
		MSG(p)->dst = v;
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetDestinationID(JNIEnv *env, jobject self, jlong p)
{
	return p ? MSG(p)->dst : 0;
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetSourceID(JNIEnv *env, jobject self, jlong p, jint v)
{
	if (p)
		MSG(p)->src = v;
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetSourceID(JNIEnv *env, jobject self, jlong p)
{
	return p ? MSG(p)->src : 0;
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetStatus(JNIEnv *env, jobject self, jlong p, jint v)
{
	if (p)
		MSG(p)->status = v;
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetStatus(JNIEnv *env, jobject self, jlong p)
{
	return p ? MSG(p)->status : 0;
}

/* a response takes the request's sequence and goes back to the request's source */
JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetReqMsg(JNIEnv *env, jobject self, jlong p, jlong req)
{
	if (p && req) {
		MSG(p)->seq = MSG(req)->seq;
		MSG(p)->dst = MSG(req)->src;
	}
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1AllocSeq(JNIEnv *env, jobject self, jlong p)
{
	if (p)
		MSG(p)->seq = __atomic_add_fetch(&g_seq, 1, __ATOMIC_SEQ_CST);
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetSeq(JNIEnv *env, jobject self, jlong p)
{
	return p ? MSG(p)->seq : 0;
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetJsonStr(JNIEnv *env, jobject self, jlong p, jstring s)
{
	if (p) {
		free(MSG(p)->body);
		MSG(p)->body = (jbyte *)jstr_utf8(env, s, &MSG(p)->len);
	}
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1SetJsonStrByte(JNIEnv *env, jobject self, jlong p, jbyteArray a)
{
	jsize n = a ? (*env)->GetArrayLength(env, a) : 0;
	if (!p)
		return;
	free(MSG(p)->body);
	MSG(p)->body = malloc(n + 1);
	MSG(p)->len = n;
	if (n)
		(*env)->GetByteArrayRegion(env, a, 0, n, MSG(p)->body);
}

JNIEXPORT jstring JNICALL Java_em_EmJMessage_EmJMessage_1GetJsonStr(JNIEnv *env, jobject self, jlong p)
{
	return p ? utf8_jstr(env, MSG(p)->body, MSG(p)->len) : cstr_jstr(env, "");
}

JNIEXPORT jbyteArray JNICALL Java_em_EmJMessage_EmJMessage_1GetJsonStrByte(JNIEnv *env, jobject self, jlong p)
{
	jsize n = p ? MSG(p)->len : 0;
	jbyteArray a = (*env)->NewByteArray(env, n);
	if (n)
		(*env)->SetByteArrayRegion(env, a, 0, n, MSG(p)->body);
	return a;
}

JNIEXPORT jstring JNICALL Java_em_EmJMessage_EmJMessage_1GetMsgStr(JNIEnv *env, jobject self, jlong p)
{
	em_msg *m = MSG(p);
	char *s;
	int n;
	jstring r;
	if (!m)
		return cstr_jstr(env, "");
	s = malloc(m->len + 128);
	n = sprintf(s, "msg_id=0x%04X src=%d dst=%d seq=%d status=%d json=", m->id, m->src, m->dst,
		    m->seq, m->status);
	memcpy(s + n, m->body, m->len);
	r = utf8_jstr(env, s, n + m->len);
	free(s);
	return r;
}

JNIEXPORT void JNICALL Java_em_EmJMessage_EmJMessage_1PutTlv(JNIEnv *env, jobject self, jlong p, jint tag, jbyteArray a)
{
	em_tlv *t, **pp;
	if (!p)
		return;
	t = calloc(1, sizeof *t);
	t->tag = tag;
	t->len = a ? (*env)->GetArrayLength(env, a) : 0;
	t->data = malloc(t->len + 1);
	if (t->len)
		(*env)->GetByteArrayRegion(env, a, 0, t->len, t->data);
	for (pp = &MSG(p)->tlvs; *pp; pp = &(*pp)->next)
		;
	*pp = t;
}

JNIEXPORT jint JNICALL Java_em_EmJMessage_EmJMessage_1GetTlvCount(JNIEnv *env, jobject self, jlong p)
{
	jint n = 0;
	em_tlv *t;
	for (t = p ? MSG(p)->tlvs : NULL; t; t = t->next)
		n++;
	return n;
}

static jbyteArray tlv_bytes(JNIEnv *env, em_tlv *t)
{
	jbyteArray a = (*env)->NewByteArray(env, t->len);
	(*env)->SetByteArrayRegion(env, a, 0, t->len, t->data);
	return a;
}

JNIEXPORT jobject JNICALL Java_em_EmJMessage_EmJMessage_1GetTlvByIndex(JNIEnv *env, jobject self, jlong p, jint index)
{
	em_tlv *t = p && index >= 0 ? MSG(p)->tlvs : NULL;
	for (; t && index > 0; index--)
		t = t->next;
	if (!t || !g_tlv_cls)
		return NULL;
	return (*env)->NewObject(env, g_tlv_cls, g_tlv_init, self, t->tag, tlv_bytes(env, t));
}

JNIEXPORT jbyteArray JNICALL Java_em_EmJMessage_EmJMessage_1GetTlvByTag(JNIEnv *env, jobject self, jlong p, jint tag)
{
	em_tlv *t = p ? MSG(p)->tlvs : NULL;
	while (t && t->tag != tag)
		t = t->next;
	return t ? tlv_bytes(env, t) : NULL;
}

/* called on a Java thread by each component's constructor, after it has stored its address:
 * caches the JMsgTlv class (the library's thread cannot look it up) and lets the library's
 * thread activate the components registered so far */
JNIEXPORT void JNICALL Java_em_EmJMessage_00024JMsgTlv_JniInit(JNIEnv *env, jobject self)
{
	em_comp *c;
	pthread_mutex_lock(&g_lock);
	if (!g_tlv_cls) {
		g_tlv_cls = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, self));
		g_tlv_init = (*env)->GetMethodID(env, g_tlv_cls, "<init>", "(Lem/EmJMessage;I[B)V");
	}
	for (c = g_comps; c; c = c->next)
		if (c->state == REGISTERED)
			c->state = READY;
	pthread_mutex_unlock(&g_lock);
	wake_loop();
}

/* EmPeerError: the pointer is an em_err, valid during the callback that passed it */

#define ERR(p) ((em_err *)(intptr_t)(p))

JNIEXPORT jint JNICALL Java_em_EmPeerError_EmPeerError_1GetErrCode(JNIEnv *env, jobject self, jlong p)
{
	return p ? ERR(p)->code : 0;
}

JNIEXPORT jstring JNICALL Java_em_EmPeerError_EmPeerError_1GetErrDesc(JNIEnv *env, jobject self, jlong p)
{
	return cstr_jstr(env, p ? ERR(p)->desc : "");
}

JNIEXPORT jstring JNICALL Java_em_EmPeerError_EmPeerError_1GetCategory(JNIEnv *env, jobject self, jlong p)
{
	return cstr_jstr(env, p ? ERR(p)->category : "");
}

JNIEXPORT jstring JNICALL Java_em_EmPeerError_EmPeerError_1ToCStr(JNIEnv *env, jobject self, jlong p)
{
	char s[200] = "";
	if (p)
		snprintf(s, sizeof s, "[%s] %d: %s", ERR(p)->category, ERR(p)->code, ERR(p)->desc);
	return cstr_jstr(env, s);
}

/* EmLog: to standard error */

static void em_log(JNIEnv *env, const char *level, jstring svc, jstring msg)
{
	char *s = jstr_utf8(env, svc, NULL), *m = jstr_utf8(env, msg, NULL);
	fprintf(stderr, "EM %s %s: %s\n", level, s, m);
	free(s);
	free(m);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Debug(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "DEBUG", svc, msg);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Info(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "INFO", svc, msg);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Warn(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "WARN", svc, msg);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Error(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "ERROR", svc, msg);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Major(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "MAJOR", svc, msg);
}

JNIEXPORT void JNICALL Java_em_EmLog_EmLog_1Fata(JNIEnv *env, jclass cls, jstring svc, jstring msg)
{
	em_log(env, "FATAL", svc, msg);
}
