/*
 * Mutable holder of fourteen String fields with pass-through getters and setters. The class is
 * final, so it cannot be subclassed, yet every field stays settable after construction. Fields
 * with klien_ and karyawan_ prefixes sit side by side with no rule that one set excludes the
 * other, and nothing here checks or relates their values.
 */
package com.normevel.data.model;

public final class User {

    private String klien_id;
    private String klien_email;
    private String klien_nama;
    /**
     * Raw text with no format enforced; callers that parse it must cope with null or unexpected
     * text.
     */
    private String klien_tgl_lahir;
    /**
     * A separate field from klien_id; setting one does not update the other.
     */
    private String karyawan_klien_id;
    private String karyawan_id;
    private String karyawan_nik;
    private String karyawan_nama;
    private String karyawan_tanggal_lahir;
    private String karyawan_posisi;
    /**
     * Stored and returned as given, with no trimming or case handling here.
     */
    private String login;
    private String telfon;
    private String password;
    /**
     * A single String here, whereas Komplain holds a list of Strings under the same field name.
     */
    private String foto;


    public String getKlien_id() {
        return klien_id;
    }

    public void setKlien_id(String klien_id) {
        this.klien_id = klien_id;
    }

    public String getKlien_email() {
        return klien_email;
    }

    public void setKlien_email(String klien_email) {
        this.klien_email = klien_email;
    }

    public String getKlien_nama() {
        return klien_nama;
    }

    public void setKlien_nama(String klien_nama) {
        this.klien_nama = klien_nama;
    }

    public String getKaryawan_klien_id() {
        return karyawan_klien_id;
    }

    public void setKaryawan_klien_id(String karyawan_klien_id) {
        this.karyawan_klien_id = karyawan_klien_id;
    }

    public String getKaryawan_id() {
        return karyawan_id;
    }

    public void setKaryawan_id(String karyawan_id) {
        this.karyawan_id = karyawan_id;
    }

    public String getKaryawan_nik() {
        return karyawan_nik;
    }

    public void setKaryawan_nik(String karyawan_nik) {
        this.karyawan_nik = karyawan_nik;
    }

    public String getKaryawan_posisi() {
        return karyawan_posisi;
    }

    public void setKaryawan_posisi(String karyawan_posisi) {
        this.karyawan_posisi = karyawan_posisi;
    }

    public String getKaryawan_nama() {
        return karyawan_nama;
    }

    public void setKaryawan_nama(String karyawan_nama) {
        this.karyawan_nama = karyawan_nama;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getKlien_tgl_lahir() {
        return klien_tgl_lahir;
    }

    public void setKlien_tgl_lahir(String klien_tgl_lahir) {
        this.klien_tgl_lahir = klien_tgl_lahir;
    }

    public String getKaryawan_tanggal_lahir() {
        return karyawan_tanggal_lahir;
    }

    public void setKaryawan_tanggal_lahir(String karyawan_tanggal_lahir) {
        this.karyawan_tanggal_lahir = karyawan_tanggal_lahir;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTelfon() {
        return telfon;
    }

    public void setTelfon(String telfon) {
        this.telfon = telfon;
    }
}
