/*
 * Plain holder that Gson fills from the server's JSON, with each field read from the JSON key of
 * the same name. All values are text, and a field missing from a reply stays null, so the same
 * class serves both a bare area and a scheduled one. Renaming a field breaks its mapping without
 * any error.
 */
package com.normevel.data.model;

/**
 * An area of a client; in an operator's schedule it also carries the visit, activity and done state.
 */
public class Area {

    private String area_id;
    private String area_nama;
    /**
     * The pairs aktivitas and aktivitas1, kunjungan and kunjungan1, and status and status1 are
     * separate JSON keys. Nothing here links the two members of a pair, so read the one the reply
     * fills.
     */
    private String aktivitas;
    private String aktivitas1;
    private String kunjungan;
    private String kunjungan1;
    private String jenis;
    private String status;
    private String status1;
    /**
     * Kept as text like every other field, even where it may hold a count or code.
     */
    private String periodik;
    private String layanan;
    /**
     * Coordinates arrive as strings. Parse them before placing anything on a map, and expect null
     * when a reply leaves them out.
     */
    private String latitude;
    private String longitude;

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

    public String getAktivitas1() {
        return aktivitas1;
    }

    public void setAktivitas1(String aktivitas1) {
        this.aktivitas1 = aktivitas1;
    }

    public String getKunjungan() {
        return kunjungan;
    }

    public void setKunjungan(String kunjungan) {
        this.kunjungan = kunjungan;
    }

    public String getKunjungan1() {
        return kunjungan1;
    }

    public void setKunjungan1(String kunjungan1) {
        this.kunjungan1 = kunjungan1;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getPeriodik() {
        return periodik;
    }

    public void setPeriodik(String periodik) {
        this.periodik = periodik;
    }

    public String getLayanan() {
        return layanan;
    }

    public void setLayanan(String layanan) {
        this.layanan = layanan;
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
}
