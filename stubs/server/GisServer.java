/*
 * Stand-in for the app's REST backend, which is not part of this code. It implements the routes of
 * com.normevel.data.source.remote.GisService with in-memory state
 * seeded at start. It is plain JDK 17 (com.sun.net.httpserver), one file, no libraries.
 *
 * Start:  java stubs/server/GisServer.java [port] [version] [status]   (default port 8080, bound to
 *         127.0.0.1 only; version = the version_code apps/cek_version answers, default 1.8.10, the
 *         app's own; status = its version_status, default "0" (an optional update), else forced)
 * Base URL for the app: http://127.0.0.1:<port>/ (any path prefix works; routes match on the last
 * two path segments, e.g. .../apps/login). On a device use e.g. `adb reverse tcp:8080 tcp:8080`.
 * Uploaded photos (base64 PNG/JPEG) are served at http://<Host header>/foto/<id>.png|.jpg
 *
 * Seeded logins (password for all: 123456):
 *   klien1  role kl   client "PT Sentosa Abadi" (username == klien_id), 3 areas
 *   op1     role op   Budi Santoso, under pe1, scheduled daily on all 3 areas
 *   op2     role op   Siti Aminah, under pe1, scheduled daily on area 1
 *   op3     role op   Dedi Kurniawan, under pe1, area 3; password flag "N" (forced change), no birth date
 *   op4     role op   Eko Prasetyo, no supervisor (listed by apps/get_operator)
 *   pe1     role pe   Tono Wijaya, posisi TL, under spv1
 *   spv1    role spv  Sri Lestari, posisi SPV
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class GisServer {
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
    static class U { String id, role, nama, posisi, klien, tgl, telfon, email = "", pass, foto = "", atasan, token; boolean mustChange; }
    static class Area { String id, klien, nama, layanan, periodik, jenis, lat, lng; List<String[]> items = new ArrayList<>(); }
    static class Log { String id, nik, pe, area, akt, ket, laporan, lat, lng, state = "1", status = "N", komentar = "", lap; LocalDateTime at; List<String> foto; }
    static class Lap { String id, from, klien, area, jenis, text, status = "LAPOR", log; LocalDateTime at; List<String> foto = new ArrayList<>(); boolean fwd; Set<String> readBy = new HashSet<>(); }

    static final Map<String, U> users = new LinkedHashMap<>();
    static final Map<String, Area> areas = new LinkedHashMap<>();
    static final Map<String, List<String>> jadwal = new HashMap<>();      // operator nik -> area ids (every day)
    static final Map<String, Log> logs = new LinkedHashMap<>();
    static final Map<String, Lap> laps = new LinkedHashMap<>();
    static final Map<String, byte[]> photos = new HashMap<>();
    static final Map<String, String> jenis = new LinkedHashMap<>();
    static final Map<String, List<Object>> surveyHistory = new HashMap<>();
    static final List<String> events = new ArrayList<>();               // tokens, timers, simpan_log
    static final String SURVEY_ID = "7";
    static final String[][] SURVEY = {{"Kebersihan", "1", "Kebersihan area sesuai harapan", "2", "Peralatan kebersihan memadai"},
                                      {"Pelayanan Petugas", "3", "Petugas datang tepat waktu", "4", "Petugas bersikap sopan dan ramah"}};
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<String, Function<P, Object>> R = new HashMap<>();
    static int seq = 100, port = 8080;
    static String host, msg, version = "1.8.10", status = "0";

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (a.length > 0) port = Integer.parseInt(a[0]);
        if (a.length > 1) version = a[1];
        if (a.length > 2) status = a[2];
        seed();
        routes();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", ex -> { try { handle(ex); } finally { ex.close(); } });
        s.start();
        System.out.println("GisServer listening on http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- seed
    static void seed() throws Exception {
        U k = user("klien1", "kl", "PT Sentosa Abadi", null, "klien1", "1980-05-12", "081234500001");
        k.email = "admin@sentosa.example"; k.foto = avatar(new Color(0x1565C0));
        user("spv1", "spv", "Sri Lestari", "SPV", "klien1", "1982-02-14", "081234500002");
        user("pe1", "pe", "Tono Wijaya", "TL", "klien1", "1988-08-08", "081234500003").atasan = "spv1";
        users.get("pe1").foto = avatar(new Color(0x2E7D32));
        user("op1", "op", "Budi Santoso", "Operator", "klien1", "1995-01-20", "081234500004").atasan = "pe1";
        user("op2", "op", "Siti Aminah", "Operator", "klien1", "1996-03-03", "081234500005").atasan = "pe1";
        U n = user("op3", "op", "Dedi Kurniawan", "Operator", "klien1", null, "081234500006");
        n.atasan = "pe1"; n.mustChange = true;
        user("op4", "op", "Eko Prasetyo", "Operator", "klien1", "1997-07-07", "081234500007");
        area("1", "Lobby Utama", "Cleaning Service", "N", "Harian", "-7.7573388", "110.4108623",
             "101", "Sapu dan pel lantai lobby", "102", "Lap kaca pintu masuk", "103", "Buang sampah");
        area("2", "ATM Center", "ATM (Cleaning)", "N", "Harian", "-7.7577512", "110.4112040",
             "201", "Bersihkan mesin ATM", "202", "Pel lantai booth ATM");
        area("3", "Taman Depan", "Gardening", "Y", "Periodik", "-7.7569820", "110.4104310",
             "301", "Potong rumput", "302", "Siram tanaman", "303", "Sapu daun kering");
        jadwal.put("op1", new ArrayList<>(List.of("1", "2", "3")));
        jadwal.put("op2", new ArrayList<>(List.of("1")));
        jadwal.put("op3", new ArrayList<>(List.of("3")));
        jenis.put("1", "Kebersihan"); jenis.put("2", "Keterlambatan Petugas");
        jenis.put("3", "Perlengkapan"); jenis.put("4", "Lainnya");
    }

    static U user(String id, String role, String nama, String posisi, String klien, String tgl, String tel) {
        U u = new U(); u.id = id; u.role = role; u.nama = nama; u.posisi = posisi; u.klien = klien; u.tgl = tgl;
        u.telfon = tel; u.pass = "123456"; users.put(id, u); return u;
    }

    static void area(String id, String nama, String layanan, String periodik, String jenis, String lat, String lng, String... items) {
        Area a = new Area(); a.id = id; a.klien = "klien1"; a.nama = nama; a.layanan = layanan; a.periodik = periodik;
        a.jenis = jenis; a.lat = lat; a.lng = lng;
        for (int i = 0; i < items.length; i += 2) a.items.add(new String[]{items[i], items[i + 1]});
        areas.put(id, a);
    }

    static String avatar(Color c) throws Exception {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(c); g.fillRect(0, 0, 96, 96); g.setColor(Color.WHITE);
        g.fillOval(28, 12, 40, 40); g.fillOval(12, 58, 72, 60); g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return store(o.toByteArray());
    }

    // ---------------------------------------------------------------- routes
    static void on(String key, Function<P, Object> f) { R.put(key, f); }

    static void routes() {
        on("POST apps/login", p -> {
            U u = users.get(p.req("username"));
            if (u == null || !u.pass.equals(p.s("password"))) throw new Fail(401, "Username atau password salah");
            event(u.id, "login " + p.s("latitude", "") + "," + p.s("longitude", ""));
            msg = "Login berhasil";
            return userRow(u);
        });
        on("POST apps/generate_token", p -> { U u = user(p.req("username")); u.token = p.s("token"); event(u.id, "token " + u.token); return userRow(u); });
        on("GET apps/cek_version", p -> m("version_code", version, "version_status", status));
        on("GET apps/getareaClient", p -> areasOf(klien(p.req("klien_id")).id).stream().map(a -> areaRow(a, opsAt(a.id))).toList());
        on("GET apps/getJenisKomplain", p -> jenis.entrySet().stream().map(e -> m("jenis_komplain_id", e.getKey(), "jenis_komplain_nama", e.getValue())).toList());
        on("GET mobile/dashboard_klien", p -> {
            U k = klien(p.req("klien_id"));
            Set<String> ops = opsOfKlien(k.id);
            return stats(ops, a -> a.klien.equals(k.id), ops.stream().map(n -> personRow(users.get(n))).toList());
        });
        on("GET apps/getAktivitasv2", p -> {
            U u = staff(p.req("nik"));
            return jadwal.getOrDefault(u.id, List.of()).stream().map(a -> areaRow(areas.get(a), Set.of(u.id))).toList();
        });
        on("GET apps/getAktivitasJadwalv2", p -> {
            Set<String> ops = ops(staff(p.req("nik")).id);
            Area a = area(p.req("area_id"));
            return a.items.stream().map(it -> m("aktivitas_id", it[0], "aktivitas_nama", it[1], "area_id", a.id,
                    "aktivitas_status", done(ops, a.id, it[0]) ? "Y" : "N")).toList();
        });
        on("POST apps/simpan_checkinv2", p -> {
            U u = staff(p.req("nik")); Area a = area(p.req("area_id")); String w = p.req("waktu");
            if (!w.matches("\\d{2,}:[0-5]\\d:[0-5]\\d")) throw new Fail(400, "Format waktu salah (HH:MM:SS)");
            event(u.id, "timer area " + a.id + " " + w);
            msg = "Waktu berhasil disimpan";
            return m("karyawan_nik", u.id, "area_id", a.id, "area_nama", a.nama, "waktu", w, "log_date", TS.format(LocalDateTime.now()));
        });
        on("POST apps/simpanaktivitasv2", p -> {
            String nb = p.s("nik_bawahan", "").isBlank() ? p.req("nik") : p.s("nik_bawahan").trim();
            U op = staff(nb);
            if (!op.role.equals("op")) throw new Fail(400, "Karyawan " + op.id + " bukan operator");
            Area a = area(p.req("area_id")); String[] it = item(a, p.req("aktivitas_id"));
            String lap = laporan(p);
            if (!jadwal.getOrDefault(op.id, List.of()).contains(a.id)) throw new Fail(400, "Area " + a.nama + " tidak ada dalam jadwal " + op.nama);
            if (done(Set.of(op.id), a.id, it[0])) throw new Fail(400, "Aktivitas " + it[1] + " sudah dikerjakan hari ini");
            if (p.l("foto[]").isEmpty()) throw new Fail(400, "Foto aktivitas wajib diisi");
            Log l = new Log(); l.id = next(); l.nik = op.id; l.pe = p.s("nik", ""); l.area = a.id; l.akt = it[0];
            l.ket = p.s("keterangan", ""); l.laporan = lap; l.lat = p.s("latitude", a.lat); l.lng = p.s("longitude", a.lng);
            l.foto = photos(p.l("foto[]")); l.at = LocalDateTime.now();
            logs.put(l.id, l);
            report(l);
            msg = "Aktivitas berhasil disimpan";
            return List.of(logRow(l));
        });
        on("GET apps/getHistoryakt", p -> { U u = staff(p.req("nik")); return logsDesc().filter(l -> l.nik.equals(u.id)).map(GisServer::logRow).toList(); });
        on("GET apps/get_history_akt", p -> {
            U v = staff(p.req("nik")); String id = p.s("id", "").trim(), st = p.s("status", "").trim();
            LocalDate d = date(p.s("tgl", ""));
            Set<String> scope = new HashSet<>(ops(id.isEmpty() ? v.id : staff(id).id));
            scope.retainAll(ops(v.id));
            Set<String> states = st.isEmpty() ? Set.of("0", "1", "2") : st.equals("1") && v.role.equals("pe") ? Set.of("1", "2") : Set.of(st);
            return logsDesc().filter(l -> scope.contains(l.nik) && states.contains(l.state) && (d == null || l.at.toLocalDate().equals(d)))
                    .map(GisServer::logRow).toList();
        });
        on("GET apps/getdetailHistoryakt", p -> logRow(log(p.req("id"))));
        on("POST apps/updateaktivitasv2", p -> {
            Log l = log(p.req("id"));
            String lap = laporan(p);
            if (!l.state.equals("0")) throw new Fail(400, "Hanya aktivitas berstatus tunda yang dapat diperbarui");
            if (!p.l("foto[]").isEmpty()) l.foto = photos(p.l("foto[]"));
            l.ket = p.s("keterangan", l.ket); l.lat = p.s("latitude", l.lat); l.lng = p.s("longitude", l.lng);
            if (!p.s("nik", "").isBlank()) l.pe = p.s("nik");
            l.state = "1"; l.status = "N";
            if (!lap.isEmpty() && !l.laporan.equals("klien")) l.laporan = lap;
            report(l);
            msg = "Aktivitas berhasil diperbarui";
            return List.of(logRow(l));
        });
        on("POST apps/updateaktivitasspv", p -> {
            Log l = log(p.req("id")); String s = p.req("status").toUpperCase();
            if (!s.equals("S") && !s.equals("T")) throw new Fail(400, "Status harus S (setujui) atau T (tolak)");
            if (!l.state.equals("1")) throw new Fail(400, "Aktivitas tidak menunggu persetujuan");
            l.status = s; l.state = s.equals("S") ? "2" : "0"; l.komentar = p.s("komentar", "");
            msg = s.equals("S") ? "Aktivitas disetujui" : "Aktivitas ditolak";
            return List.of(logRow(l));
        });
        on("GET mobile/bawahan_lv1", p -> team(p.req("nik")));
        on("GET mobile/bawahan_lv2", p -> team(p.req("nik")));
        on("GET apps/get_akt_bawahanv2", p -> lastAct(p.req("nik")));
        on("GET apps/get_akt_bawahanspvv2", p -> lastAct(p.req("nik")));
        on("GET mobile/prosentase", p -> {
            U k = users.get(p.s("klien_id", ""));
            if (k == null || !k.role.equals("kl")) return List.of();
            int[] g = prog(opsOfKlien(k.id), a -> a.klien.equals(k.id));
            String t = LocalDate.now().toString();
            return List.of(m("periode_awal", t, "periode_akhir", t, "klien_id", k.id, "klien_nama", k.nama,
                    "jml_aktivitas", "" + g[0], "jml_aktual", "" + g[1], "prosentase", pct(g[1], g[0])));
        });
        on("GET apps/get_operator", p -> users.values().stream().filter(u -> u.role.equals("op") && u.atasan == null)
                .map(u -> m("nik", u.id, "nama", u.nama, "foto", u.foto.isEmpty() ? null : url(u.foto), "karyawan_nik", u.id, "karyawan_nama", u.nama)).toList());
        on("POST apps/ubah_operator", p -> {
            U b = staff(p.req("id_bawahan")); String nik = p.s("nik", "").trim();
            if (nik.isEmpty()) {
                if (b.atasan == null) throw new Fail(400, b.nama + " tidak memiliki atasan");
                String old = b.atasan; b.atasan = null;
                msg = b.nama + " dihapus dari tim";
                return team(old);
            }
            U a = staff(nik);
            String need = b.role.equals("op") ? "pe" : b.role.equals("pe") ? "spv" : "-";
            if (!a.role.equals(need)) throw new Fail(400, b.nama + " tidak dapat menjadi bawahan " + a.nama);
            if (a.id.equals(b.atasan)) throw new Fail(400, b.nama + " sudah menjadi bawahan " + a.nama);
            b.atasan = a.id;
            msg = b.nama + " ditambahkan ke tim";
            return team(a.id);
        });
        on("GET apps/getnotifPengawas", p -> {
            U v = staff(p.req("nik")); Set<String> ops = ops(v.id);
            Set<String> seen = new HashSet<>();
            ops.forEach(o -> seen.addAll(jadwal.getOrDefault(o, List.of())));
            return lapsDesc().filter(r -> r.log != null ? ops.contains(logs.get(r.log).nik) : seen.contains(r.area))
                    .map(r -> lapRow(r, v.role)).toList();
        });
        on("GET apps/getnotifKlien", p -> {
            U k = klien(p.req("klien_id"));
            return lapsDesc().filter(r -> r.klien.equals(k.id) && (r.log == null || r.fwd)).map(r -> lapRow(r, "kl")).toList();
        });
        on("GET apps/getdetailnotif", p -> {
            Lap r = lap(p.req("laporan_id")); String from = p.s("from", "").trim();
            if (!from.isEmpty()) r.readBy.add(from);
            Map<String, Object> o = r.log != null ? logRow(logs.get(r.log)) : m("log_keterangan", r.text, "tanggal", r.at.toLocalDate().toString());
            o.putAll(lapRow(r, from));
            return o;
        });
        on("POST apps/aksinotifpengawas", p -> {
            Lap r = lap(p.req("laporan_id")); String k = p.s("klien", "").trim(), s = p.s("status", "").trim().toLowerCase();
            if (!k.isEmpty() && !k.equals("send")) throw new Fail(400, "Nilai klien tidak dikenal: " + k);
            if (s.equals("proses")) {
                if (!r.status.equals("LAPOR")) throw new Fail(400, "Laporan sudah " + r.status);
                r.status = "PROSES";
            } else if (s.equals("selesai")) {
                if (r.status.equals("SELESAI")) throw new Fail(400, "Laporan sudah selesai");
                r.status = "SELESAI";
            } else if (!s.isEmpty()) throw new Fail(400, "Status tindakan tidak dikenal: " + s);
            if (k.equals("send")) { r.fwd = true; if (r.log != null) logs.get(r.log).laporan = "klien"; }
            if (!s.isEmpty() || !k.isEmpty()) r.readBy.remove("kl");   // a change is news for the client
            msg = "Laporan berhasil diperbarui";
            return lapRow(r, "");
        });
        on("POST apps/postKomplainKlien", p -> {
            U k = klien(p.req("klien_id")); Area a = area(p.req("area_id"));
            if (!a.klien.equals(k.id)) throw new Fail(400, "Area " + a.nama + " bukan milik " + k.nama);
            String j = p.s("jenis_komplain_id", "0").trim();
            if (!j.equals("0") && !jenis.containsKey(j)) throw new Fail(400, "Jenis komplain tidak ditemukan");
            String t = p.s("keterangan", "").trim();
            if (t.isEmpty()) throw new Fail(400, "Keterangan komplain wajib diisi");
            Lap r = new Lap(); r.id = next(); r.from = "klien"; r.klien = k.id; r.area = a.id; r.jenis = j; r.text = t;
            r.foto = photos(p.l("foto[]")); r.at = LocalDateTime.now(); r.readBy.add("kl");
            laps.put(r.id, r);
            msg = "Komplain berhasil dikirim";
            return List.of(lapRow(r, "kl"));
        });
        on("GET apps/gethistorytemuan", p -> {
            U k = klien(p.req("klien_id"));
            return lapsDesc().filter(r -> r.klien.equals(k.id) && r.log == null).map(r -> lapRow(r, "kl")).toList();
        });
        on("GET apps/getdetailtemuan", p -> lapRow(lap(p.req("laporan_id")), "kl"));
        on("GET apps/getpertanyaan", p -> surveyHistory.containsKey(klien(p.req("klien_id")).id) ? m() : skp(null));
        on("POST apps/simpan_survey", p -> {
            U k = klien(p.req("klien_id"));
            if (!SURVEY_ID.equals(p.req("id_riwayat_skp"))) throw new Fail(404, "Survei tidak ditemukan");
            if (surveyHistory.containsKey(k.id)) throw new Fail(400, "Survei sudah diisi");
            String nama = p.req("nama");
            List<String> ids = p.l("id_pertanyaan[]"), nilai = p.l("nilai[]");
            if (ids.size() != nilai.size()) throw new Fail(400, "Jumlah nilai tidak sesuai jumlah pertanyaan");
            Map<String, String> ans = new HashMap<>();
            Set<String> known = new HashSet<>();
            for (String[] c : SURVEY) for (int i = 1; i < c.length; i += 2) known.add(c[i]);
            for (int i = 0; i < ids.size(); i++) {
                if (!known.contains(ids.get(i))) throw new Fail(400, "Pertanyaan " + ids.get(i) + " tidak dikenal");
                if (!nilai.get(i).matches("[1-4]")) throw new Fail(400, "Nilai harus 1 sampai 4");
                ans.put(ids.get(i), nilai.get(i));
            }
            if (!ans.keySet().equals(known)) throw new Fail(400, "Semua pertanyaan wajib dijawab");
            Map<String, Object> h = skp(ans);
            h.put("nama", nama); h.put("jabatan", p.s("jabatan", "")); h.put("catatan", p.s("catatan", ""));
            h.put("rata_rata", String.format(Locale.ROOT, "%.2f", ans.values().stream().mapToInt(Integer::parseInt).average().orElse(0)));
            surveyHistory.computeIfAbsent(k.id, x -> new ArrayList<>()).add(h);
            msg = "Terima kasih, survei berhasil disimpan";
            return List.of();
        });
        on("GET apps/get_history_survey", p -> surveyHistory.getOrDefault(klien(p.req("klien_id")).id, List.of()));
        on("POST apps/update_tgl_lahir", p -> {
            U u = who(p); LocalDate d = date(p.req("tgl_lahir"));
            if (d.isAfter(LocalDate.now())) throw new Fail(400, "Tanggal lahir tidak valid");
            u.tgl = d.toString();
            msg = "Tanggal lahir berhasil disimpan";
            return userRow(u);
        });
        on("POST apps/update_pass", p -> {
            U u = who(p);
            if (!u.pass.equals(p.s("pass_lama", ""))) throw new Fail(400, "Password lama salah");
            String nb = p.s("pass_baru", "");
            if (nb.isBlank()) throw new Fail(400, "Password baru wajib diisi");
            u.pass = nb; u.mustChange = false;
            msg = "Password berhasil diubah";
            return userRow(u);
        });
        on("POST apps/uploadProfile", p -> {
            U u = who(p);
            u.foto = photos(List.of(p.req("foto"))).get(0);
            msg = "Foto profil berhasil diubah";
            return url(u.foto);
        });
        on("POST apps/simpan_log", p -> {
            U u = who(p); String aksi = p.req("aksi");
            event(u.id, aksi);
            msg = aksi.equalsIgnoreCase("logout") ? "Logout berhasil" : "Log tersimpan";
            return userRow(u);
        });
    }

    // ---------------------------------------------------------------- domain helpers
    static String next() { return String.valueOf(++seq); }
    static void event(String who, String what) { String e = TS.format(LocalDateTime.now()) + " " + who + " " + what; events.add(e); System.out.println("  event: " + e); }

    static U user(String id) { U u = users.get(id); if (u == null) throw new Fail(404, "Pengguna " + id + " tidak ditemukan"); return u; }
    static U staff(String id) { U u = users.get(id); if (u == null || u.role.equals("kl")) throw new Fail(404, "Karyawan " + id + " tidak ditemukan"); return u; }
    static U klien(String id) { U u = users.get(id); if (u == null || !u.role.equals("kl")) throw new Fail(404, "Klien " + id + " tidak ditemukan"); return u; }
    static U who(P p) { String n = p.s("nik", "").trim(); return n.isEmpty() ? klien(p.req("klien_id")) : staff(n); }
    static Area area(String id) { Area a = areas.get(id); if (a == null) throw new Fail(404, "Area " + id + " tidak ditemukan"); return a; }
    static Log log(String id) { Log l = logs.get(id); if (l == null) throw new Fail(404, "Aktivitas " + id + " tidak ditemukan"); return l; }
    static Lap lap(String id) { Lap r = laps.get(id); if (r == null) throw new Fail(404, "Laporan " + id + " tidak ditemukan"); return r; }
    static String[] item(Area a, String id) {
        return a.items.stream().filter(i -> i[0].equals(id)).findFirst().orElseThrow(() -> new Fail(404, "Aktivitas " + id + " tidak ada di area " + a.nama));
    }
    static String laporan(P p) {
        String l = p.s("laporan", "").trim();
        if (!l.isEmpty() && !l.equals("atasan") && !l.equals("klien")) throw new Fail(400, "Nilai laporan tidak dikenal: " + l);
        return l;
    }
    static List<Area> areasOf(String klien) { return areas.values().stream().filter(a -> a.klien.equals(klien)).toList(); }
    static Set<String> opsAt(String area) {
        Set<String> s = new LinkedHashSet<>();
        jadwal.forEach((n, l) -> { if (l.contains(area)) s.add(n); });
        return s;
    }
    static Set<String> opsOfKlien(String klien) { Set<String> s = new TreeSet<>(); areasOf(klien).forEach(a -> s.addAll(opsAt(a.id))); return s; }
    static List<U> subs(String nik) { return users.values().stream().filter(u -> nik.equals(u.atasan)).toList(); }
    /** Operators at or below nik: an operator is its own set, a TL its operators, an spv the operators of its TLs. */
    static Set<String> ops(String nik) {
        Set<String> s = new LinkedHashSet<>(); U u = users.get(nik);
        if (u == null) return s;
        if (u.role.equals("op")) s.add(nik); else subs(nik).forEach(c -> s.addAll(ops(c.id)));
        return s;
    }
    static boolean done(Set<String> ops, String area, String akt) {
        LocalDate t = LocalDate.now();
        return logs.values().stream().anyMatch(l -> ops.contains(l.nik) && l.area.equals(area) && l.akt.equals(akt) && l.at.toLocalDate().equals(t));
    }
    static Stream<Log> logsDesc() { List<Log> l = new ArrayList<>(logs.values()); Collections.reverse(l); return l.stream(); }
    static Stream<Lap> lapsDesc() { List<Lap> l = new ArrayList<>(laps.values()); Collections.reverse(l); return l.stream(); }
    static String pct(int a, int b) { return b == 0 ? "0" : String.valueOf(Math.round(100.0 * a / b)); }

    /** Creates or updates the report item linked to a log whose laporan is "atasan" or "klien". */
    static void report(Log l) {
        if (l.laporan.isEmpty()) return;
        Area a = areas.get(l.area);
        Lap r = l.lap == null ? null : laps.get(l.lap);
        if (r == null) {
            r = new Lap(); r.id = next(); r.from = "aktivitas"; r.klien = a.klien; r.area = a.id; r.log = l.id; r.at = LocalDateTime.now();
            laps.put(r.id, r); l.lap = r.id;
        }
        r.text = item(a, l.akt)[1] + (l.ket.isBlank() ? "" : " - " + l.ket);
        r.foto = l.foto; r.fwd |= l.laporan.equals("klien"); r.readBy.clear();
    }

    /** {sched items, done items, rooms} over today's schedules of ops, limited to areas matching af. */
    static int[] prog(Set<String> ops, Predicate<Area> af) {
        int sched = 0, done = 0; Set<String> rooms = new HashSet<>();
        for (String n : ops) for (String aid : jadwal.getOrDefault(n, List.of())) {
            Area a = areas.get(aid);
            if (!af.test(a)) continue;
            rooms.add(aid);
            for (String[] it : a.items) { sched++; if (done(Set.of(n), aid, it[0])) done++; }
        }
        return new int[]{sched, done, rooms.size()};
    }

    static Map<String, Object> stats(Set<String> ops, Predicate<Area> af, List<?> rows) {
        int[] g = prog(ops, af);
        LocalDate t = LocalDate.now();
        List<Log> today = logs.values().stream().filter(l -> ops.contains(l.nik) && af.test(areas.get(l.area)) && l.at.toLocalDate().equals(t)).toList();
        int tunda = (int) today.stream().filter(l -> l.state.equals("0")).count(), sel = today.size() - tunda;
        int appr = (int) today.stream().filter(l -> l.state.equals("2")).count();
        return m("periode", t.toString(), "progress_project", pct(g[1], g[0]),
                "petugas_aktif", "" + today.stream().map(l -> l.nik).distinct().count(),
                "jumlah_room_project", "" + g[2], "jumlah_aktivitas_project", "" + g[0],
                "jumlah_aktual_aktivitas_tunda", "" + tunda, "jumlah_aktual_aktivitas_selesai", "" + sel,
                "jumlah_approval_lv2", "" + appr, "progress_approval_lv2", pct(appr, sel), "bawahan", rows);
    }

    static Map<String, Object> team(String nik) {
        U u = staff(nik);
        return stats(ops(u.id), a -> true, subs(u.id).stream().map(GisServer::personRow).toList());
    }

    static Map<String, Object> personRow(U s) {
        Set<String> ops = ops(s.id); int[] g = prog(ops, a -> true); LocalDate t = LocalDate.now();
        long n = logs.values().stream().filter(l -> ops.contains(l.nik) && l.at.toLocalDate().equals(t)).count();
        return m("karyawan_id", s.id, "karyawan_nik", s.id, "karyawan_nama", s.nama, "nik", s.id, "nama", s.nama,
                "karyawan_posisi", s.posisi, "karyawan_klien_id", s.klien, "jumlah_aktivitas", "" + n,
                "karyawan_profil", url(s.foto), "foto", url(s.foto), "progress_project", pct(g[1], g[0]),
                "periode", t.toString(), "aktif", n > 0 ? "Y" : "N");
    }

    static List<Object> lastAct(String nik) {
        List<Object> out = new ArrayList<>();
        for (String n : ops(staff(nik).id)) {
            U o = users.get(n);
            Log last = logsDesc().filter(l -> l.nik.equals(n)).findFirst().orElse(null);
            String aid = last != null ? last.area : jadwal.getOrDefault(n, List.of()).stream().findFirst().orElse(null);
            if (aid == null) continue;
            Area a = areas.get(aid);
            long d = a.items.stream().filter(it -> done(Set.of(n), aid, it[0])).count();
            out.add(m("area_id", a.id, "area_nama", a.nama, "kunjungan", "Kunjungan 1", "aktivitas", d + "/" + a.items.size(),
                    "aktivitas_nama", last == null ? null : item(a, last.akt)[1], "log_date", last == null ? null : TS.format(last.at),
                    "karyawan_nik", o.id, "karyawan_nama", o.nama, "karyawan_foto", url(o.foto),
                    "layanan", a.layanan, "periodik", a.periodik, "latitude", a.lat, "longitude", a.lng));
        }
        return out;
    }

    static Map<String, Object> areaRow(Area a, Set<String> ops) {
        long d = a.items.stream().filter(it -> done(ops, a.id, it[0])).count();
        return m("area_id", a.id, "area_nama", a.nama, "klien_id", a.klien, "kunjungan", "Kunjungan 1",
                "aktivitas", d + "/" + a.items.size(), "jenis", a.jenis, "status", !ops.isEmpty() && d == a.items.size() ? "Y" : "N",
                "periodik", a.periodik, "layanan", a.layanan, "latitude", a.lat, "longitude", a.lng);
    }

    static Map<String, Object> logRow(Log l) {
        Area a = areas.get(l.area); U o = users.get(l.nik); Lap r = l.lap == null ? null : laps.get(l.lap);
        return m("log_id", l.id, "aktivitas_id", l.akt, "aktivitas_nama", item(a, l.akt)[1], "area_id", a.id, "area_nama", a.nama,
                "klien_id", a.klien, "log_date", TS.format(l.at), "tanggal", l.at.toLocalDate().toString(),
                "karyawan_nik", o.id, "karyawan_nama", o.nama, "telfon", o.telfon, "log_keterangan", l.ket, "foto", urls(l.foto),
                "latitude", l.lat, "longitude", l.lng, "log_laporan", l.laporan.isEmpty() ? null : l.laporan,
                "status", l.status, "log_status", l.state, "komentar", l.komentar, "nik_pengawas", l.pe,
                "laporan_id", l.lap, "laporan_status_tindakan", r == null ? null : r.status);
    }

    static Map<String, Object> lapRow(Lap r, String role) {
        Area a = areas.get(r.area); U k = users.get(r.klien);
        return m("laporan_id", r.id, "laporan_text", r.text, "laporan_date_create", TS.format(r.at),
                "laporan_status_tindakan", r.status, "laporan_open_klien", r.readBy.contains(role) ? "1" : "0",
                "laporan_from", r.from, "area_id", r.area, "area_nama", a == null ? null : a.nama,
                "klien_id", r.klien, "klien_nama", k == null ? null : k.nama, "jenis_komplain_id", r.jenis,
                "jenis_komplain_nama", r.jenis == null ? null : jenis.getOrDefault(r.jenis, "Tidak ditentukan"),
                "foto", urls(r.foto), "log_id", r.log, "diteruskan_klien", r.fwd ? "Y" : "N");
    }

    /** The open survey; with answers it becomes a history row (each question carries its nilai). */
    static Map<String, Object> skp(Map<String, String> ans) {
        List<Object> cats = new ArrayList<>();
        for (String[] c : SURVEY) {
            List<Object> qs = new ArrayList<>();
            for (int i = 1; i < c.length; i += 2) {
                Map<String, Object> q = m("id_pertanyaan", c[i], "pertanyaan", c[i + 1]);
                if (ans != null) q.put("nilai", ans.get(c[i]));
                qs.add(q);
            }
            cats.add(m("kategori_nama", c[0], "pertanyaan", qs));
        }
        return m("id_survey", SURVEY_ID, "judul_survey", "Survei Kepuasan Pelanggan", "pengantar_survey",
                "Mohon beri nilai 1 (kurang) sampai 4 (sangat baik) untuk layanan kami.", "tanggal", LocalDate.now().toString(), "pertanyaan", cats);
    }

    static Map<String, Object> userRow(U u) {
        String pw = u.mustChange ? "N" : "Y";
        if (u.role.equals("kl"))
            return m("login", "kl", "klien_id", u.id, "klien_nama", u.nama, "klien_email", u.email, "klien_tgl_lahir", u.tgl,
                    "telfon", u.telfon, "foto", url(u.foto), "password", pw);
        return m("login", u.role, "karyawan_id", u.id, "karyawan_nik", u.id, "karyawan_nama", u.nama, "karyawan_posisi", u.posisi,
                "karyawan_klien_id", u.klien, "karyawan_tanggal_lahir", u.tgl, "telfon", u.telfon, "foto", url(u.foto), "password", pw);
    }

    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        String[] x = s.trim().split("[-/ T]");
        try {
            int a = Integer.parseInt(x[0]), b = Integer.parseInt(x[1]), c = Integer.parseInt(x[2]);
            return x[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (Exception e) { throw new Fail(400, "Format tanggal salah: " + s); }
    }

    // ---------------------------------------------------------------- photos
    static String ext(byte[] b) {
        String ext = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? ".png"
                : b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 ? ".jpg" : null;
        if (ext == null) throw new Fail(400, "Foto harus berupa gambar PNG atau JPEG");
        return ext;
    }
    static String store(byte[] b) { String name = next() + ext(b); photos.put(name, b); return name; }
    static List<String> photos(List<String> b64) {
        List<byte[]> raw = new ArrayList<>();
        for (String s : b64) {
            String t = s.replace(' ', '+');
            if (t.startsWith("data:")) t = t.substring(t.indexOf(',') + 1);
            try { raw.add(Base64.getMimeDecoder().decode(t)); } catch (IllegalArgumentException e) { throw new Fail(400, "Foto bukan base64 yang valid"); }
            ext(raw.get(raw.size() - 1));      // all photos are checked before any is stored
        }
        List<String> names = new ArrayList<>();
        for (byte[] b : raw) names.add(store(b));
        return names;
    }
    static String url(String f) { return f == null || f.isEmpty() ? "" : f.startsWith("http") ? f : "http://" + host + "/foto/" + f; }
    static List<String> urls(List<String> f) { return f.stream().map(GisServer::url).toList(); }

    // ---------------------------------------------------------------- HTTP + JSON
    static class P {
        final Map<String, List<String>> m = new HashMap<>();
        P(String... parts) {
            for (String s : parts) if (s != null) for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        String s(String k) { List<String> l = m.get(k); return l == null ? null : l.get(0); }
        String s(String k, String d) { String v = s(k); return v == null ? d : v; }
        String req(String k) { String v = s(k); if (v == null || v.isBlank()) throw new Fail(400, "Parameter " + k + " wajib diisi"); return v.trim(); }
        List<String> l(String k) { return m.getOrDefault(k, List.of()); }
    }

    static synchronized void handle(HttpExchange ex) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port);
        msg = "Berhasil";
        int code = 200; byte[] body; String type = "application/json; charset=utf-8";
        String[] seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        try {
            String form = method.equals("POST") ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : null;
            if (seg.length >= 2 && seg[seg.length - 2].equals("foto")) {
                if (!method.equals("GET")) throw new Fail(405, "Metode tidak diizinkan");
                body = photos.get(seg[seg.length - 1]);
                if (body == null) throw new Fail(404, "Foto tidak ditemukan");
                type = seg[seg.length - 1].endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
                Function<P, Object> f = R.get(method + " " + key);
                if (f == null) throw R.keySet().stream().anyMatch(k -> k.endsWith(" " + key))
                        ? new Fail(405, "Metode " + method + " tidak diizinkan untuk " + key) : new Fail(404, "Alamat " + path + " tidak ditemukan");
                Object data = f.apply(new P(ex.getRequestURI().getRawQuery(), form));
                body = json(m("status", true, "message", msg, "data", data));
            }
        } catch (Fail e) {
            code = e.code; body = json(m("status", false, "message", e.getMessage(), "data", null));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500; body = json(m("status", false, "message", "Terjadi kesalahan pada server", "data", null));
        }
        System.out.println(method + " " + path + " -> " + code);
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) { System.out.println("  write failed: " + e); }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] json(Object o) { StringBuilder b = new StringBuilder(); js(b, o); return b.toString().getBytes(StandardCharsets.UTF_8); }

    static void js(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Map<?, ?> mp) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : mp.entrySet()) { b.append(sep); sep = ","; str(b, e.getKey().toString()); b.append(':'); js(b, e.getValue()); }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('['); String sep = "";
            for (Object x : c) { b.append(sep); sep = ","; js(b, x); }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else str(b, o.toString());
    }

    static void str(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> b.append("\\\"");
                case '\\' -> b.append("\\\\");
                case '\n' -> b.append("\\n");
                case '\r' -> b.append("\\r");
                case '\t' -> b.append("\\t");
                default -> { if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c); }
            }
        }
        b.append('"');
    }
}
