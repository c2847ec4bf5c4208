/*
 * Stand-in for the parental-control service's server, which can't be had and which commands the
 * child's PCs. It is not that server: it is a plain replacement that lets the phone app run against
 * this machine. One program plays the navigation, login, register and file servers on one port
 * (26888) and answers every request the app sends with one compact line of XML in the shape the
 * app's SAX handlers (com.CyreRa.System.xml) read.
 *
 * It keeps in memory what the phone writes: accounts (register, modifypwd, modifyemail), per PC the
 * lock state, the two hour masks, the voice flag and the start-up mode, the texts and voice files
 * sent to a PC. Feedback and usage-event uploads are written to standard output. What only the
 * child's PC would report (its PCs, uptime, activities, web, software and daily use, reminders,
 * messages from the PC) is read at start from a plain text data file (format: sample-data.txt), as is
 * the phone client it offers as an update and the oldest one it still lets log in (none by default).
 *
 * Run: java stubs/server/src/standin/StandInServer.java stubs/server/sample-data.txt
 * JDK only; keep every class in this one file (single-file source launch).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

	public static final int PORT = 26888;

	private static final int MAX_ACTIVITIES = 20;
	private static final Pattern RELATIVE_DATE = Pattern.compile("T(?:-(\\d+))?( \\d{2}:\\d{2})?");
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	/** A text or a voice file that the phone sent to a PC. */
	public static final class Sent {
		public final String account;
		public final String from;
		public final String to;
		/** The text, or null for a voice file. */
		public final String text;
		/** The file id given by step 1 of /upload, or null for a text. */
		public final String fileId;
		/** The voice file's bytes, or null for a text. */
		public final byte[] voice;

		Sent(String account, String from, String to, String text, String fileId, byte[] voice) {
			this.account = account;
			this.from = from;
			this.to = to;
			this.text = text;
			this.fileId = fileId;
			this.voice = voice;
		}
	}

	static final class Account {
		final String name;
		String md5;
		String email;
		final List<Pc> pcs = new ArrayList<>();

		Account(String name, String md5, String email) {
			this.name = name;
			this.md5 = md5;
			this.email = email;
		}

		Pc pc(String devid) {
			for (Pc pc : pcs) {
				if (pc.devid.equals(devid)) {
					return pc;
				}
			}
			return null;
		}
	}

	static final class Pc {
		final String devid, name, sex, online, status;
		int lock, lockHours, voice = 1, mode = 1;
		long lockUntil;
		final int[] masks = {0xFFFFFF, 0xFFFFFF};
		int uptime;
		String scale, lastShutdown;
		String[] bigTimes;
		final List<String[]> activities = new ArrayList<>();   // seq, time, type, name
		final List<Web> web = new ArrayList<>();
		final List<String[]> soft = new ArrayList<>();         // program, seconds
		final List<String[]> used = new ArrayList<>();         // date, hours
		final List<String[]> reminds = new ArrayList<>();      // seq, time, type, content
		final Deque<String[]> messages = new ArrayDeque<>();   // epoch seconds, text

		Pc(String[] f) {
			devid = f[1];
			name = f[2];
			sex = f[3];
			online = f[4];
			status = f[5];
		}

		boolean locked() {
			if (lock == 1 && lockUntil != 0 && System.currentTimeMillis() >= lockUntil) {
				lock = 0;
				lockHours = 0;
			}
			return lock == 1;
		}
	}

	static final class Web {
		final String[] record;                                 // category, visits, percent, name
		final List<String[]> sites = new ArrayList<>();        // host, visits

		Web(String[] record) {
			this.record = record;
		}
	}

	private final Map<String, Account> accounts = new LinkedHashMap<>();
	/** The "client" line: newest version, oldest version still let in, download address, notes; or null. */
	private String[] client;
	private final Map<String, String> uploads = new HashMap<>();  // file id -> account
	private final List<Sent> sent = new ArrayList<>();
	private final List<String> log = new ArrayList<>();
	private int fileSeq;
	private HttpServer server;

	public StandInServer(Path dataFile) throws IOException {
		LocalDate today = LocalDate.now();
		Account account = null;
		Pc pc = null;
		Web web = null;
		int n = 0;
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
			n++;
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			for (int i = 0; i < f.length; i++) {
				f[i] = dated(f[i].trim(), today);
			}
			try {
				switch (f[0]) {
				case "account":
					account = new Account(f[1], md5(f[2]), f[3]);
					accounts.put(account.name, account);
					pc = null;
					break;
				case "pc":
					pc = new Pc(f);
					need(account).pcs.add(pc);
					break;
				case "state":
					need(pc).lock = Integer.parseInt(f[1]);
					pc.lockHours = Integer.parseInt(f[2]);
					pc.masks[0] = Integer.parseInt(f[3]);
					pc.masks[1] = Integer.parseInt(f[4]);
					pc.voice = Integer.parseInt(f[5]);
					pc.mode = Integer.parseInt(f[6]);
					break;
				case "uptime":
					need(pc).uptime = Integer.parseInt(f[1]);
					break;
				case "activity":
					Long.parseLong(f[1]);
					need(pc).activities.add(new String[] {f[1], f[2], f[3], f[4]});
					break;
				case "web":
					web = new Web(new String[] {f[1], f[2], f[3], f[4]});
					need(pc).web.add(web);
					break;
				case "site":
					need(web).sites.add(new String[] {f[1], f[2]});
					break;
				case "soft":
					need(pc).soft.add(new String[] {f[1], f[2]});
					break;
				case "used":
					need(pc).used.add(new String[] {f[1], f[2]});
					break;
				case "scale":
					need(pc).scale = f[1];
					break;
				case "lastshutdown":
					need(pc).lastShutdown = epochSeconds(f[1]);
					break;
				case "bigtimes":
					need(pc).bigTimes = new String[] {f[1], f[2]};
					break;
				case "remind":
					Long.parseLong(f[1]);
					need(pc).reminds.add(new String[] {f[1], f[2], f[3], f[4]});
					break;
				case "client":
					client = new String[] {f[1], f[2], f[3], f[4]};
					break;
				case "pcmsg":
					need(pc).messages.add(new String[] {epochSeconds(f[1]), f[2]});
					break;
				default:
					throw new IllegalArgumentException("unknown kind");
				}
			} catch (RuntimeException e) {
				throw new IOException(dataFile + ":" + n + ": " + e.getMessage() + ": " + line);
			}
		}
	}

	private static <T> T need(T owner) {
		if (owner == null) {
			throw new IllegalStateException("no account, pc or web line above");
		}
		return owner;
	}

	/** Replaces "T", "T-N" (today, N days ago) with a date, keeping a time that follows. */
	private static String dated(String field, LocalDate today) {
		Matcher m = RELATIVE_DATE.matcher(field);
		if (!m.matches()) {
			return field;
		}
		LocalDate day = m.group(1) == null ? today : today.minusDays(Long.parseLong(m.group(1)));
		return day + (m.group(2) == null ? "" : m.group(2));
	}

	private static String epochSeconds(String dateTime) {
		LocalDateTime t = LocalDateTime.parse(dateTime, DATE_TIME);
		return Long.toString(t.atZone(ZoneId.systemDefault()).toEpochSecond());
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Texts and voice files the phone sent, in the order they arrived. */
	public synchronized List<Sent> sent() {
		return new ArrayList<>(sent);
	}

	/** The feedback and control-record lines written to the output, in order. */
	public synchronized List<String> log() {
		return new ArrayList<>(log);
	}

	/** The PC reports one more activity now (kind 1 program used, 0 site visited), as between two polls. */
	public synchronized void addActivity(String devid, String kind, String name) {
		for (Account a : accounts.values()) {
			Pc pc = a.pc(devid);
			if (pc != null) {
				long seq = 0;
				for (String[] item : pc.activities) {
					seq = Math.max(seq, Long.parseLong(item[0]));
				}
				pc.activities.add(new String[] {Long.toString(seq + 1), LocalDateTime.now().format(DATE_TIME), kind, name});
			}
		}
	}

	/** The PC is unbound from its account on the PC's side: later PC lists leave it out. */
	public synchronized void unbind(String devid) {
		for (Account a : accounts.values()) {
			a.pcs.remove(a.pc(devid));
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body;
		try {
			body = answer(new Request(exchange));
		} catch (RuntimeException e) {
			body = reply("1", "");
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Path, merged query and body parameters, file parts and the host:port the request came to. */
	static final class Request {
		final String path;
		final Map<String, String> params = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		final String host;
		final String clientIp;

		Request(HttpExchange exchange) throws IOException {
			path = exchange.getRequestURI().getRawPath();
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null) {
				form(query.replace('?', '&'));
			}
			byte[] in = exchange.getRequestBody().readAllBytes();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
				multipart(in, type);
			} else if (in.length > 0) {
				form(new String(in, StandardCharsets.UTF_8));
			}
			String h = exchange.getRequestHeaders().getFirst("Host");
			int port = exchange.getLocalAddress().getPort();
			if (h == null || h.isEmpty()) {
				String local = exchange.getLocalAddress().getAddress().getHostAddress();
				h = (local.contains(":") ? "[" + local + "]" : local) + ":" + port;
			} else if (!h.matches(".*:\\d+") || h.endsWith("]")) {
				h = h + ":" + port;
			}
			host = h;
			String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
			clientIp = ip.contains("%") ? ip.substring(0, ip.indexOf('%')) : ip;
		}

		String get(String name) {
			return params.get(name);
		}

		private void form(String s) {
			for (String pair : s.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				params.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}

		private static String decode(String s) {
			try {
				return URLDecoder.decode(s, "UTF-8");
			} catch (IllegalArgumentException | IOException e) {
				return s;
			}
		}

		private void multipart(byte[] in, String type) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
			if (!m.find()) {
				return;
			}
			// ISO-8859-1 maps bytes to chars one to one, so file bytes come back unchanged
			String all = new String(in, StandardCharsets.ISO_8859_1);
			for (String part : all.split(Pattern.quote("--" + m.group(1)))) {
				int end = part.indexOf("\r\n\r\n");
				if (end < 0) {
					continue;
				}
				String head = part.substring(0, end);
				String content = part.substring(end + 4);
				if (content.endsWith("\r\n")) {
					content = content.substring(0, content.length() - 2);
				}
				Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
				if (!name.find()) {
					continue;
				}
				byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
				if (head.contains("filename=")) {
					files.put(name.group(1), bytes);
				} else {
					params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
				}
			}
		}
	}

	// ---- answers ------------------------------------------------------------------------------

	private synchronized String answer(Request r) {
		switch (r.path) {
		case "/getserver":
			return reply("0", el("loginserver", "addr", r.host) + el("registserver", "addr", r.host)
					+ el("fileserver", "addr", r.host)
					+ el("client", "ip", r.clientIp, "province", "", "city", ""));
		case "/register":
			return register(r);
		case "/login":
			return login(r);
		case "/getupdate":
			if (client != null && older(r.get("version"), client[0])) {
				return reply("0", text("isupdate", "1") + text("downurl", client[2]) + text("updateinfo", client[3]));
			}
			return reply("0", text("isupdate", "0"));
		default:
			break;
		}
		Account a = accounts.get(r.get("account"));
		String pwd = r.get("pwd") == null ? "" : r.get("pwd");
		// step 2 of /upload carries the password itself, not its md5
		boolean upload2 = r.path.equals("/upload") && (r.get("fileid") != null || !r.files.isEmpty());
		if (a == null || !(a.md5.equalsIgnoreCase(pwd) || upload2 && a.md5.equals(md5(pwd)))) {
			return reply("5", "");
		}
		switch (r.path) {
		case "/devinfo":
			StringBuilder pcs = new StringBuilder();
			for (Pc pc : a.pcs) {
				pcs.append(el("pc", "devid", pc.devid, "uid", pc.devid, "name", pc.name, "sex", pc.sex,
						"online", pc.online, "lock", pc.locked() ? "1" : "0", "status", pc.status));
			}
			return reply("0", pcs.toString());
		case "/modifyemail":
			String email = r.get("newemail");
			if (email == null || email.trim().isEmpty()) {
				return reply("1", "");
			}
			a.email = email.trim();
			return reply("0", "");
		case "/modifypwd":
			String newPwd = r.get("newpwd");
			if (newPwd == null || !newPwd.matches("[0-9a-fA-F]{32}")) {
				return reply("1", "");
			}
			a.md5 = newPwd.toLowerCase();
			return reply("0", "");
		case "/upload":
			return upload2 ? uploadFile(r, a) : uploadStart(r, a);
		case "/controlrecord":
			for (String line : String.valueOf(r.get("record")).split("\r?\n")) {
				if (!line.isEmpty() && !line.equals("null")) {
					output("controlrecord " + line);
				}
			}
			return reply("0", "");
		case "/feedback":
			String suggestion = r.get("suggestion");
			if (suggestion == null || suggestion.trim().isEmpty()) {
				return reply("1", "");
			}
			output("feedback account=" + a.name + " type=" + r.get("type") + " phone=" + r.get("phone")
					+ " mbdev=" + r.get("mbdev") + " devsdk=" + r.get("devsdk") + ": "
					+ suggestion.trim().replaceAll("\\s*[\r\n]+\\s*", " "));
			return reply("0", "");
		default:
			break;
		}
		String devid = r.path.equals("/mbrecvmsg") ? r.get("srcdev")
				: r.path.equals("/mbsendmsg") ? r.get("destdev") : r.get("devid");
		Pc pc = a.pc(devid);
		if (pc == null) {
			return reply("1", "");
		}
		return answerPc(r, a, pc);
	}

	private String answerPc(Request r, Account a, Pc pc) {
		switch (r.path) {
		case "/activity":
			return activities(pc, num(r.get("fileid"), 0));
		case "/activitytime":
			return reply("0", text("timelong", Integer.toString(pc.uptime)));
		case "/remindtotal":
			long seen = num(r.get("msgseq"), 0);
			int unread = 0;
			for (String[] m : pc.reminds) {
				if (Long.parseLong(m[0]) > seen) {
					unread++;
				}
			}
			return reply("0", text("count", Integer.toString(unread)));
		case "/remindmsg":
			return reminds(pc, num(r.get("msgseq"), 0), num(r.get("count"), 0));
		case "/getwebrecord":
			if (pc.web.isEmpty()) {
				return reply("11", "");
			}
			StringBuilder web = new StringBuilder();
			for (Web w : pc.web) {
				web.append(open("record", "type", w.record[0], "visits", w.record[1], "percent", w.record[2],
						"name", w.record[3]));
				for (String[] site : w.sites) {
					web.append(open("web", "count", site[1])).append(clean(site[0])).append("</web>");
				}
				web.append("</record>");
			}
			return reply("0", web.toString());
		case "/getsoftwrecord":
			if (pc.soft.isEmpty()) {
				return reply("11", "");
			}
			StringBuilder soft = new StringBuilder();
			for (String[] s : pc.soft) {
				soft.append(el("soft", "name", s[0], "time", s[1]));
			}
			return reply("0", soft.toString());
		case "/gettimerecord":
			return timeRecord(pc);
		case "/setlockscreen":
			return lock(pc, r.get("lock"), (int) num(r.get("long"), 0));
		case "/gettimesetting":
			return reply("0", "<time type=\"0\">" + pc.masks[0] + "</time><time type=\"1\">" + pc.masks[1] + "</time>");
		case "/settime":
			long type = num(r.get("type"), -1);
			long mask = num(r.get("time"), -1);
			if (type < 0 || type > 1 || mask < 0 || mask > 0xFFFFFF) {
				return reply("1", "");
			}
			pc.masks[(int) type] = (int) mask;
			return reply("0", "");
		case "/getvoicesetting":
			return reply("0", text("voice", Integer.toString(pc.voice)));
		case "/setpcvoice":
			long voice = num(r.get("voice"), -1);
			if (voice != 0 && voice != 1) {
				return reply("1", "");
			}
			pc.voice = (int) voice;
			return reply("0", "");
		case "/getdefmode":
			return reply("0", text("pcmode", Integer.toString(pc.mode)));
		case "/setdefmode":
			long mode = num(r.get("mode"), -1);
			if (mode != 1 && mode != 2) {
				return reply("1", "");
			}
			pc.mode = (int) mode;
			return reply("0", "");
		case "/mbrecvmsg":
			StringBuilder msgs = new StringBuilder();
			int count = 0;
			while (!pc.messages.isEmpty()) {
				String[] m = pc.messages.poll();
				msgs.append(el("msg", "filetype", "0", "fileid", "", "fileip", "", "fileport", "",
						"content", m[1], "time", m[0]));
				count++;
			}
			return reply("0", text("count", Integer.toString(count)) + msgs);
		case "/mbsendmsg":
			String t = r.get("text");
			if (t == null || t.trim().isEmpty()) {
				return reply("1", "");
			}
			sent.add(new Sent(a.name, r.get("srcdev"), pc.devid, t, null, null));
			return reply("0", "");
		default:
			return reply("1", "");
		}
	}

	private String register(Request r) {
		String name = r.get("account");
		String pwd = r.get("pwd");
		if (name == null || !name.matches("[a-zA-Z0-9]{6,}") || pwd == null || !pwd.matches("[0-9a-fA-F]{32}")) {
			return reply("1", "");
		}
		if (accounts.containsKey(name)) {
			return reply("7", "");
		}
		String email = r.get("email");
		accounts.put(name, new Account(name, pwd.toLowerCase(), email == null ? "" : email.trim()));
		return reply("0", "");
	}

	private String login(Request r) {
		if (client != null && older(r.get("version"), client[1])) {
			return reply("23", "");
		}
		Account a = accounts.get(r.get("account"));
		if (a == null) {
			return reply("2", "");
		}
		if (!a.md5.equalsIgnoreCase(String.valueOf(r.get("pwd")))) {
			return reply("5", "");
		}
		return reply("0", text("email", a.email));
	}

	/**
	 * The latest activities, newest first; newcount counts those newer than the fileid the phone
	 * sent (the seq of the newest it has). Nothing newer, or no activities at all, is result 11.
	 */
	private String activities(Pc pc, long fileId) {
		List<String[]> items = new ArrayList<>(pc.activities);
		items.sort((x, y) -> Long.compare(Long.parseLong(y[0]), Long.parseLong(x[0])));
		int fresh = 0;
		for (String[] item : items) {
			if (Long.parseLong(item[0]) > fileId) {
				fresh++;
			}
		}
		StringBuilder s = new StringBuilder();
		s.append(el("fileid", "id", items.isEmpty() ? Long.toString(fileId) : items.get(0)[0]));
		s.append(el("newcount", "count", Integer.toString(fresh)));
		for (String[] item : items.subList(0, Math.min(MAX_ACTIVITIES, items.size()))) {
			s.append(el("item", "seq", item[0], "time", item[1], "type", item[2], "name", item[3]));
		}
		return reply(fresh == 0 ? "11" : "0", s.toString());
	}

	/** Reminders with seq above msgseq, oldest first, at most count of them (count 0: no limit). */
	private String reminds(Pc pc, long seen, long count) {
		List<String[]> items = new ArrayList<>();
		for (String[] m : pc.reminds) {
			if (Long.parseLong(m[0]) > seen) {
				items.add(m);
			}
		}
		items.sort((x, y) -> Long.compare(Long.parseLong(x[0]), Long.parseLong(y[0])));
		if (count > 0 && items.size() > count) {
			items = items.subList(0, (int) count);
		}
		StringBuilder s = new StringBuilder();
		for (String[] m : items) {
			s.append(el("msg", "seq", m[0], "time", m[1], "type", m[2], "content", m[3]));
		}
		return reply("0", s.toString());
	}

	private String timeRecord(Pc pc) {
		if (pc.used.isEmpty()) {
			return reply("11", "");
		}
		StringBuilder s = new StringBuilder();
		for (String[] day : pc.used) {
			s.append(el("used", "date", day[0], "hours", day[1]));
		}
		if (pc.scale != null) {
			s.append(el("scale", "value", pc.scale));
		}
		if (pc.lastShutdown != null) {
			s.append(el("lastshutdown", "time", pc.lastShutdown));
		}
		if (pc.bigTimes != null) {
			s.append(el("bigtimes", "date", pc.bigTimes[0], "seconds", pc.bigTimes[1]));
		}
		return reply("0", s.toString());
	}

	/** lock=1 locks the PC for "long" hours (0: until unlocked); lock=0 unlocks it. */
	private String lock(Pc pc, String lock, int hours) {
		if ("1".equals(lock) && hours >= 0) {
			pc.lock = 1;
			pc.lockHours = hours;
			pc.lockUntil = hours == 0 ? 0 : System.currentTimeMillis() + hours * 3600000L;
			return reply("0", "");
		}
		if ("0".equals(lock)) {
			pc.lock = 0;
			pc.lockHours = 0;
			pc.lockUntil = 0;
			return reply("0", "");
		}
		return reply("1", "");
	}

	private String uploadStart(Request r, Account a) {
		String id = "F" + (++fileSeq);
		uploads.put(id, a.name);
		int colon = r.host.lastIndexOf(':');
		return reply("0", el("fileid", "id", id) + el("ServerIP", "ip", r.host.substring(0, colon))
				+ el("port", "port", r.host.substring(colon + 1)));
	}

	private String uploadFile(Request r, Account a) {
		String id = r.get("fileid");
		byte[] voice = r.files.isEmpty() ? null
				: r.files.containsKey("voiceName") ? r.files.get("voiceName") : r.files.values().iterator().next();
		if (!a.name.equals(uploads.get(id)) || voice == null || voice.length == 0
				|| a.pc(r.get("dstDevID")) == null) {
			return reply("1", "");
		}
		uploads.remove(id);
		sent.add(new Sent(a.name, r.get("srcDevID"), r.get("dstDevID"), null, id, voice));
		return reply("0", "");
	}

	private void output(String line) {
		log.add(line);
		System.out.println(line);
	}

	// ---- XML ----------------------------------------------------------------------------------

	private static String reply(String result, String content) {
		return "<pcgreenetres length=\"" + content.length() + "\"><result>" + result + "</result>" + content
				+ "</pcgreenetres>";
	}

	/** Start tag with attributes in the order given (the app reads attributes by index). */
	private static String open(String name, String... attributes) {
		StringBuilder s = new StringBuilder("<").append(name);
		for (int i = 0; i + 1 < attributes.length; i += 2) {
			s.append(' ').append(attributes[i]).append("=\"").append(attribute(attributes[i + 1])).append('"');
		}
		return s.append('>').toString();
	}

	private static String el(String name, String... attributes) {
		String start = open(name, attributes);
		return start.substring(0, start.length() - 1) + "/>";
	}

	private static String text(String name, String value) {
		return "<" + name + ">" + clean(value) + "</" + name + ">";
	}

	private static String attribute(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
				.replace("\r", " ").replace("\n", " ");
	}

	/** Text content goes out without entities: the handlers keep one chunk of split text only. */
	private static String clean(String value) {
		return String.valueOf(value).replace("&", " ").replace("<", " ").replace("\r", " ").replace("\n", " ");
	}

	/** True when version a is below version b, compared number by number ("1.2" < "1.10"). */
	private static boolean older(String a, String b) {
		String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? num(x[i], 0) : 0, q = i < y.length ? num(y[i], 0) : 0;
			if (p != q) {
				return p < q;
			}
		}
		return false;
	}

	private static long num(String s, long fallback) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: java stubs/server/src/standin/StandInServer.java DATA_FILE");
			System.exit(2);
		}
		new StandInServer(Paths.get(args[0])).start(PORT);
		System.out.println("Stand-in server listening on port " + PORT + ", data from " + args[0]);
	}
}
