/*
 * Plain holder that Gson fills from the server's JSON, with each field read from the key of the
 * same name. It joins an employee's identity with the area and coordinates of that employee's
 * latest activity. Every value is text, and any key missing from a reply leaves its field null.
 */
package com.normevel.data.model;

/**
 * The last activity of a subordinate, with the area it was done in; one map marker each.
 */
public class LastActOperator {

    private String area_id;
    private String area_nama;
    private String aktivitas;
    private String kunjungan;
    /**
     * Latitude and longitude are strings, so they must be parsed to numbers before a marker can be
     * placed. A null or non-numeric value makes Double.parseDouble throw.
     */
    private String latitude;
    private String longitude;
    private String layanan;
    private String periodik;
    /**
     * Stored exactly as the server sends it; nothing here resolves or loads it.
     */
    private String karyawan_foto;
    private String karyawan_nama;
    /**
     * Text, so any leading zeros in the number survive as sent.
     */
    private String karyawan_nik;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_nama() {
        return area_nama;
    }

    public void setArea_nama(String area_nama) {
        this.area_nama = area_nama;
    }

    public String getAktivitas() {
        return aktivitas;
    }

    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public String getKunjungan() {
        return kunjungan;
    }

    public void setKunjungan(String kunjungan) {
        this.kunjungan = kunjungan;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLayanan() {
        return layanan;
    }

    public void setLayanan(String layanan) {
        this.layanan = layanan;
    }

    public String getPeriodik() {
        return periodik;
    }

    public void setPeriodik(String periodik) {
        this.periodik = periodik;
    }

    public String getKaryawan_foto() {
        return karyawan_foto;
    }

    public void setKaryawan_foto(String karyawan_foto) {
        this.karyawan_foto = karyawan_foto;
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
}
