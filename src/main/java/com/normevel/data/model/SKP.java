/*
 * Mutable holder of four String fields and a list of KategoriPertanyaan objects, each with a plain
 * getter and setter; all start null.
 */
package com.normevel.data.model;

import java.util.ArrayList;

public class SKP {

    private String id_survey;
    private String judul_survey;
    private String pengantar_survey;
    private String tanggal;

    /**
     * Held by reference: getPertanyaan returns this same list and setPertanyaan keeps the caller's
     * list, so changes made through either are shared.
     */
    private ArrayList<KategoriPertanyaan> pertanyaan;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getId_survey() {
        return id_survey;
    }

    public void setId_survey(String id_survey) {
        this.id_survey = id_survey;
    }

    public String getJudul_survey() {
        return judul_survey;
    }

    public void setJudul_survey(String judul_survey) {
        this.judul_survey = judul_survey;
    }

    public String getPengantar_survey() {
        return pengantar_survey;
    }

    public void setPengantar_survey(String pengantar_survey) {
        this.pengantar_survey = pengantar_survey;
    }

    public ArrayList<KategoriPertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(ArrayList<KategoriPertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
