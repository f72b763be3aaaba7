/*
 * Mutable holder for one record: nine String fields and one ArrayList of Strings, each reached
 * through a getter and setter that store and return values as given. No constructor is declared,
 * so the implicit no-argument one leaves every field null until a setter runs. Nothing here
 * parses, validates or relates one field to another.
 */
package com.normevel.data.model;

import java.util.ArrayList;

public class Komplain {

    private String laporan_id;
    private String laporan_text;
    /**
     * Kept as raw text with no format enforced, so any caller that parses or orders by it must
     * cope with null or unexpected text.
     */
    private String laporan_date_create;
    /**
     * The only non-String field here; it is null until setFoto runs and may be empty.
     */
    private ArrayList<String> foto;
    /**
     * Free text with no fixed set of values enforced, so comparisons must match whatever String
     * was supplied.
     */
    private String laporan_status_tindakan;
    private String area_nama;
    private String jenis_komplain_nama;
    private String laporan_open_klien;
    private String klien_nama;
    private String laporan_from;

    public String getLaporan_id() {
        return laporan_id;
    }

    public void setLaporan_id(String laporan_id) {
        this.laporan_id = laporan_id;
    }

    public String getLaporan_text() {
        return laporan_text;
    }

    public void setLaporan_text(String laporan_text) {
        this.laporan_text = laporan_text;
    }

    public String getLaporan_date_create() {
        return laporan_date_create;
    }

    public void setLaporan_date_create(String laporan_date_create) {
        this.laporan_date_create = laporan_date_create;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result are
     * seen by this object.
     */
    public ArrayList<String> getFoto() {
        return foto;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getFoto.
     */
    public void setFoto(ArrayList<String> foto) {
        this.foto = foto;
    }

    public String getLaporan_status_tindakan() {
        return laporan_status_tindakan;
    }

    public void setLaporan_status_tindakan(String laporan_status_tindakan) {
        this.laporan_status_tindakan = laporan_status_tindakan;
    }

    public String getArea_nama() {
        return area_nama;
    }

    public void setArea_nama(String area_nama) {
        this.area_nama = area_nama;
    }

    public String getJenis_komplain_nama() {
        return jenis_komplain_nama;
    }

    public void setJenis_komplain_nama(String jenis_komplain_nama) {
        this.jenis_komplain_nama = jenis_komplain_nama;
    }

    public String getLaporan_open_klien() {
        return laporan_open_klien;
    }

    public void setLaporan_open_klien(String laporan_open_klien) {
        this.laporan_open_klien = laporan_open_klien;
    }

    public String getKlien_nama() {
        return klien_nama;
    }

    public void setKlien_nama(String klien_nama) {
        this.klien_nama = klien_nama;
    }

    public String getLaporan_from() {
        return laporan_from;
    }

    public void setLaporan_from(String laporan_from) {
        this.laporan_from = laporan_from;
    }
}
