/*
 * Plain holder that Gson fills from the server's JSON. With no naming annotations, each field name
 * is the JSON key it is read from, so renaming a field leaves it null without any error. Every
 * value, coordinates and dates included, arrives as text. A field absent from a given reply stays
 * null, so callers must null-check whatever their reply shape does not carry.
 */
package com.normevel.data.model;

import java.util.ArrayList;

/**
 * One activity: a checklist item of an area, a log in the history, or a log's detail; the server fills the fields of the shape it answers.
 */
public class Aktivitas {

    /**
     * Identifier as sent by the server; it is kept as text and never treated as a number here.
     */
    private String aktivitas_id;
    private String aktivitas_nama;
    private String aktivitas_status;
    private String area_nama;
    /**
     * Photo references as sent. This is null, not an empty list, when the reply has no such array.
     */
    private ArrayList<String> foto;
    private String karyawan_nama;
    private String karyawan_nik;
    private String laporan_status_tindakan;
    /**
     * Coordinates are kept as strings and must be parsed before any numeric use.
     * Double.parseDouble throws on null and on text that is not a number.
     */
    private String latitude;
    private String longitude;
    /**
     * Date and time stay in the server's text format; nothing here parses or checks them.
     */
    private String log_date;
    private String log_id;
    private String log_keterangan;
    private String log_laporan;
    private String status;
    private String tanggal;
    private String telfon;

    public String getAktivitas_id() {
        return aktivitas_id;
    }

    public void setAktivitas_id(String aktivitas_id) {
        this.aktivitas_id = aktivitas_id;
    }

    public String getAktivitas_nama() {
        return aktivitas_nama;
    }

    public void setAktivitas_nama(String aktivitas_nama) {
        this.aktivitas_nama = aktivitas_nama;
    }

    public String getAktivitas_status() {
        return aktivitas_status;
    }

    public void setAktivitas_status(String aktivitas_status) {
        this.aktivitas_status = aktivitas_status;
    }

    public String getArea_nama() {
        return area_nama;
    }

    public void setArea_nama(String area_nama) {
        this.area_nama = area_nama;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public ArrayList<String> getFoto() {
        return foto;
    }

    /**
     * Keeps a reference to the given list; later changes to that list show here.
     */
    public void setFoto(ArrayList<String> foto) {
        this.foto = foto;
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

    public String getLaporan_status_tindakan() {
        return laporan_status_tindakan;
    }

    public void setLaporan_status_tindakan(String laporan_status_tindakan) {
        this.laporan_status_tindakan = laporan_status_tindakan;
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

    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_keterangan() {
        return log_keterangan;
    }

    public void setLog_keterangan(String log_keterangan) {
        this.log_keterangan = log_keterangan;
    }

    public String getLog_laporan() {
        return log_laporan;
    }

    public void setLog_laporan(String log_laporan) {
        this.log_laporan = log_laporan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getTelfon() {
        return telfon;
    }

    public void setTelfon(String telfon) {
        this.telfon = telfon;
    }
}
