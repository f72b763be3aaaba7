/*
 * Mutable holder of fourteen String fields, split by the in-code comments into five untitled
 * fields, seven under Petugas and two under Progress project. Each field has a getter and setter
 * that pass the value straight through, and all start null. Nothing ties the groups together, so
 * setting one leaves the others untouched.
 */
package com.normevel.data.model;

public class Petugas {

    private String nama;
    private String nik;
    private String aktif;
    private String foto;
    private String progress;

    /*Petugas*/
    private String karyawan_id;
    private String karyawan_nama;
    private String karyawan_nik;
    private String karyawan_profil;
    private String karyawan_klien_id;
    /**
     * Stored as text, so any numeric use needs parsing that handles null or non-numeric values.
     */
    private String jumlah_aktivitas;
    private String klien_name;

    /*Progress project*/
    private String periode;
    private String progress_project;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getAktif() {
        return aktif;
    }

    public void setAktif(String aktif) {
        this.aktif = aktif;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    /**
     * Independent of progress_project below; setting one leaves the other unchanged.
     */
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getKaryawan_id() {
        return karyawan_id;
    }

    public void setKaryawan_id(String karyawan_id) {
        this.karyawan_id = karyawan_id;
    }

    public String getKaryawan_nama() {
        return karyawan_nama;
    }

    public void setKaryawan_nama(String karyawan_nama) {
        this.karyawan_nama = karyawan_nama;
    }

    public String getKaryawan_nik() {
        return karyawan_nik;
    }

    public void setKaryawan_nik(String karyawan_nik) {
        this.karyawan_nik = karyawan_nik;
    }

    public String getKaryawan_profil() {
        return karyawan_profil;
    }

    public void setKaryawan_profil(String karyawan_profil) {
        this.karyawan_profil = karyawan_profil;
    }

    public String getKaryawan_klien_id() {
        return karyawan_klien_id;
    }

    public void setKaryawan_klien_id(String karyawan_klien_id) {
        this.karyawan_klien_id = karyawan_klien_id;
    }

    public String getJumlah_aktivitas() {
        return jumlah_aktivitas;
    }

    public void setJumlah_aktivitas(String jumlah_aktivitas) {
        this.jumlah_aktivitas = jumlah_aktivitas;
    }

    /**
     * The accessors carry a TL suffix that the field periode lacks, so JavaBeans-style tools
     * derive a property named periodeTL rather than periode.
     */
    public String getPeriodeTL() {
        return periode;
    }

    public void setPeriodeTL(String periode) {
        this.periode = periode;
    }

    /**
     * Spelled klien_name, unlike klien_nama in the other models, and the derived property name
     * follows this spelling.
     */
    public String getKlien_name() {

        return klien_name;
    }

    public void setKlien_name(String klien_name) {
        this.klien_name = klien_name;
    }

    /**
     * Same suffix pattern: it reads progress_project, but the derived property is
     * progress_projectTL.
     */
    public String getProgress_projectTL() {
        return progress_project;
    }

    public void setProgress_projectTL(String progress_project) {
        this.progress_project = progress_project;
    }
}
